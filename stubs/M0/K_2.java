// Stand-in for a media player's track group, not served under this name: the formats of one group of tracks.
package M0;

public class K_2 implements g_2 {
    private static final String KEY_ID = "id";

    /** Rebuilds a group from its Bundle; formats are not carried. */
    public static final g_2.a_2 q = bundle -> new K_2(bundle.getString(KEY_ID, ""), new o_2[0]);

    public final String id;
    /** The number of formats. */
    public final int a;
    public final o_2[] d;

    public K_2(String id, o_2[] formats) {
        this.id = id;
        this.a = formats.length;
        this.d = formats;
    }
}
