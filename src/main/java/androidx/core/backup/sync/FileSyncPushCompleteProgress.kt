package androidx.core.backup.sync

class FileSyncPushCompleteProgress(
    val worker: FileSyncUserDataWorker,
) {
    suspend operator fun invoke() {
        // 100
        worker.setWorkProgress(100)
    }
}
