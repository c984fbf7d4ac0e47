// Stand-in for the app check library's token result, not served under this name: a token or the error that kept it back.
package appcheck;

public final class TokenResult {
    public final String token;
    public final Exception error;

    public TokenResult(String token, Exception error) {
        this.token = token;
        this.error = error;
    }

    public static TokenResult of(String token) {
        return new TokenResult(token, null);
    }
}
