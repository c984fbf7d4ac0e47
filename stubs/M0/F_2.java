// Stand-in for a media player's rating, not served under this name: a rating value read from a Bundle.
package M0;

public class F_2 extends media.RatingBase implements g_2 {
    private static final String KEY_VALUE = "value";

    /** Rebuilds a rating from its Bundle. */
    public static final g_2.a_2 b = bundle -> new F_2(bundle.getFloat(KEY_VALUE, -1f));

    public final float value;

    public F_2(float value) {
        this.value = value;
    }
}
