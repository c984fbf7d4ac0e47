package app.sync

/** A sync step that failed; its message ends up in the SyncResult. */
class SyncException(message: String) : Exception(message)
