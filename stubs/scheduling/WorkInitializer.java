// Stand-in for the transport runtime's work initializer, not served under this name: reschedules stored contexts.
package scheduling;

import transport.TransportContext;

public class WorkInitializer {
    public interface EventStore {
        Iterable<TransportContext> loadActiveContexts();
    }

    public interface WorkScheduler {
        void schedule(TransportContext context, int attempt);
    }

    public final EventStore eventStore;
    public final WorkScheduler workScheduler;

    public WorkInitializer(EventStore eventStore, WorkScheduler workScheduler) {
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
    }
}
