// Stand-in for the media player's HLS playlist reloader, not served under this name: a playlist that reloads on request.
package app.media.hls;

public abstract class Refreshable {
    /** Set while a reload is due. */
    public boolean pendingRefresh;

    /** Reloads the playlist. */
    public abstract void refresh();
}
