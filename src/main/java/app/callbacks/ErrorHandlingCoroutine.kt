package app.callbacks

/**
 * A coroutine to handle errors by invoking a generic callback.
 *
 * @param callback The callback to be triggered when an error is caught.
 */
class ErrorHandlingCoroutine(
    private val callback: CallbackHandler
) {
    /**
     * Creates and triggers the callback invocation when an error occurs.
     *
     * @param throwable The exception thrown during the operation.
     */
    fun create(throwable: Throwable) {
        callback.invoke(throwable)
    }
}
