// Stand-in for a library's event channel, not served under this name: a consumer takes each event.
package events;

public final class EventChannel {
    private EventChannel() {
    }

    public interface Consumer {
        void accept(Object event);
    }
}
