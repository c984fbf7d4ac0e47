package splash

import habittracker.todolist.tickit.daily.planner.feature.main.SplashActivity

/** Shows the start-up progress on the splash's bar. */
class ProgressCallback(private val activity: SplashActivity) : (Int) -> Unit {

    /** [kind] names the splash's progress bar, the one kind there is. */
    constructor(activity: SplashActivity, kind: Int) : this(activity)

    override fun invoke(progress: Int) {
        activity.binding.bar.progress = progress
    }
}
