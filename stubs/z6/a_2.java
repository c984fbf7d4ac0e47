// Stand-in for a component runtime's deferred handler, not served under this name: told once a provider is there.
package z6;

public interface a_2 {
    void a(b_2 provider);
}
