/*
 * Runs when a DeferredJob ends, receiving the cause or null, and moves that outcome onto the
 * future that the given completer belongs to.
 */
package completion

import concurrent.FutureCompleter
import jobs.DeferredJob
import kotlinx.coroutines.ExperimentalCoroutinesApi
import java.util.concurrent.CancellationException

/** Hands the outcome of a finished job on to the future's completer. */
class FutureCompletionListener(
    private val completer: FutureCompleter<Any?>,
    private val deferred: DeferredJob
) : (Throwable?) -> Unit {

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(cause: Throwable?) {
        when (cause) {
            // A null cause means the job completed normally, so its result is set. A
            // CancellationException cancels the future, and any other cause fails it.
            null -> completer.set(deferred.getCompleted())
            is CancellationException -> completer.setCancelled()
            else -> completer.setException(cause)
        }
    }
}
