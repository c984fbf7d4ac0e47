// Stand-in for the crash reporter's settings, not served under this shape.
package app.crashsettings;

/** Settings fetched for the crash reporter, valid until expiresAt (ms). */
public class CrashSettings {
    public final long expiresAt;

    public CrashSettings(long expiresAt) {
        this.expiresAt = expiresAt;
    }
}
