// Stand-in for a media player's playback state, not served by any registry.
package T0;

public class V_2 {
    /** Whether playback runs when ready. */
    public boolean e;
    /** Why playback stopped or runs. */
    public int l;
    /** The playback parameters. */
    public Object m;
}
