package app.callbacks

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * A coroutine to handle errors by invoking a generic callback.
 *
 * @param callback The callback to be triggered when an error is caught.
 */
class ErrorHandlingCoroutine(
    private val callback: CallbackHandler
) : suspend (FlowCollector<Int>, Throwable?) -> Unit {

    /** The handler as a flow's end action; [completion] is not used. */
    constructor(callback: CallbackHandler, completion: Continuation<*>?) : this(callback)

    /** Hands the flow's end to the callback: null when it completed, else its error. */
    override suspend fun invoke(collector: FlowCollector<Int>, cause: Throwable?) {
        callback.invoke(cause)
    }

    /**
     * Creates and triggers the callback invocation when an error occurs.
     *
     * @param throwable The exception thrown during the operation.
     */
    fun create(throwable: Throwable) {
        callback.invoke(throwable)
    }
}
