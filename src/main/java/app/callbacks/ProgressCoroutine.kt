package app.callbacks

import kotlin.coroutines.Continuation

/**
 * A coroutine to notify progress updates.
 *
 * This class "wraps" a callback to receive and invoke the current progress value.
 *
 * @param callback The callback to be triggered when progress updates are made.
 */
class ProgressCoroutine(
    private val callback: (Int) -> Unit
) : suspend (Int) -> Unit {

    /** The notifier as a flow's per-value action; [completion] is not used. */
    constructor(callback: (Int) -> Unit, completion: Continuation<*>?) : this(callback)

    override suspend fun invoke(value: Int) = create(value)

    /**
     * Creates and triggers the callback invocation with the current progress value.
     *
     * @param value The current progress value to notify the callback.
     */
    fun create(value: Int) {
        callback(value)
    }
}
