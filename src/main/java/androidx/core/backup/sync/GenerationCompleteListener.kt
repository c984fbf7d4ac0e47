package androidx.core.backup.sync

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.storage.StorageMetadata
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class GenerationCompleteListener<TResult>(val wContinuation: Continuation<String>): OnCompleteListener<TResult> {
    override fun onComplete(task: Task<TResult>) {
        // Resumes once with a generation or an empty string, so getFirebaseGeneration never
        // throws.
        val remoteGeneration = if (task.isSuccessful) {
            (task.result as StorageMetadata?)?.generation ?: ""
        } else {
            ""
        }
        // firebase not have data zip or has data zip but can not get generation
        wContinuation.resume(remoteGeneration)
    }
}
