// Stand-in for the crash reporter's parsed settings, not served by any registry.
package H6;

import app.crashsettings.CrashSettings;

/** Crash reporter settings from one settings JSON, valid until expiresAt (ms). */
public class c_2 extends CrashSettings {
    public final int settingsVersion;
    public final int cacheDurationSeconds;

    public c_2(long expiresAt, int settingsVersion, int cacheDurationSeconds) {
        super(expiresAt);
        this.settingsVersion = settingsVersion;
        this.cacheDurationSeconds = cacheDurationSeconds;
    }
}
