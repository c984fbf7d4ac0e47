/*
 * Resumes the suspended caller with an empty string once unzipping finishes, so success carries no
 * value.
 */
package androidx.core.backup.sync

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class UnzipSuccessCallback(val wContinuation: Continuation<String>): Function0<Unit> {
    override fun invoke() {
        wContinuation.resume("")
    }
}
