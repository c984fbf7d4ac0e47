// Stand-in for a component runtime's deferred provider, not served under this name: hands itself to handlers once available.
package z6;

public interface b_2 {
    void c(a_2 handler);
}
