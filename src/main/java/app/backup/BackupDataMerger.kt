package app.backup

/** Merges the downloaded backup into the local data; returns "1" when merged data must be uploaded, "0" when not. */
fun interface BackupDataMerger {
    fun mergeData(data: String): String?
}
