/*
 * Touch listener that stops the parent container from taking over touches on the view with one
 * fixed id, so that view can keep receiving the gesture. Other views are left alone.
 */
package app.habit.dialogs;

import android.view.MotionEvent;
import android.view.View;

import habittracker.todolist.tickit.daily.planner.feature.create.NotePopup;

public final class ParentTouchInterceptor implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Keep the parent from intercepting this view's touches until the finger lifts
        if (v.getId() == 2131362214) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            // Masking with 0xFF removes the pointer-index bits, so this compares only the action
            // code, as getActionMasked does.
            if ((event.getAction() & 0xFF) == MotionEvent.ACTION_UP)
                v.getParent().requestDisallowInterceptTouchEvent(false);
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
