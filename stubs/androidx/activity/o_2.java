// Stand-in for an internal runnable of the activity library, not public API: runs the wrapped action.
package androidx.activity;

public class o_2 {
    public Runnable action;

    public static void a(o_2 task) {
        if (task.action != null) {
            task.action.run();
        }
    }
}
