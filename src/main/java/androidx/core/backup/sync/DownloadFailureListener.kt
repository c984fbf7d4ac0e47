/*
 * Turns a failed storage download into a result for the suspended caller: one specific storage
 * error code resumes it with an empty string, and any other failure resumes it with a
 * SyncException.
 */
package androidx.core.backup.sync

import app.sync.SyncException
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.storage.StorageException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class DownloadFailureListener(val wContinuation: Continuation<String>) : OnFailureListener {
    override fun onFailure(error: Exception) {
        if (error is StorageException && error.errorCode == -13010) {
            // remote data zip not exists
            wContinuation.resume("")
        } else {
            // The original exception and its message are dropped, so the caller sees only this
            // fixed text.
            wContinuation.resumeWithException(SyncException("getFirebaseBackup error"))
        }
    }
}
