/*
 * Keeps a process-wide LRU map of at most 10 entries keyed by config id. markPending writes an
 * "id:1:now" string for each config while holding the instance lock. appendTimestamp is a
 * standalone helper that tags each comma-separated item with a timestamp marker. Key pairs a
 * string with the elapsed-realtime clock reading taken when the key was created.
 */
package app.ui2;

import android.os.SystemClock;
import android.util.LruCache;

import java.util.ArrayList;
import java.util.Iterator;

import app.crashreport.StringHelper;

public final class PageCache {
    public static final PageCache INSTANCE = new PageCache();
    public static final Key EMPTY_KEY = new Key("");
    public final LruCache entries = new LruCache(10);
    public long lastWrite;
    public long lastAccess;
    public boolean dirty;

    public static String appendTimestamp(long timestamp, String value) {

        // Empty input returns empty rather than a lone marker.
        if (value.isEmpty()) {
            return "";
        }
        String marker = StringHelper.concat(timestamp, ":2:");
        StringBuilder buffer = new StringBuilder();
        // Puts the marker before every comma and once at the end, so each item is tagged: with
        // marker M, "a,b" becomes "aM,bM".
        buffer.append(value.replace(",", marker + ","));
        buffer.append(marker);
        return buffer.toString();

    }

    /**
     * The lock makes the whole batch one step relative to other code synchronized on this cache.
     */
    public final void markPending(ArrayList configs, long now) {
        synchronized (this) {
            Iterator iter = configs.iterator();
            while (iter.hasNext()) {
                QueryBuilder cfg = (QueryBuilder) iter.next();
                String value = cfg.id + ":1:" + now;
                // A repeated id overwrites the earlier value, and an insert beyond 10 entries
                // evicts the least recently used one.
                entries.put(cfg.id, value);
            }
        }
    }

    public static final class Key {
        public final long createdAt;
        public final String value;

        public Key(String value) {
            this.value = value;
            // Uses elapsedRealtime, which keeps counting through deep sleep and ignores wall-clock
            // changes.
            this.createdAt = SystemClock.elapsedRealtime();
        }
    }
}
