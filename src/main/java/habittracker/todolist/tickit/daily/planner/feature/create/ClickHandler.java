/*
 * Routes clicks from NoteActivity's save button (action 0) and mask view (action 1) back to the
 * activity; both codes slide the sheet out and then close the screen.
 */
package habittracker.todolist.tickit.daily.planner.feature.create;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ClickHandler(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        if (action == 0) {
            NoteActivity.hide((NoteActivity) this.target, true);
        } else if (action != 1) {
            throw null;
        } else {
            NoteActivity.hide((NoteActivity) this.target, true);
        }
    }
}
