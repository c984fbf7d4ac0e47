// Stand-in for a media library's listener list, not served under this name: an event is invoked on each listener.
package parser;

public final class ListenerList {
    private ListenerList() {
    }

    public static final class Entry {
        private Entry() {
        }

        public interface Event {
            void invoke(Object listener);
        }
    }
}
