/*
 * Resumes a coroutine continuation from an Android OutcomeReceiver callback. It inherits
 * AtomicBoolean as a once-only flag, so whichever of onResult or onError arrives first resumes the
 * continuation. Any later callback is ignored, which keeps the continuation from being resumed
 * twice.
 */
package app.sdk

import android.os.OutcomeReceiver
import java.util.concurrent.atomic.AtomicBoolean

class ContinuationOutcomeReceiver<R, E : Throwable>(private val continuation: Ta.k_2<R>) :
    AtomicBoolean(false),
    OutcomeReceiver<R, E> {

    override fun onError(error: E) {
        if (compareAndSet(false, true)) {
            continuation.resumeWith(Result.failure((error)))
        }
    }

    override fun onResult(result: R) {
        if (compareAndSet(false, true)) {
            continuation.resumeWith(Result.success(result))
        }
    }

    /**
     * Reports whether an outcome has already been delivered.
     */
    override fun toString(): String = ("ContinuationOutcomeReceiver(outcomeReceived = ${get()})")
}
