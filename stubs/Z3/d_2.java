// Stand-in for the data transport library's priorities, the values of priority.TaskPriority.
package Z3;

import priority.TaskPriority;

public final class d_2 {
    public static final TaskPriority DEFAULT = TaskPriority.DEFAULT;

    private d_2() {
    }
}
