// Stand-in for the media player's listener contract, not served under this name.
package media.common;

public interface PlayerListener {
    void onPlaybackStateChanged(int playbackState);

    void onMetadataChanged(Object metadata);

    default void onLoadingStateChanged(boolean loading) {
    }

    default void onParametersChanged(media.PlaybackSettings settings) {
    }
}
