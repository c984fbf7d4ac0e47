// Stand-in for the component runtime's user agent contract, not served under this name.
package Z6;

public interface g_2 {
}
