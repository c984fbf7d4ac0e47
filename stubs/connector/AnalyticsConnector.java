// Stand-in for the analytics connector contract, not served under this name.
package connector;

import android.os.Bundle;

import app.crashreport.OrderMerger;
import app.params.AdRequestParams;

public interface AnalyticsConnector {
    OrderMerger registerListener(String origin, AdRequestParams listener);

    void logEvent(String origin, String name, Bundle params);
}
