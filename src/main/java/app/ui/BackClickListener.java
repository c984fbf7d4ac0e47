/*
 * Dismisses the held chooser on click, which runs its dismiss listener but not its cancel
 * listener.
 */
package app.ui;

import android.view.View;

/** Closes the chooser. */
public class BackClickListener implements View.OnClickListener {
    private final ChooserDialog dialog;

    public BackClickListener(ChooserDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
