/*
 * Describes one log entry (message, code, level, timestamp) and routes reports about it to its
 * LogHandler. report passes this entry plus a level, code and detail string to the handler;
 * reportCode is a shortcut for a fixed level with no details.
 */
package app.ui2;

public final class LogEntry {
    /**
     * Shared placeholder entry built with DEFAULT handlers.
     */
    public static final LogEntry EMPTY = new LogEntry("", -1, 999, 0, LogHandlers.DEFAULT);
    public final Integer code;
    public final String message;
    public final int level;
    public final int timestamp;
    public int flags;
    public String tag;
    public final LogHandler handler;

    public LogEntry(String message, Integer code, int level, int timestamp, LogHandler handler) {
        this.message = message;
        this.code = code;
        this.level = level;
        this.timestamp = timestamp;
        this.handler = handler;
    }

    public final void report(int level, int code, String details) {
        handler.handle(this, level, code, details);
    }

    public final void reportCode(int errorCode) {
        // Always reports at level 3 with a null details string.
        report(3, errorCode, null);
    }
}
