/*
 * Builds a POST to a caller-supplied upload URI that carries the resumable-upload protocol header
 * and the query command.
 */
package net.rentarex;

import auth.Credentials;
import transport.Transport;

import android.net.Uri;

public final class UploadQueryRequest extends AbstractUploadRequest {

    public final Uri uri;

    public UploadQueryRequest(Transport transport, Credentials credentials, Uri uri) {
        super(transport, credentials);
        this.uri = uri;
        // Both headers are added once, in the constructor, so every instance sends the same pair.
        addHeader("X-Goog-Upload-Protocol", "resumable");
        addHeader("X-Goog-Upload-Command", "query");
    }

    @Override
    public final Uri getUri() {
        return uri;
    }

    @Override
    public final String getMethod() {
        return "POST";
    }
}
