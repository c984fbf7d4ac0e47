// Stand-in for media player internals, not served under this name: a listener that belongs to a player.
package h1;

public class m_2 {
    public T0.v_2.b_2 b;
}
