package androidx.core.backup.sync

class ZipSyncGetBackupProgress(
    val worker: ZipSyncUserDataWorker,
    val progress: Float,
) {
    suspend operator fun invoke() {
        // 10 ~ 60
        val currentProgress = 10 + (50 * progress).toInt()
        worker.setWorkProgress(currentProgress)
    }
}
