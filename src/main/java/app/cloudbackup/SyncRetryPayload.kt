package app.cloudbackup

/** The arguments that NetworkFailedDialog's retry starts the restore with again. */
typealias SyncRetryPayload = cloudbackup.SyncPayload
