// Stand-in for a media library's Bundle-backed value, not served under this name: a creator rebuilds one.
package media;

import android.os.Bundle;

public interface Bundleable {
    interface Creator {
        Bundleable fromBundle(Bundle bundle);
    }
}
