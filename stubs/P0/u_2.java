// Stand-in for media player internals, not served under this name: a source of a result code.
package P0;

public interface u_2 {
    int c();
}
