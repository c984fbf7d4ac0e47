/*
 * Runnable that keeps a timestamp captured at construction and passes it to its
 * DelayedCallHandler's handleDelayedCall when run.
 */
package app.measurement;

public final class DelayedCallTask implements Runnable {
    public final long timestamp;
    public final DelayedCallHandler owner;

    public DelayedCallTask(DelayedCallHandler delayedCallHandler, long timestamp) {
        this.timestamp = timestamp;
        this.owner = delayedCallHandler;
    }

    @Override
    public final void run() {
        this.owner.handleDelayedCall(this.timestamp);
    }
}
