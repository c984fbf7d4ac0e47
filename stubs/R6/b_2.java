// Stand-in for the component runtime's provider, not served under this name.
package R6;

public interface b_2 {
    Object get();
}
