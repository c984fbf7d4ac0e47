// Stand-in for a component runtime internal, not served under this name: hands out the sink of its values.
package q0;

public class e_2 {
    public Sink sink;

    public Sink g() {
        return sink;
    }

    /** Takes one value. */
    public interface Sink {
        void c(k0.n_2 value);
    }
}
