package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Starts a suspending block from Java code. The block is a coroutine class's `suspend fun run()`,
 * passed as a method reference: `ContextSwitcher.launch(scope, Dispatchers.getIO(), new X(..)::run)`.
 */
object ContextSwitcher {
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext,
        block: Function1<Continuation<Unit>, Any?>
    ): Job = scope.launch(context) {
        suspendCoroutineUninterceptedOrReturn<Unit> { block.invoke(it) }
    }

    /** Starts a coroutine class (a `suspend (CoroutineScope) -> Unit`) in [scope] on [context]; [flags] is not used. */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext,
        block: suspend CoroutineScope.() -> Unit,
        @Suppress("UNUSED_PARAMETER") flags: Int
    ): Job = scope.launch(context, block = block)
}
