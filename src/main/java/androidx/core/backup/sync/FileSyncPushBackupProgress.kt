package androidx.core.backup.sync

class FileSyncPushBackupProgress(
    val worker: FileSyncUserDataWorker,
    val progress: Float,
) {
    suspend operator fun invoke() {
        // 65 ~ 100
        val currentProgress = 65 + (35 * progress).toInt()
        worker.setWorkProgress(currentProgress)
    }
}
