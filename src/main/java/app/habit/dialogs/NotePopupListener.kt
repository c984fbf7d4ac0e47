/*
 * Ends the note popup after its animation: the listener detaches itself from the background
 * animator, then dismisses the popup.
 */
package app.habit.dialogs

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import habittracker.todolist.tickit.daily.planner.feature.create.NotePopup

/** Closes the note popup once its slide-out animation ends. */
class NotePopupListener(
        val notePopup: NotePopup
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        notePopup.backgroundContainer?.animate()?.setListener(null)
        // isDismissing is true only while dismiss() runs and is reset once it returns.
        notePopup.isDismissing = true
        notePopup.dismiss()
        notePopup.isDismissing = false
    }
}
