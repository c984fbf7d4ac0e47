package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher

/** The dispatcher for database and file work, under the name the guide's Java callers use. */
object AppDispatchers {
    @JvmField
    val io: CoroutineDispatcher = DispatcherProvider.io
}
