// Stand-in for media player internals, not served under this name: the player and its analytics listener.
package T0;

public class v_2 {
    public Listener r;

    /** Told of player events. */
    public interface Listener {
        void c0(V0.j_2.a_2 event);

        void W(g_2 event);
    }

    public static class b_2 {
        public v_2 this$0;
    }
}
