package app.sync

/** Unzip error step that aborts the caller with a SyncException. */
object ThrowingFunction : Function1<String?, Unit> {
    override fun invoke(message: String?) {
        throw SyncException("getFirebaseBackup unzip error, $message")
    }
}
