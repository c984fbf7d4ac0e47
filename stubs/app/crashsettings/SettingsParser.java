// Stand-in for the crash reporter's settings parser, not served under this shape.
package app.crashsettings;

import org.json.JSONObject;

/** Reads the settings' lifetime from the fetched JSON. */
public class SettingsParser {
    public CrashSettings parse(JSONObject json) {
        long cacheSeconds = json.optLong("cache_duration", 3600L);
        return new CrashSettings(json.optLong("expires_at", System.currentTimeMillis() + cacheSeconds * 1000L));
    }
}
