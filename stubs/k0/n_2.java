// Stand-in for a component runtime internal, not served under this name: a value.
package k0;

public class n_2 {
}
