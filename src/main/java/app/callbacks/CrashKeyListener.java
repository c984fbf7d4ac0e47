/*
 * Closes the crash-handling activity when the back key reaches its dialog, while still letting the
 * dialog handle the key in its usual way.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.view.KeyEvent;

import habittracker.todolist.tickit.daily.planner.feature.main.EntranceCrashHandleActivity;

public final class CrashKeyListener implements DialogInterface.OnKeyListener {
    public final EntranceCrashHandleActivity activity;

    public CrashKeyListener(EntranceCrashHandleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Key code 4 is KeyEvent.KEYCODE_BACK; there is no action check, so both the press and the
        // release of the key call finish.
        if (keyCode == 4) {
            this.activity.finish();
        }
        // Returning false leaves the event unconsumed, so the dialog's default back handling still
        // runs after finish is requested.
        return false;
    }
}
