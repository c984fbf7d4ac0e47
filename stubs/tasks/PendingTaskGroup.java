// Stand-in for the task library's "when all" counter, not served under this name: finishes once every pending task is done.
package tasks;

public class PendingTaskGroup {
    public final Object lock = new Object();
    public boolean finished;
    public long pendingCount;
    public Exception failure;

    public PendingTaskGroup(long pendingCount) {
        this.pendingCount = pendingCount;
    }

    /** Ends the group with an error. */
    public void fail(Exception e) {
        failure = e;
        finished = true;
    }

    /** Ends the group with success. */
    public void complete() {
        finished = true;
    }
}
