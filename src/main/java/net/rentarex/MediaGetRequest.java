/*
 * A GET request whose query parameters are always exactly one pair, alt=media.
 */
package net.rentarex;

import auth.Credentials;
import transport.Transport;

import java.util.Collections;
import java.util.Map;

public final class MediaGetRequest extends BaseRequest {

    public MediaGetRequest(Transport transport, Credentials credentials) {
        super(transport, credentials);
    }

    @Override
    public final String getMethod() {
        return "GET";
    }

    @Override
    public final Map<String, String> getQueryParams() {
        // singletonMap returns an immutable map, so callers cannot add further parameters to it.
        return Collections.singletonMap("alt", "media");
    }
}
