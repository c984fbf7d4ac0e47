// Stand-in for the media player's listener set, not served under this name: sends an event to each listener.
package media.util;

import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerSet {
    public interface Event {
        void invoke(Object listener);
    }

    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();

    public void sendEvent(Event event) {
        for (Object listener : listeners) {
            event.invoke(listener);
        }
    }
}
