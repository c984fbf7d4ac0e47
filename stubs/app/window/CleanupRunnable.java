// Stand-in for the support library's activity recreator internals, not served as public API: unregisters the relaunch callback.
package app.window;

import android.app.Application;

public final class CleanupRunnable implements Runnable {
    private final Application application;
    private final ActivityRecreateHelper.LifecycleCallback callback;

    public CleanupRunnable(Application application, ActivityRecreateHelper.LifecycleCallback callback) {
        this.application = application;
        this.callback = callback;
    }

    @Override
    public void run() {
        application.unregisterActivityLifecycleCallbacks(callback);
    }
}
