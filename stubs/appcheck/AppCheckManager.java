// Stand-in for the app check library's manager, not served under this name: holds the installed provider's current token.
package appcheck;

public class AppCheckManager {
    public Object provider;
    public String token;

    public boolean hasProvider() {
        return provider != null;
    }
}
