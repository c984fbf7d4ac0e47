// Stand-in for the ad SDK's viewability tracker, not served by any registry: on/off state only.
package app.ui2;

public class ViewabilityTracker {
    public boolean enabled;
    public int checks;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void reset() {
        checks = 0;
    }
}
