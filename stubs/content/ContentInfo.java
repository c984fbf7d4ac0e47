// Stand-in for the support library's content payload, not public API under this name: clip, source, link and extras.
package content;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public class ContentInfo {
    public final ClipData clip;
    public final int source;
    public final Uri linkUri;
    public final Bundle extras;

    public ContentInfo(ClipData clip, int source, Uri linkUri, Bundle extras) {
        this.clip = clip;
        this.source = source;
        this.linkUri = linkUri;
        this.extras = extras;
    }

    public interface BuilderCompat {
        void setLinkUri(Uri uri);
        void setExtras(Bundle extras);
        ContentInfo build();
    }

    public static class BuilderCompatImpl implements BuilderCompat {
        public ClipData clip;
        public int source;
        public Uri linkUri;
        public Bundle extras;

        @Override public void setLinkUri(Uri uri) { linkUri = uri; }
        @Override public void setExtras(Bundle extras) { this.extras = extras; }
        /**
         * build() here checks nothing, unlike the support library, whose builder rejects a null
         * clip and a source out of range.
         */
        @Override public ContentInfo build() { return new ContentInfo(clip, source, linkUri, extras); }
    }

    public static final class PlatformBuilder extends BuilderCompatImpl {
        public PlatformBuilder(ClipData clip, int source) {
            this.clip = clip;
            this.source = source;
        }
    }
}
