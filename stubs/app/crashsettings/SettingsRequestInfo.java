// Stand-in for the crash reporter's settings request data, not served under this shape.
package app.crashsettings;

/** Who asks for settings: the app, its version and its installation. */
public class SettingsRequestInfo {
    public final String googleAppId;
    public final String buildVersion;
    public final String displayVersion;
    public final String instanceId;

    public SettingsRequestInfo(String googleAppId, String buildVersion, String displayVersion, String instanceId) {
        this.googleAppId = googleAppId;
        this.buildVersion = buildVersion;
        this.displayVersion = displayVersion;
        this.instanceId = instanceId;
    }
}
