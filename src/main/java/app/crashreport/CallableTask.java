/*
 * Runs one of two jobs on call(), chosen by kind. Kind 0 runs the payload and returns null, and
 * any other kind returns the payload's view signals.
 */
package app.crashreport;

import java.util.concurrent.Callable;

public final class CallableTask implements Callable {
    public final int kind;
    public final Object payload;

    public CallableTask(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                ((y_2) payload).run();
                break;
            default:
                return ((E4.a_2) payload).getViewSignals();
        }
        return null;
    }
}
