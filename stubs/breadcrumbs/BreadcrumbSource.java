// Stand-in for the crash reporting SDK's breadcrumb source, not served under this name: keeps its handlers.
package breadcrumbs;

import java.util.ArrayList;
import java.util.List;

import handlers.BreadcrumbHandler;

public class BreadcrumbSource {
    public final int kind;
    public final List<BreadcrumbHandler> handlers = new ArrayList<>();

    public BreadcrumbSource(int kind) {
        this.kind = kind;
    }

    public void register(BreadcrumbHandler handler) {
        handlers.add(handler);
    }
}
