package callbacks

import app.backup.BackupConfig
import callback.DialogActionListener

/**
 * A screen's reactions to the web-login data restore: a restored sync, the restore dialogs' main
 * button, and the end of the restore run, whatever its outcome.
 */
class DataSyncCallbacks(
    private val onSynced: () -> Unit,
    private val onDialogAction: () -> Unit,
    val onFinished: () -> Unit,
) : BackupConfig.Listener, DialogActionListener {

    override fun onSyncSuccess() = onSynced()

    override fun onClick() = onDialogAction()
}
