// Stand-in for media player internals, not served under this name: handles a message with a value.
package W0;

public interface g_2 {
    void g(int what, c1.o_2.b_2 value);
}
