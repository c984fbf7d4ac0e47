/*
 * Runnable that sends one conditional user property value to the bound remote service through
 * ServiceConnector, or logs and drops it when no remote is bound.
 */
package app.measurement;

public final class ConditionalUserPropertyTask implements Runnable {
    public final AppMetadata payload;
    public final boolean clear;
    public final DayRecord value;
    public final ServiceConnector service;

    public ConditionalUserPropertyTask(ServiceConnector serviceConnector, AppMetadata appMetadata, boolean clear, DayRecord value, DayRecord otherValue) {
        this.payload = appMetadata;
        this.clear = clear;
        this.value = value;
        this.service = serviceConnector;
    }

    @Override
    public final void run() {
        ServiceConnector connector = this.service;
        ReminderViewModel remote = connector.remote;
        if (remote == null) {
            connector.getLogger().error.log("Discarding data. Failed to send conditional user property to service");
        } else {
            // When clear is set, null is sent in place of the value, along with the AppMetadata
            // payload. Pending tasks are committed only after a send, never after a discard.
            connector.sendToService(remote, this.clear ? null : this.value, this.payload);
            connector.commitPendingTasks();
        }
    }
}
