package androidx.core.backup.sync

import kotlin.coroutines.Continuation

import app.sync.SyncException

class UnzipErrorCallback(
    private val continuation: Continuation<String>,
) : Function1<String, Unit> {

    override fun invoke(message: String) {
        // The suspended caller gets this exception thrown instead of a string.
        val result: Result<String> = Result.failure(SyncException("getFirebaseBackup unzip error, $message"))
        continuation.resumeWith(result)
    }

}
