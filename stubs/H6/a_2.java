// Stand-in for the crash reporter's default settings reader, not served by any registry.
package H6;

import app.crashreport.e0_2;

import org.json.JSONObject;

/** Settings of an unknown version: only the cache lifetime is read, one hour if absent. */
public class a_2 implements f_2 {
    @Override
    public c_2 a(e0_2 clock, JSONObject json) {
        int cacheDuration = json.optInt("cache_duration", 3600);
        return new c_2(clock.a() + cacheDuration * 1000L, json.optInt("settings_version", 0), cacheDuration);
    }
}
