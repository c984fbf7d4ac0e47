package datasync

import app.backup.BackupConfig
import app.backup.BackupDataMerger
import app.cloudbackup.CloudBackupClient
import app.cloudbackup.FacebookWebSyncLauncher
import callbacks.DataSyncCallbacks
import habittracker.todolist.tickit.daily.planner.feature.me.MySyncWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import ui.base.ToolbarBackFragmentBase

/**
 * Starts the web-login data restore from a screen, merging with the app's own sync merge. The
 * callbacks' finish step runs on the main thread when the restore run ends.
 */
object DataSyncHelper {

    private val merger = BackupDataMerger { MySyncWorker().mergeUserData().toString() }

    @JvmStatic
    fun init(
        host: ToolbarBackFragmentBase,
        tag: String,
        callbacks: DataSyncCallbacks,
        forceSync: Boolean,
        user: CloudBackupClient.UserAccount?,
    ) {
        val config = BackupConfig(callbacks, callbacks, BackupConfig.SyncProvider(merger))
        val before = FacebookWebSyncLauncher.syncJob
        FacebookWebSyncLauncher.launch(host, tag, config, forceSync, user)
        val job = FacebookWebSyncLauncher.syncJob
        if (job != null && job !== before) {
            job.invokeOnCompletion { MainScope().launch(Dispatchers.Main) { callbacks.onFinished() } }
        }
    }
}
