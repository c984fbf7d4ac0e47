// Stand-in for a component runtime internal, not served under this name: an error result.
package k0;

public class f_2 {
}
