// Stand-in for the media player's playback state, not served under this name.
package player;

public class PlaybackState {
    public boolean loading;
    public Object errorInfo;
}
