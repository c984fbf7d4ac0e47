/*
 * Bridges a Play services task to a coroutine. The continuation resumes with the result's string
 * form, or with an empty string when the task failed, its result was null, or reading the result
 * threw.
 */
package app.support

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class TaskResumeListener<TResult>(
    private val continuation: Continuation<String>
) : OnCompleteListener<TResult> {

    override fun onComplete(task: Task<TResult>) {
        if (task.isSuccessful) {
            try {
                val id = task.result?.toString().orEmpty()
                continuation.resume(id)
            } catch (e: Exception) {
                continuation.resume("")
            }
        } else {
            continuation.resume("")
        }
    }
}
