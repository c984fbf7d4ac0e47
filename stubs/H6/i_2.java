// Stand-in for the crash reporter's version 3 settings reader, not served by any registry.
package H6;

import app.crashreport.e0_2;

import org.json.JSONException;
import org.json.JSONObject;

/** Version 3 settings: the given expiry, else now plus the cache lifetime. */
public class i_2 implements f_2 {
    @Override
    public c_2 a(e0_2 clock, JSONObject json) throws JSONException {
        int cacheDuration = json.optInt("cache_duration", 3600);
        long expiresAt = json.has("expires_at") ? json.getLong("expires_at") : clock.a() + cacheDuration * 1000L;
        return new c_2(expiresAt, json.getInt("settings_version"), cacheDuration);
    }
}
