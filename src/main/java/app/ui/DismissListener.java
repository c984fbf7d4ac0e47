package app.ui;

import android.content.DialogInterface;

/** Forgets the chooser's options once it is closed. */
public class DismissListener implements DialogInterface.OnDismissListener {
    private final ChooserHelper helper;

    public DismissListener(ChooserHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        helper.entries.clear();
    }
}
