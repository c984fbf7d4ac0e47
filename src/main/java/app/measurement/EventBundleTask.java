/*
 * Runnable that asks the bound remote service to serialize one event with its origin and hands the
 * resulting bytes to a callback. The finally block completes the callback on every path, so the
 * waiting caller always gets an answer.
 */
package app.measurement;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzdg;

public final class EventBundleTask implements Runnable {
    public final EventParcel event;
    public final String origin;
    public final zzdg callback;
    public final ServiceConnector service;

    public EventBundleTask(ServiceConnector serviceConnector, EventParcel event, String origin, zzdg callback) {
        this.event = event;
        this.origin = origin;
        this.callback = callback;
        this.service = serviceConnector;
    }

    @Override
    public final void run() {
        ServiceConnector connector = this.service;
        zzdg callback = this.callback;
        // Stays null if the remote is missing or the call throws, so the callback then receives
        // null.
        byte[] bytes = null;
        try {
            ReminderViewModel remote = connector.remote;
            if (remote == null) {
                connector.getLogger().error.log("Discarding data. Failed to send event to service to bundle");
                // Returning here still runs the finally block, which completes the callback with
                // null.
                return;
            }
            bytes = remote.serializeEvent(this.event, this.origin);
            connector.commitPendingTasks();
        } catch (RemoteException e) {
            connector.getLogger().error.logWithValue("Failed to send event to the service to bundle", e);
        } finally {
            connector.getCallbackHelper().completeCallbackBytes(callback, bytes);
        }
    }
}
