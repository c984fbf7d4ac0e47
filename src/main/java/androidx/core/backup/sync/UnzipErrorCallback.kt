package androidx.core.backup.sync

import app.sync.SyncException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

class UnzipErrorCallback(val wContinuation: Continuation<String>): Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // The error argument is taken as a nullable message string and added to the exception
        // text.
        val msg = p1 as String?
        wContinuation.resumeWithException(SyncException("getRemoteDataFromLocalCache unzip error, $msg"))
    }
}
