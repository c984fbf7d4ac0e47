// Stand-in for the component runtime's deferred handler, not served under this name.
package R6;

public class a_2 {
    public interface a_3 {
        void f(b_2 provider);
    }
}
