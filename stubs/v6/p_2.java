// Stand-in for the component runtime's main-thread executor, not served under this name: runs tasks on the main looper.
package v6;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public enum p_2 implements Executor {
    INSTANCE;

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable task) {
        HANDLER.post(task);
    }
}
