// Stand-in for a component runtime internal, not served under this name: a result.
package O5;

public class f_2 {
}
