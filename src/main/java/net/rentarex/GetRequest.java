/*
 * A BaseRequest that reports GET as its HTTP method and otherwise keeps BaseRequest's behaviour
 * unchanged.
 */
package net.rentarex;

import auth.Credentials;
import transport.Transport;

public final class GetRequest extends BaseRequest {

    public GetRequest(Transport transport, Credentials credentials) {
        super(transport, credentials);
    }

    @Override
    public final String getMethod() {
        return "GET";
    }
}
