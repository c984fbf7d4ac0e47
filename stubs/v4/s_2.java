// Stand-in for the Google Mobile Ads SDK (not served by any registry), called by the debug ad screen to open the ad inspector: the client factories.
package v4;

public class s_2 {
    public static final s_2 f = new s_2();

    /** Makes the settings manager. */
    public final Object b = new Object();
}
