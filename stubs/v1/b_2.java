// Stand-in for media player internals, not served under this name: stream headers.
package v1;

public class b_2 {
}
