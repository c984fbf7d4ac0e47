package app.flow

import Ya.B_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

class UndispatchedCollector<T>(
    collector: FlowCollector<T>,
    private val context: CoroutineContext
) : FlowCollector<T> {

    private val contextState = B_2.b(context)

    // Forwards each value to the wrapped collector; run in [context] without dispatching
    private val emitRef: suspend (T) -> Unit = { collector.emit(it) }

    override suspend fun emit(value: T) {
        Aa.d_2.w(context, value, contextState, emitRef)
    }
}
