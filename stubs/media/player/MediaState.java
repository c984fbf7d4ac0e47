// Stand-in for the media player's state, not served under this name.
package media.player;

public class MediaState {
    public Object metadata;
}
