// Stand-in for the component runtime's factory contract, not served under this name.
package u6;

public interface d_2 {
    Object c(s_2 container);
}
