/*
 * Runnable that makes one view non-clickable when run; DelayedClickRunnable posts it with a delay.
 */
package app.fragmentation;

import android.view.View;

public final class ClickDisableRunnable implements Runnable {

    public final View view;

    public ClickDisableRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        this.view.setClickable(false);
    }

}
