// Stand-in for a utility library's supplier contract, not served under this name: hands out a value on demand.
package supply;

public interface ValueSupplier {
    Object get();
}
