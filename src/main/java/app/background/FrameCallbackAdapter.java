/*
 * Adapts a Runnable to a Choreographer frame callback, running it once per frame it is posted for
 * and ignoring the frame time.
 */
package app.background;

import android.view.Choreographer;

public final class FrameCallbackAdapter implements Choreographer.FrameCallback {
    public final Runnable action;

    public FrameCallbackAdapter(Runnable runnable) {
        this.action = runnable;
    }

    @Override
    public final void doFrame(long j) {
        this.action.run();
    }
}
