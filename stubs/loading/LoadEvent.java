// Stand-in for the media player's load event, not served under this name.
package loading;

public class LoadEvent {
}
