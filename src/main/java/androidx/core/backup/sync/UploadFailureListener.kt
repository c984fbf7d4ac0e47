/*
 * Handles a failed upload by saving the failure sync status and resuming with a failed SyncResult
 * that holds the exception message, so nothing is thrown.
 */
package androidx.core.backup.sync

import app.sync.SyncResult
import login.LoginPrefs
import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class UploadFailureListener(val wContinuation: Continuation<SyncResult>): OnFailureListener {
    override fun onFailure(error: Exception) {
        LoginPrefs.saveSyncStatus(SyncStatus(3))
        wContinuation.resume(SyncResult(2, error.message))
    }
}
