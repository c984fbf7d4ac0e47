// Stand-in for the media player's analytics listener, not served under this name.
package media.analytics;

import media.source.MediaLoadData;

public interface AnalyticsListener {
    final class EventTime {
        public final long realtimeMs;

        public EventTime(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }

    void onLoadError(MediaLoadData mediaLoadData);
}
