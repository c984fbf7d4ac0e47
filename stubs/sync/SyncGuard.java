// Stand-in for the data transport library's synchronization guard, not served under this name.
package sync;

public final class SyncGuard {
    private SyncGuard() {
    }

    /** Work that runs while the guard is held. */
    public interface Section {
        Object execute();
    }
}
