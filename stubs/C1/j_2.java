// Stand-in for a library's result value, not served under this name.
package C1;

public class j_2 {
}
