// Stand-in for the analytics connector contract, not served under this name.
package connector;

import app.crashreport.OrderMerger;
import app.params.AdRequestParams;

public interface AnalyticsConnector {
    OrderMerger registerListener(String origin, AdRequestParams listener);
}
