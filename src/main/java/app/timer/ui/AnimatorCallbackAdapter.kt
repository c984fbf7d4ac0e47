/*
 * Routes animator callbacks to a host picked by the integer given at construction. The type
 * decides both how target is cast and what runs. Types 0 and 1 act when the animation ends, and
 * type 2 acts when it starts. Any other value falls back to the base adapter's empty callbacks.
 * The casts assume the caller paired each type with a matching target; a mismatch throws
 * ClassCastException.
 */
package app.timer.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.KeyEvent
import androidx.appcompat.widget.StarCheckView
import com.google.android.material.bottomappbar.BottomAppBar
import habittracker.todolist.tickit.daily.planner.feature.timer.TimerReminderActivity

class AnimatorCallbackAdapter(
    private val target: KeyEvent.Callback,
    private val type: Int,
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        when (type) {
            0 -> {
                val activity = target as TimerReminderActivity
                activity.state = activity.closingState
                activity.onBackPressed()
            }
            1 -> {
                super.onAnimationEnd(animation)
                (target as StarCheckView).s = null
            }
            else -> super.onAnimationEnd(animation)
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (type) {
            2 -> {
                // Starting this animation on a bottom app bar is not supported
                target as BottomAppBar
                throw NullPointerException()
            }
            else -> super.onAnimationStart(animation)
        }
    }
}
