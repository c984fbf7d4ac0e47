// Stand-in for a listener-set event contract, not served under this name.
package k4;

public class b_2 {
    public interface a_2 {
        void invoke(Object listener);
    }
}
