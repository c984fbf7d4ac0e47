// Stand-in for the analytics SDK's service, not served by any registry: events go to the system log,
// nothing is sent anywhere.
package app.measurement;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class MeasurementService {
    public MeasurementHub hub = new MeasurementHub();
    public final Object clock = new Object();
    private final Handler worker = new Handler(Looper.getMainLooper());

    /** The worker that the service's jobs run on. */
    public Handler zzl() {
        return worker;
    }

    public void logEvent(String appId, String name, Bundle params) {
        Log.v("FA", "Logging event: " + appId + ", " + name + ", " + params);
    }
}
