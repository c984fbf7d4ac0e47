// Stand-in for the media player's track selection parameters, not served under this name.
package media;

public class PlaybackSettings {
}
