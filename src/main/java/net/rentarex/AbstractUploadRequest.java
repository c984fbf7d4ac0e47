/*
 * Shared supertype for upload requests; it only forwards transport and credentials to BaseRequest.
 */
package net.rentarex;

import auth.Credentials;
import transport.Transport;

public abstract class AbstractUploadRequest extends BaseRequest {

    public AbstractUploadRequest(Transport transport, Credentials credentials) {
        super(transport, credentials);
    }
}
