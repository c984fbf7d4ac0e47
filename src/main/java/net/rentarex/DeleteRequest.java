/*
 * A BaseRequest that reports DELETE as its HTTP method and otherwise keeps BaseRequest's behaviour
 * unchanged.
 */
package net.rentarex;

import auth.Credentials;
import transport.Transport;

public final class DeleteRequest extends BaseRequest {

    public DeleteRequest(Transport transport, Credentials credentials) {
        super(transport, credentials);
    }

    @Override
    public final String getMethod() {
        return "DELETE";
    }
}
