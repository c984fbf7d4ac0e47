// Stand-in for the media player's renderers factory, not served under this name.
package media.player;

import android.content.Context;

public class RenderersFactory {
    public final Context context;

    public RenderersFactory(Context context) {
        this.context = context;
    }
}
