// Stand-in for a media player's flag set, not served under this name.
package P0;

public class b_2 {
}
