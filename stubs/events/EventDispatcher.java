// Stand-in for a library's event dispatcher, not served under this name: an event dispatches itself.
package events;

public final class EventDispatcher {
    private EventDispatcher() {
    }

    public interface Event {
        void dispatch();
    }
}
