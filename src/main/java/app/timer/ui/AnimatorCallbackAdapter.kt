package app.timer.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.KeyEvent
import habittracker.todolist.tickit.daily.planner.feature.timer.TimerReminderActivity

class AnimatorCallbackAdapter(
    private val target: KeyEvent.Callback,
    private val type: Int,
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        when (type) {
            0 -> {
                // The sheet has slid out: mark it finished and close the screen
                val activity = target as TimerReminderActivity
                activity.state = activity.STATE_FINISHED
                activity.onBackPressed()
            }
            else -> super.onAnimationEnd(animation)
        }
    }
}
