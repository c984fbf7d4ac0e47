// Stand-in for the data transport library's uploader, not served under this name: owns the event store it cleans.
package scheduling;

public final class UploadWorker {
    public final Store store;

    public UploadWorker(Store store) {
        this.store = store;
    }

    /** Stored events waiting for upload. */
    public interface Store {
        int cleanUp();
    }
}
