// Stand-in for the media player's load data, not served under this name.
package media.source;

public class MediaLoadData {
}
