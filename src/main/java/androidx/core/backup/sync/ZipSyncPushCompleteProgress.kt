package androidx.core.backup.sync

class ZipSyncPushCompleteProgress(
    val worker: ZipSyncUserDataWorker,
) {
    suspend operator fun invoke() {
        // 100
        worker.setWorkProgress(100)
    }
}
