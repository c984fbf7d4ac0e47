/*
 * Handles the two-button choice of crash and splash dialogs. Mode 0 casts the target to the crash
 * activity, tries to open the app's store page in the Play Store app and then with any viewer, and
 * always finishes that activity. Every other mode casts the target to the splash activity and
 * finishes it.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import habittracker.todolist.tickit.daily.planner.feature.main.EntranceCrashHandleActivity;
import habittracker.todolist.tickit.daily.planner.feature.main.SplashActivity;
import ui.base.ToolbarActivity;

/**
 * Dialog click listener. With {@code mode} 0 it opens the app's Play Store page
 * and closes the crash screen; any other mode closes the splash screen.
 */
public final class StoreRedirectClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final ToolbarActivity target;

    public StoreRedirectClickListener(ToolbarActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ToolbarActivity target = this.target;
        switch (mode) {
            case 0: {
                EntranceCrashHandleActivity activity = (EntranceCrashHandleActivity) target;

                try {
                    Intent intent = new Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=habittracker.todolist.tickit.daily.planner")
                    );
                    // Restricting the intent to the Play Store package makes startActivity throw
                    // when that app is absent, which leads into the fallback.
                    intent.setPackage("com.android.vending");
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();

                    // Play Store app not available: let any handler open the page
                    try {
                        Intent intent = new Intent(
                                "android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/apps/details?id=habittracker.todolist.tickit.daily.planner")
                        );
                        // NEW_TASK lets the fallback viewer start in its own task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }

                // Runs whether or not either launch succeeded, so the crash screen always closes.
                activity.finish();
                break;
            }

            default: {
                kotlin.reflect.KProperty<Object>[] properties = SplashActivity.bindingProperties;
                ((SplashActivity) target).finish();
                break;
            }
        }
    }
}
