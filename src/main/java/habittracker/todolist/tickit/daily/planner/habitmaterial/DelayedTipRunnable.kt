package habittracker.todolist.tickit.daily.planner.habitmaterial

import android.content.Context
import android.view.ViewGroup
import habittracker.todolist.tickit.daily.planner.R

/** Reads the add-habit tip out to accessibility services once the screen has settled. */
class DelayedTipRunnable(private val kind: Int, private val context: Context, private val viewGroup: ViewGroup) : Runnable {
    override fun run() {
        viewGroup.announceForAccessibility(context.getString(R.string.add_habit_tip_long))
    }
}
