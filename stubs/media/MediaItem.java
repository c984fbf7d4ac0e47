// Stand-in for the media player's media item, not served under this name: only its DRM configuration,
// which is kept in and rebuilt from a Bundle.
package media;

import android.net.Uri;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.UUID;

public final class MediaItem {
    private MediaItem() {
    }

    public static final class DrmConfiguration implements Bundleable {
        public static final String FIELD_SCHEME = "0";
        public static final String FIELD_LICENSE_URI = "1";
        public static final String FIELD_LICENSE_REQUEST_HEADERS = "2";
        public static final String FIELD_MULTI_SESSION = "3";
        public static final String FIELD_PLAY_CLEAR_CONTENT_WITHOUT_KEY = "4";
        public static final String FIELD_FORCE_DEFAULT_LICENSE_URI = "5";
        public static final String FIELD_FORCED_SESSION_TRACK_TYPES = "6";
        public static final String FIELD_KEY_SET_ID = "7";

        public final UUID scheme;
        public final Uri licenseUri;
        public final ImmutableMap licenseRequestHeaders;
        public final boolean multiSession;
        public final boolean playClearContentWithoutKey;
        public final boolean forceDefaultLicenseUri;
        public final ImmutableList forcedSessionTrackTypes;
        public final byte[] keySetId;

        /**
         * Values are taken as they are, unlike the media library, which requires a scheme, refuses
         * forceDefaultLicenseUri without a licenseUri and copies keySetId.
         */
        public DrmConfiguration(Builder builder) {
            scheme = builder.scheme;
            licenseUri = builder.licenseUri;
            licenseRequestHeaders = builder.licenseRequestHeaders;
            multiSession = builder.multiSession;
            playClearContentWithoutKey = builder.playClearContentWithoutKey;
            forceDefaultLicenseUri = builder.forceDefaultLicenseUri;
            forcedSessionTrackTypes = builder.forcedSessionTrackTypes;
            keySetId = builder.keySetId;
        }

        /**
         * The header map and the track-type list start null here, not empty as in the library's
         * builder.
         */
        public static final class Builder {
            public UUID scheme;
            public Uri licenseUri;
            public ImmutableMap licenseRequestHeaders;
            public boolean multiSession;
            public boolean playClearContentWithoutKey;
            public boolean forceDefaultLicenseUri;
            public ImmutableList forcedSessionTrackTypes;
            public byte[] keySetId;
        }
    }
}
