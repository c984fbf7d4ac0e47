// Stand-in for the analytics SDK's log, not served by any registry: it writes to the system log.
package app.measurement;

import android.util.Log;

public class MeasurementLog {
    /** The error channel of the log. */
    public final Channel errors = new Channel(Log.ERROR);

    public static class Channel {
        private final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message, Object arg) {
            Log.println(priority, "FA", message + ", " + arg);
        }
    }
}
