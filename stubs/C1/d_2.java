// Stand-in for a library's result mapper owner, not served under this name.
package C1;

public class d_2 {
}
