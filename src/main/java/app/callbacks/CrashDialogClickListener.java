package app.callbacks;

import android.content.DialogInterface;

import app.util.AppUtils;
import habittracker.todolist.tickit.daily.planner.feature.main.EntranceCrashHandleActivity;

/**
 * Crash dialog button: passes the activity's message on, sets the
 * {@code AppUtils.enabled} flag and closes the activity.
 */
public final class CrashDialogClickListener implements DialogInterface.OnClickListener {

    public final EntranceCrashHandleActivity activity;

    public CrashDialogClickListener(EntranceCrashHandleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        AppUtils.sendFeedbackEmail(this.activity, this.activity.fallbackMessage);
        AppUtils.enabled = true;
        this.activity.finish();
    }
}
