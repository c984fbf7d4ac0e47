// Stand-in for the component runtime's function contract, not served under this name.
package D6;

public class a_2 {
    /** Maps one value to another. */
    public interface a_3 {
        Object apply(Object arg);
    }
}
