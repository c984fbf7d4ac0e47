// Stand-in for a transport runtime's backend source, not served under this name: hands out its value.
package j4;

public interface d_2 {
    Object b();
}
