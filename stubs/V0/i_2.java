// Stand-in for media player internals, not served under this name: an analytics session and its owner.
package V0;

public class i_2 {
    public T0.v_2.b_2 b;
}
