// Stand-in for media player internals, not served under this name: a message value.
package c1;

public class o_2 {
    public static class b_2 {
    }
}
