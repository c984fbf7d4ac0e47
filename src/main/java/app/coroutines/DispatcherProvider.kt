package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher for database and file work, for Java callers. */
object DispatcherProvider {
    @JvmField
    val io: CoroutineDispatcher = Dispatchers.IO
}
