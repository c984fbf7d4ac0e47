/*
 * Holds two unzip-failure callbacks that each resume a suspended caller with a SyncException. The
 * top-level class labels errors from the local-cache path, and the nested class labels errors from
 * the download path, so the result message shows which step failed.
 */
package androidx.core.backup.sync

import app.sync.SyncException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

class UnzipErrorCallback(val wContinuation: Continuation<String>): Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val msg = p1 as String?
        wContinuation.resumeWithException(SyncException("getRemoteDataFromLocalCache unzip error, $msg"))
    }
}

/** Unzip steps of the download in getFirebaseBackup. */
object DownloadUnzip {

class UnzipErrorCallback(
    private val continuation: Continuation<String>,
) : Function1<String, Unit> {

    override fun invoke(message: String) {
        // Resuming with a failed Result throws this exception at the caller's suspension point,
        // just as resumeWithException does.
        val result: Result<String> = Result.failure(SyncException("getFirebaseBackup unzip error, $message"))
        continuation.resumeWith(result)
    }

}
}
