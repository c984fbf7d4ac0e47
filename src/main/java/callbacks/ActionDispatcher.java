package callbacks;

import android.app.Activity;

import app.support.OfflineGuide;
import listeners.OptionListener;

/** Shared settings-row callback; kind selects what the row does. */
public final class ActionDispatcher implements OptionListener {
    public final Activity activity;
    public final int kind;

    public ActionDispatcher(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onOptionSelected() {
        if (kind == 1) {
            // The "keep system settings" row opens the background-permission guide
            OfflineGuide.getInstance(activity).showGuideDialog(activity);
        }
    }
}
