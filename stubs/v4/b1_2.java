// Stand-in for the Google Mobile Ads SDK (not served by any registry), called by the debug ad screen to open the ad inspector: the SDK's client singleton.
package v4;

public class b1_2 {
    private static final b1_2 INSTANCE = new b1_2();

    /** Guards {@link #f} and {@link #g}. */
    public final Object e = new Object();
    /** The settings manager, made on first use. */
    public q0_2 f;
    /** Told when the ad inspector closes. */
    public Object g;

    public static b1_2 d() {
        return INSTANCE;
    }
}
