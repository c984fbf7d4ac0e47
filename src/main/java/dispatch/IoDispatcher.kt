/*
 * Exposes Dispatchers.Main.immediate through the single Loader kept in dispatcher.
 */
package dispatch

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/** The main-thread dispatcher, loaded once. */
object IoDispatcher {
    @JvmField
    val dispatcher = Loader()

    class Loader {
        // Runs work at once when already on the main thread instead of posting it.
        fun immediate(): MainCoroutineDispatcher = Dispatchers.Main.immediate
    }
}
