// Stand-in for the crash reporting SDK's breadcrumb handler contract, not served under this name.
package handlers;

public interface BreadcrumbHandler {
    void handleBreadcrumb(String breadcrumb);
}
