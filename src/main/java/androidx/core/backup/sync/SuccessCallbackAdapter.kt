/*
 * Adapts a Kotlin lambda to a task success listener and hands the result through unchanged.
 */
package androidx.core.backup.sync

import com.google.android.gms.tasks.OnSuccessListener

class SuccessCallbackAdapter(protected val cb: Function1<Any?, Unit>) : OnSuccessListener<Any> {
    override fun onSuccess(result: Any?) {
        cb.invoke(result)
    }
}
