// Stand-in for a library's callback contract, not served under this name: runs its action and maps one value to another.
package Q;

public interface a_2 {
    void b();

    Object apply(Object arg);
}
