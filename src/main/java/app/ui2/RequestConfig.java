/*
 * Holds one request's parameters: source, version and token are fixed when it is built, while
 * placement, volume, timeout and extras stay mutable.
 */
package app.ui2;

import java.util.HashMap;

public final class RequestConfig {
    public final HashMap extras;
    public AdConfig adConfig;
    public String placement;
    public final AdSettings settings;
    public final String sourceName;
    public int timeoutMs = 10000;
    public final String token;
    public float volume;
    public final String version;

    public RequestConfig(String source_name, String version, String token) {
        this.extras = new HashMap();
        this.volume = 0.0F;
        this.sourceName = source_name;
        this.version = version;
        this.token = token;
        this.settings = new AdSettings(SettingsSource.DEFAULT);
    }

    public final HashMap getExtras() {
        // Returns a new map, so changes made by callers don't reach the stored extras, though its
        // values are shared.
        return new HashMap(this.extras);
    }

    public final boolean isMyTarget() {
        // With the constant first, a null sourceName yields false instead of throwing.
        return "myTarget".equals(this.sourceName);
    }


}
