// Stand-in for the cloud storage SDK's task registry, not served by the build: tracks running tasks.
package com.google.firebase.storage;

import java.util.HashSet;
import java.util.Set;

public class r_2 {
    public static final r_2 c = new r_2();
    public final Set<q_2> tasks = new HashSet<>();

    // Forgets a finished task.
    public void b(q_2 task) {
        tasks.remove(task);
    }
}
