// Stand-in for the sign-in SDK's instance handle, not served by any registry: no account service is reached.
package app.auth;

public class AuthInstance {
}
