// Stand-in for the remote config client, not served by the build: no server, so there are no values to fetch.
package a7;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class f_2 {
    private static f_2 instance;

    /** Runs the config work. */
    public final Executor b = Executors.newSingleThreadExecutor();
    /** The fetched and the active values. */
    public final Store c = new Store();
    public final Store d = new Store();

    public static synchronized f_2 c() {
        if (instance == null) {
            instance = new f_2();
        }
        return instance;
    }

    // Fetches and activates the values; with no server nothing changes.
    public Task<Boolean> a() {
        return Tasks.forResult(false);
    }

    public static class Store {
        private final com.google.firebase.remoteconfig.internal.b_2 values = new com.google.firebase.remoteconfig.internal.b_2();

        public Task<com.google.firebase.remoteconfig.internal.b_2> b() {
            return Tasks.forResult(values);
        }
    }
}
