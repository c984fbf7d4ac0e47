// Stand-in for the media player's listener set, not served under this name: an event is sent to each listener.
package mediautil;

public final class ListenerRegistry {
    private ListenerRegistry() {
    }

    /** Delivers one event to one listener. */
    public interface Event {
        void invoke(Object listener);
    }
}
