/*
 * Adapts a Kotlin lambda to a Firebase progress listener, passing each snapshot untyped so callers
 * must cast it.
 */
package androidx.core.backup.sync

import com.google.firebase.storage.OnProgressListener

class ProgressCallbackAdapter(protected val cb: Function1<Any?, Unit>) : OnProgressListener<Any> {
    override fun onProgress(snapshot: Any) {
        cb.invoke(snapshot)
    }
}
