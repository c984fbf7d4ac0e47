// Stand-in for media player internals, not served under this name: a media period and its seek state.
package c1;

public class v_2 {
    public v1.b_2 B;
    public j1.A_2 I;
    public long J;
    public boolean P;
    public boolean K;
    public int L;
    public boolean F;
    public Listener p;

    /** Told of a new duration. */
    public interface Listener {
        void v(long duration, boolean seekable, boolean live);
    }

    /** Goes on preparing once the seek map is known; nothing to prepare here. */
    public void z() {
    }
}
