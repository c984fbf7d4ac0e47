// Stand-in for the media player's timed entry, not served under this name: its time in microseconds
// (C.TIME_UNSET when unknown).
package timeline;

public class TimedEntry {
    public long timeUs;
}
