/*
 * Closes the crash-handling activity whenever its dialog is dismissed, however the dismissal
 * happens, so the screen never stays open without its dialog.
 */
package app.callbacks;

import android.content.DialogInterface;

import habittracker.todolist.tickit.daily.planner.feature.main.EntranceCrashHandleActivity;

public final class CrashDismissListener implements DialogInterface.OnDismissListener {
    public final EntranceCrashHandleActivity activity;

    public CrashDismissListener(EntranceCrashHandleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.finish();
    }
}
