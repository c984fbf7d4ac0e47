package app.media;

import java.util.List;

/** Events placed on a timeline: their times, and the entries that stand at a time. */
public interface TimedEvents {
    long getEventTime(int index);

    List getEntries(long time);

    int getEventCount();

    int getNextEventIndex(long time);
}
