// Stand-in for a media player's bundle contract, not served under this name: the media.Bundleable type, whose creator is called e.
package M0;

import android.os.Bundle;

import media.Bundleable;

public interface g_2 extends Bundleable {
    /** Rebuilds a value from its Bundle. */
    interface a_2 extends Bundleable.Creator {
        g_2 e(Bundle bundle);

        @Override
        default Bundleable fromBundle(Bundle bundle) {
            return e(bundle);
        }
    }
}
