// Stand-in for media player internals, not served under this name: an analytics event.
package V0;

public class j_2 {
    public static class a_2 {
    }
}
