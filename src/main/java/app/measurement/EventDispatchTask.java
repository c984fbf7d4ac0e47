/*
 * Runnable that sends either a user property (mode 0) or an event (any other mode) to the remote
 * service via ServiceConnector, together with the AppMetadata payload. The value is held as the
 * shared U4.a_2 type and cast per mode, so the caller must pair the mode with the matching value
 * type.
 */
package app.measurement;

public final class EventDispatchTask implements Runnable {
    public final int mode;
    public final AppMetadata payload;
    public final boolean clearValue;
    public final U4.a_2 eventValue;
    public final ServiceConnector service;

    public EventDispatchTask(ServiceConnector serviceConnector, AppMetadata payload, boolean clearValue, U4.a_2 eventValue, int i) {
        this.mode = i;
        this.payload = payload;
        this.clearValue = clearValue;
        this.eventValue = eventValue;
        this.service = serviceConnector;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ServiceConnector connector = this.service;
                ReminderViewModel remote = connector.remote;
                if (remote == null) {
                    connector.getLogger().error.log("Discarding data. Failed to set user property");
                } else {
                    // clearValue replaces the value with null. commitPendingTasks follows only a
                    // send, not a discard.
                    connector.sendToService(remote, this.clearValue ? null : (UserPropertyParcel) this.eventValue, this.payload);
                    connector.commitPendingTasks();
                }
                return;
            default:
                ServiceConnector connector2 = this.service;
                ReminderViewModel remote2 = connector2.remote;
                if (remote2 == null) {
                    connector2.getLogger().error.log("Discarding data. Failed to send event to service");
                } else {
                    // The cast happens before the clearValue check, so even a cleared call needs
                    // an EventParcel or null here.
                    EventParcel event = (EventParcel) this.eventValue;
                    connector2.sendToService(remote2, this.clearValue ? null : event, this.payload);
                    connector2.commitPendingTasks();
                }
                return;
        }
    }
}
