// Stand-in for the installation id service's heartbeat contract, not served under this name.
package Q6;

public interface f_2 {
}
