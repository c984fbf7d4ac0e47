// Stand-in for the sign-in selector's launch error, not served as public API.
package app.credentials;

public class SelectorLaunchException extends Exception {
    public SelectorLaunchException(String message) {
        super(message);
    }
}
