// Stand-in for the crash reporting SDK's analytics listener, not served under this name: where breadcrumbs and events go.
package app.params;

import breadcrumbs.BreadcrumbSource;
import logger.TimedEventLogger;

public class AdRequestParams {
    public BreadcrumbSource breadcrumbSource;
    public TimedEventLogger eventLogger;
}
