// Stand-in for the component runtime's provider contract, not served under this name.
package deferred;

public interface Provider {
    Object get();
}
