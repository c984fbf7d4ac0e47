// Stand-in for the crash reporting SDK's deferred analytics proxy, not served under this name.
package analytics;

import java.util.ArrayList;

import breadcrumbs.BreadcrumbSource;
import logger.TimedEventLogger;

public class AnalyticsDeferredProxy {
    public final ArrayList breadcrumbHandlers = new ArrayList();
    public BreadcrumbSource breadcrumbSource;
    public TimedEventLogger eventLogger;
}
