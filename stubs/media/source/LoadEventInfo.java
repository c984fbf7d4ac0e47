// Stand-in for the media player's load event info, not served under this name.
package media.source;

public class LoadEventInfo {
}
