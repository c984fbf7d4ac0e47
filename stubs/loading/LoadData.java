// Stand-in for the media player's loaded-media description, not served under this name.
package loading;

public class LoadData {
}
