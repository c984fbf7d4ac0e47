// Stand-in for a component runtime internal, not served under this name: an error result with its message.
package k0;

public class h extends f_2 {
    public final String message;

    public h(String message) {
        this.message = message;
    }
}
