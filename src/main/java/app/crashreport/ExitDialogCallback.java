/*
 * One object serves as both a toolbar menu listener and an exit-card callback. kind is fixed at
 * construction and picks which branch acts. target is cast to the screen that branch expects, so a
 * mismatched kind and target throws ClassCastException.
 */
package app.crashreport;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.support.OfflineGuide;
import habittracker.todolist.tickit.daily.planner.feature.me.ReminderActivity;
import habittracker.todolist.tickit.daily.planner.feature.timer.CountDownView;

/** Shared callback; kind selects the screen it acts for. */
public final class ExitDialogCallback implements Toolbar.OnMenuItemClickListener, CountDownView.CountdownEndListener,
        callbacks.ExitCardCallback {
    public final int kind;
    public final Object target;

    public ExitDialogCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (kind) {
            case 3: {
                // The reminder screen's help item opens the background-permission guide
                ReminderActivity activity = (ReminderActivity) target;
                OfflineGuide.getInstance(activity).showGuideDialog(activity);
                // Returning true reports the click as handled; kinds other than 3 return false and
                // report it as unhandled.
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public void exit() {
        // Other kinds ignore the exit. For kind 1, the exit card is released for the activity
        // before the activity finishes.
        if (kind == 1) {
            // The exit card's exit button closes the main screen
            habittracker.todolist.tickit.daily.planner.feature.main.MainActivity activity =
                    (habittracker.todolist.tickit.daily.planner.feature.main.MainActivity) target;
            ui.exitcard.ExitCardManager.getInstance().release(activity);
            activity.finish();
        }
    }
}
