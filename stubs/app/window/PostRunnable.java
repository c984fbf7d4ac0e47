// Stand-in for the support library's activity recreator internals, not served as public API: hands the record token to the callback.
package app.window;

public final class PostRunnable implements Runnable {
    private final ActivityRecreateHelper.LifecycleCallback callback;
    private final Object token;

    public PostRunnable(ActivityRecreateHelper.LifecycleCallback callback, Object token) {
        this.callback = callback;
        this.token = token;
    }

    @Override
    public void run() {
        callback.token = token;
    }
}
