package app.backup

import callback.DialogActionListener

/** What the web-login data restore needs from the screen that starts it. */
class BackupConfig(
    val listener: Listener,
    val dialogListener: DialogActionListener,
    val syncProvider: SyncProvider,
) {
    interface Listener {
        fun onSyncSuccess()
    }

    /** Supplies the merge step; merger is a BackupDataMerger. */
    class SyncProvider(val merger: Any)
}
