// Stand-in for the remote config's activation step, not served by the build: with no server, nothing is activated.
package a7;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class e_2 implements Continuation<Object, Task<Boolean>> {
    public e_2(f_2 config, Task fetched, Task active) {
    }

    @Override
    public Task<Boolean> then(Task<Object> task) {
        return Tasks.forResult(false);
    }
}
