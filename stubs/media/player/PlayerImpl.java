// Stand-in for the media player, not served under this name: the looper its playback runs on.
package media.player;

import android.os.Looper;

public class PlayerImpl {
    public final Looper playbackLooper;

    public PlayerImpl(Looper playbackLooper) {
        this.playbackLooper = playbackLooper;
    }
}
