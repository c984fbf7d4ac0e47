// Stand-in for a supplier contract, not served under this name.
package suppliers;

public interface Supplier {
    Object get();
}
