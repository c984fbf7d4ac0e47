/*
 * Animation listener for the join-rite screen that hides the activity's animation view when an
 * animation ends; start and repeat events do nothing.
 */
package app.journey.viewmodel

import android.view.View
import android.view.animation.Animation
import habittracker.todolist.tickit.daily.planner.journey.ui.JoinRiteActivity

class JoinRiteAnimationListener(activity: JoinRiteActivity) : Animation.AnimationListener {
    private val activity: JoinRiteActivity

    init {
        this.activity = activity
    }

    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        activity.binding.animationView.setVisibility(View.INVISIBLE)
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
