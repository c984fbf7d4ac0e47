package cloudbackup

import app.backup.BackupConfig
import app.cloudbackup.CloudBackupClient
import ui.base.ToolbarBackFragmentBase

/** The arguments of a web-login data restore, kept to start it again on retry. */
class SyncPayload(
    val host: ToolbarBackFragmentBase,
    val tag: String,
    val calendarInfo: BackupConfig,
    val listener: CloudBackupClient.UserAccount?,
)
