// Stand-in for the sign-in selector launcher, not served as public API: the task its result goes to.
package app.selector;

import com.google.android.gms.tasks.TaskCompletionSource;

public class UiLauncher {
    private final TaskCompletionSource<Object> task = new TaskCompletionSource<>();

    public TaskCompletionSource<Object> getTask() {
        return task;
    }
}
