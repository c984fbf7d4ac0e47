// Stand-in for a lazy value source, not served under this name.
package P0;

public class m_2 {
    public interface a_2 {
        default Object a() {
            return null;
        }

        // Tells one listener of an event.
        default void invoke(Object listener) {
        }
    }
}
