// Stand-in for the analytics SDK's component hub, not served by any registry.
package app.measurement;

public class MeasurementHub {
    public final MeasurementLog log = new MeasurementLog();

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
