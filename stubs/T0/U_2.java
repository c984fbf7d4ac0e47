// Stand-in for media player internals, not served under this name: the player part that owns an event handler.
package T0;

public class U_2 {
    public W0.g_2 h;

    public static class a_2 {
        public U_2 this$0;
    }
}
