// Stand-in for the crash reporter's HTTP GET request, not served under this shape.
package app.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/** A GET request with query parameters and headers. */
public class HttpGetRequest {
    public final HashMap<String, String> queryParams;
    public final String url;
    public final HashMap<String, String> headers = new HashMap<>();

    public HttpGetRequest(HashMap<String, String> queryParams, String url) {
        this.queryParams = queryParams;
        this.url = url;
    }

    public HttpResponse execute() throws IOException {
        StringBuilder full = new StringBuilder(url);
        char sep = url.contains("?") ? '&' : '?';
        for (Map.Entry<String, String> e : queryParams.entrySet()) {
            full.append(sep).append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
            sep = '&';
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(full.toString()).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            for (Map.Entry<String, String> e : headers.entrySet()) {
                connection.addRequestProperty(e.getKey(), e.getValue());
            }
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            String body = null;
            if (in != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                in.close();
                body = out.toString("UTF-8");
            }
            return new HttpResponse(code, body);
        } finally {
            connection.disconnect();
        }
    }
}
