package app.sync

/**
 * Outcome of a sync: 1 success, 2 failure (with its message), 3 nothing to restore.
 */
data class SyncResult(
    val code: Int,
    val message: String? = null,
)
