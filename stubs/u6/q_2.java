// Stand-in for a component runtime internal, not served under this name: a provider that is set once and tells the handler waiting for it.
package u6;

public class q_2 {
    /** The provider before one is set. */
    public static final R6.b_2 d = () -> null;

    public R6.a_2.a_3 a;
    public R6.b_2 b = d;
}
