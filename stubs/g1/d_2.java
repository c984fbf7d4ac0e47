// Stand-in for media player internals, not served under this name: told of a result code.
package g1;

public interface d_2 {
    void a(int code);
}
