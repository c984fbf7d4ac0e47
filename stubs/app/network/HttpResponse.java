// Stand-in for the crash reporter's HTTP response, not served under this shape.
package app.network;

/** The status code and body of an HTTP response. */
public class HttpResponse {
    public final int code;
    public final String body;

    public HttpResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
