// Stand-in for the transport runtime's synchronization guard, not served under this name.
package synchronization;

public interface SynchronizationGuard {
    interface CriticalSection {
        Object drainItems();
    }

    Object runCriticalSection(CriticalSection section);
}
