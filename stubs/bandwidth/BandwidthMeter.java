// Stand-in for the media player's bandwidth meter, not served under this name: holds the initial estimates and settings it is built with.
package bandwidth;

import android.content.Context;
import android.os.SystemClock;

import java.util.HashMap;

public final class BandwidthMeter {
    public static final collections.FixedList<Long> DEFAULT_ESTIMATES = collections.FixedList.of(1_000_000L);
    public static BandwidthMeter instance;

    public final Context context;
    public final HashMap initialEstimates;
    public final int windowWeight;
    public final Clock clock;
    public final boolean resetOnNetworkChange;

    public BandwidthMeter(Context context, HashMap initialEstimates, int windowWeight, Clock clock, boolean resetOnNetworkChange) {
        this.context = context;
        this.initialEstimates = initialEstimates;
        this.windowWeight = windowWeight;
        this.clock = clock;
        this.resetOnNetworkChange = resetOnNetworkChange;
    }

    /** Time source for the meter. */
    public interface Clock {
        long elapsedRealtime();
    }

    public static final class Builder {
        public final Context context;
        public final HashMap initialEstimates = new HashMap();
        public int windowWeight = 2000;
        public Clock clock = SystemClock::elapsedRealtime;
        public boolean resetOnNetworkChange = true;

        public Builder(Context context) {
            this.context = context == null ? null : context.getApplicationContext();
            // Only key 0 gets an estimate here, 1,000,000; the library's builder fills one per
            // network type from the device's country.
            initialEstimates.put(0, DEFAULT_ESTIMATES.get(0));
        }
    }
}
