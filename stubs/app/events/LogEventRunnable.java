// Stand-in for the analytics SDK's deferred event log job, not served by any registry.
package app.events;

import android.os.Bundle;

import app.measurement.MeasurementService;
import app.signin.TaskDispatcher;

/** Logs one event on the service's worker. */
public class LogEventRunnable implements Runnable {
    private final TaskDispatcher dispatcher;
    private final String appId;
    private final String name;
    private final Bundle params;

    public LogEventRunnable(TaskDispatcher dispatcher, String appId, String name, Bundle params) {
        this.dispatcher = dispatcher;
        this.appId = appId;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        ((MeasurementService) dispatcher.target).logEvent(appId, name, params);
    }
}
