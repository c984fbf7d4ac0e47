// Stand-in for a media player's track format, not served by any registry.
package M0;

public class o_2 {
    /** The sample mime type. */
    public String u;
}
