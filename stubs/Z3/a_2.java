// Stand-in for the data transport library's event, not served by any registry.
package Z3;

import priority.TaskPriority;

/** A payload to send, with its priority. */
public final class a_2<T> {
    public final T payload;
    public final TaskPriority priority;

    public a_2(T payload, TaskPriority priority) {
        this.payload = payload;
        this.priority = priority;
    }
}
