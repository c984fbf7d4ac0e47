// Stand-in for a media player's track selection override, not served under this name: a track group and the chosen track indexes.
package M0;

import java.util.List;

public class L_2 implements g_2 {
    /** The Bundle keys of the group and of the chosen tracks. */
    public static final String c = "trackGroup";
    public static final String d = "tracks";

    public final K_2 group;
    public final List<Integer> tracks;

    public L_2(K_2 group, List<Integer> tracks) {
        this.group = group;
        this.tracks = tracks;
    }
}
