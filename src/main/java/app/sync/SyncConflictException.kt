package app.sync

/** The remote backup changed since this device last synced, and the user has not confirmed. */
class SyncConflictException(message: String) : Exception(message)
