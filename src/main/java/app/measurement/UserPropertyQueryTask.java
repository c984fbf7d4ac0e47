/*
 * Runnable that fills a shared AtomicReference with the user properties list read from the remote
 * service, for a thread waiting on that same reference. All work happens while holding the
 * reference's monitor. notify in the finally block wakes the waiter, whether the result is the
 * service's list or an empty list after a missing connection or RemoteException.
 */
package app.measurement;

import android.os.RemoteException;
import android.text.TextUtils;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class UserPropertyQueryTask implements Runnable {
    public final AtomicReference resultRef;
    public final String origin;
    public final String name;
    public final AppMetadata callbackInfo;
    public final boolean includeInternal;
    public final ServiceConnector service;

    public UserPropertyQueryTask(ServiceConnector serviceConnector, AtomicReference atomicReference, String origin, String name, AppMetadata appMetadata, boolean includeInternal) {
        this.resultRef = atomicReference;
        this.origin = origin;
        this.name = name;
        this.callbackInfo = appMetadata;
        this.includeInternal = includeInternal;
        this.service = serviceConnector;
    }

    @Override
    public final void run() {
        // Holding this monitor is required for the notify below. A waiter blocked in wait on
        // resultRef sees the stored value once it reacquires the monitor.
        synchronized (this.resultRef) {
            try {
                ServiceConnector serviceConnector = this.service;
                ReminderViewModel remote = serviceConnector.remote;
                if (remote == null) {
                    serviceConnector.getLogger().error.logWithThreeValues("(legacy) Failed to get user properties; not connected to service", null, this.origin, this.name);
                    // An empty list, not null, tells the waiter that nothing could be read.
                    this.resultRef.set(Collections.emptyList());
                    return;
                }
                if (TextUtils.isEmpty(null)) {
                    this.resultRef.set(remote.getUserProperties(this.origin, this.name, this.includeInternal, this.callbackInfo));
                } else {
                    this.resultRef.set(remote.queryUserProperties(null, this.origin, this.name, this.includeInternal));
                }
                // Committed only after the remote call returns without throwing.
                this.service.commitPendingTasks();
            } catch (RemoteException e) {
                this.service.getLogger().error.logWithThreeValues("(legacy) Failed to get user properties; remote exception", null, this.origin, e);
                this.resultRef.set(Collections.emptyList());
            } finally {
                // Wake the thread waiting on the result
                this.resultRef.notify();
            }
        }
    }
}
