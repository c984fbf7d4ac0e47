// Stand-in for a component runtime internal, not served under this name: a callback told of a result or an error.
package j0;

public interface j_2<R, E> {
    void c(E error);
}
