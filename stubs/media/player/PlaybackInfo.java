// Stand-in for the media player's playback info, not served under this name.
package media.player;

public class PlaybackInfo {
    public int playbackState = 1;
}
