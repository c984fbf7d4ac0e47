/*
 * Runnable that fetches user properties for an origin and name from the remote service, converts
 * them into a Bundle with BundleConverter, and passes that Bundle to the callback. A missing
 * remote or a RemoteException is logged, and the callback still gets a bundle.
 */
package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzdg;

public final class UserPropertiesFetchTask implements Runnable {
    public final String origin;
    public final String name;
    public final AppMetadata client;
    public final boolean includeInternal;
    public final zzdg callback;
    public final ServiceConnector service;

    public UserPropertiesFetchTask(ServiceConnector serviceConnector, String origin, String name, AppMetadata client, boolean includeInternal, zzdg callback) {
        this.origin = origin;
        this.name = name;
        this.client = client;
        this.includeInternal = includeInternal;
        this.callback = callback;
        this.service = serviceConnector;
    }

    @Override
    public final void run() {
        ServiceConnector connector = this.service;
        zzdg callback = this.callback;
        String name = this.name;
        // Created before the try so the finally block has a bundle to send when the fetch fails.
        Bundle bundle = new Bundle();
        try {
            ReminderViewModel remote = connector.remote;
            if (remote == null) {
                // Origin and name are passed as log values alongside the message.
                connector.getLogger().error.logWithValues(this.origin, "Failed to get user properties; not connected to service", name);
                return;
            }
            bundle = BundleConverter.toBundle(remote.getUserProperties(this.origin, name, this.includeInternal, this.client));
            // Pending tasks are committed only after a successful fetch.
            connector.commitPendingTasks();
        } catch (RemoteException e) {
            connector.getLogger().error.logWithValues(this.origin, "Failed to get user properties; remote exception", e);
        } finally {
            // The callback always receives a bundle, empty when nothing was fetched
            connector.getCallbackHelper().completeCallback(callback, bundle);
        }
    }
}
