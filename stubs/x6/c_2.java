// Stand-in for the remote config rollouts subscriber, not served under this name.
package x6;

public class c_2 {
}
