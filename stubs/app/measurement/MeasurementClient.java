// Stand-in for the analytics SDK's client side, not served by any registry.
package app.measurement;

import android.os.Bundle;

public class MeasurementClient {
    public final MeasurementService service;

    public MeasurementClient(MeasurementService service) {
        this.service = service;
    }

    public void logEventInternal(String origin, String name, Bundle params, boolean fromApp, boolean checkRules, long timestamp) {
        service.logEvent(origin, name, params);
    }
}
