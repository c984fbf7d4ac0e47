/*
 * Runs after a download succeeds. It records the remote generation, then unzips the downloaded
 * archive into the download directory; the unzip callbacks then resume the waiting coroutine.
 */
package androidx.core.backup.sync

import app.session.IapManager
import androidx.core.backup.sync.DownloadUnzip.UnzipErrorCallback
import app.zip.ZipUtils
import login.LoginPrefs
import java.io.File
import kotlin.coroutines.Continuation

class DownloadStartHandler(
    val wRemoteGeneration: String,
    val wDataZip: File,
    val worker: ZipSyncUserDataWorker,
    val wContinuation: Continuation<String>
): Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // The generation is saved before unzipping, so it stays stored even if the unzip then
        // fails.
        LoginPrefs.setSyncRemoteGeneration(wRemoteGeneration)
        // unzip data.zip to local folder
        ZipUtils.unzip(
            wDataZip,
            IapManager.getUserDataDownloadDir(worker.context).absolutePath,
            UnzipSuccessCallback(wContinuation),
            UnzipErrorCallback(wContinuation)
        )
    }
}
