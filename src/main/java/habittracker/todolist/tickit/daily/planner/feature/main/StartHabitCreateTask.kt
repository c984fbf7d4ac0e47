/*
 * Continuation that TodayFragment.startHabitCreateActivity hands to HabitLimitCheckTask. When the
 * view model's hasPendingUpdate is set, it opens HabitCreateActivity for the selected day.
 * Otherwise it stores a habit-limit dialog in fragment.dialog, which TodayFragment.onDestroyView
 * cancels.
 */
package habittracker.todolist.tickit.daily.planner.feature.main



import core.AppKit
import app.session.IapManager
import app.util.AppUtils
import app.crashreport.DateUtils
import app.ui.DialogFactory
import habittracker.todolist.tickit.daily.planner.feature.create.HabitCreateActivity

/**
 * Runs after the habit limit check: opens the create screen or shows the limit dialog.
 */
class StartHabitCreateTask(private val fragment: TodayFragment) : suspend () -> Unit {

    override suspend fun invoke() {
        if (fragment.viewModel.hasPendingUpdate) {
            val activity = fragment.requireActivity()
            val cls = HabitCreateActivity::class.java
            val key = AppKit.decode("", "")
            // Passes the start of the selected day, the same extra that startHabitCreateActivity
            // sends when the check is skipped.
            val value = DateUtils.startOfDay(fragment.viewModel.selectedDate)
            AppUtils.startActivity(activity, cls, *arrayOf(Pair(key, value)))
        } else {
            fragment.dialog = DialogFactory.show(
                fragment.requireActivity(),
                DialogFactory.DialogStyle.HABIT_LIMIT,
                0,
                AppKit.decode("", ""),
                4
            )
        }
    }
}
