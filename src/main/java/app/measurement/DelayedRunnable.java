/*
 * Scheduled task whose behaviour is picked by mode. Mode 0 treats the owner as a ServiceConnector
 * and logs that tasks have been queued for a long time. Any other mode treats the owner as an
 * UploadManager and starts an upload.
 */
package app.measurement;

public final class DelayedRunnable extends ScheduledTask {
    public final int mode;
    public final TaskOwner owner;

    public DelayedRunnable(TaskOwner taskOwner, TaskHost taskHost, int i) {
        super(taskHost);
        this.mode = i;
        this.owner = taskOwner;
    }

    @Override
    public final void execute() {
        switch (this.mode) {
            case 0:
                ((ServiceConnector) this.owner).getLogger().warning.log("Tasks have been queued for a long time");
                return;
            default:
                // The cast relies on the caller passing an UploadManager whenever mode is not 0.
                // prepare runs before the uploader is started.
                UploadManager uploadManager = (UploadManager) this.owner;
                uploadManager.prepare();
                uploadManager.getLogger().verbose.log("Starting upload from DelayedRunnable");
                uploadManager.uploader.upload();
                return;
        }
    }
}
