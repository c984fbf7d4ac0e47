// Stand-in for a media player state, not served by any registry.
package M0;

public class Q_2 {
    /** The playback state. */
    public int a;
}
