package androidx.core.backup.sync

import kotlin.coroutines.Continuation

class ResumeEmptyAction(
    private val resume: Continuation<String>,
) : Function0<Unit> {

    override fun invoke() {
        // Call at most once, because a continuation must not be resumed twice.
        resume.resumeWith(Result.success(""))
    }

}
