/*
 * Handles a zip failure the same way as an upload failure: it saves the failure status and resumes
 * with a failed result that holds the message.
 */
package androidx.core.backup.sync

import app.sync.SyncResult
import login.LoginPrefs
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ZipErrorHandler(val wContinuation: Continuation<SyncResult>): Function1<Any?, Unit> {
    override fun invoke(msg: Any?) {
        LoginPrefs.saveSyncStatus(SyncStatus(3))
        wContinuation.resume(SyncResult(2, msg as String?))
    }
}
