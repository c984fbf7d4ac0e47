/*
 * Turns back-key events on the exit dialog into a quick-press exit: a press released within 500 ms
 * dismisses the dialog and calls exit, while a longer hold does nothing. Timing and state are kept
 * in the shared manager's lastTapTime and showState.
 */
package ui.exitcard;

import callbacks.ExitCardCallback;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

public final class ExitKeyListener implements DialogInterface.OnKeyListener {
    public final ExitCardCallback listener;
    public final ExitCardManager manager;

    public ExitKeyListener(ExitCardManager manager, ExitCardCallback listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyEvent.getAction() == android.view.KeyEvent.ACTION_DOWN) {
                // Repeats from a held key keep the first press time, so holding for 800 ms gives
                // 800 > 500 and no exit.
                if (keyEvent.getRepeatCount() == 0) {
                    this.manager.lastTapTime = System.currentTimeMillis();
                }
                this.manager.showState = 0;
            } else if (keyEvent.getAction() == android.view.KeyEvent.ACTION_UP) {
                // A release with no press seen since the last reset only sets state 1 and is
                // otherwise ignored; the next press sets the state back to 0.
                if (this.manager.showState == -1) {
                    this.manager.showState = 1;
                } else {
                    // A back press released within 500 ms closes the dialog and exits
                    if (this.manager.showState == 1 || System.currentTimeMillis() - this.manager.lastTapTime <= 500) {
                        try {
                            Dialog dialog = this.manager.dialog;
                            if (dialog != null && dialog.isShowing()) {
                                this.manager.dialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // exit runs even when dismissing the dialog threw.
                        this.listener.exit();
                    } else {
                        this.manager.lastTapTime = -1;
                    }
                    this.manager.showState = -1;
                }
            }
            // Every back event is consumed, so the dialog never handles back on its own.
            return true;
        }
        return false;
    }
}
