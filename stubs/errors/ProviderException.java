// Stand-in for the app check library's error, not served under this name.
package errors;

public class ProviderException extends Exception {
    public ProviderException(String message) {
        super(message);
    }
}
