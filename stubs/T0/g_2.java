// Stand-in for media player internals, not served under this name: a player event.
package T0;

public class g_2 {
}
