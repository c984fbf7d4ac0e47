/*
 * Cancels the held chooser on click, which runs its cancel listener and then its dismiss listener.
 */
package app.ui;

import android.view.View;

/** Cancels the chooser. */
public class CloseClickListener implements View.OnClickListener {
    private final ChooserDialog dialog;

    public CloseClickListener(ChooserDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
