package app.actions;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedList;

/**
 * Runs queued fragment transactions one after another on the main thread.
 */
public final class ActionQueue {

    /** The actions not yet run. */
    public LinkedList<TransactionAction> a = new LinkedList<>();

    /** Handler of the main thread. */
    public Handler b;

    public void enqueue(TransactionAction action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            add(action);
        } else {
            b.post(() -> add(action));
        }
    }

    private boolean running;

    private void add(TransactionAction action) {
        a.add(action);
        if (running) {
            return;
        }
        running = true;
        try {
            TransactionAction next;
            while ((next = a.poll()) != null) {
                next.a();
            }
        } finally {
            running = false;
        }
    }
}
