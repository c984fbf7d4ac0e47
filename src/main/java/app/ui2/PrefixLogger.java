/*
 * Logger that tags each message with a hierarchical path prefix. withPrefix and indexed return new
 * loggers sharing the same EventLogger and enabled flag, extending the path with ".name" or "[n]".
 * The info and warn calls format the message from the prefix and optional details, then send it
 * with a second argument of 0 for info or 1 for warn.
 */
package app.ui2;

import app.util.JvmMethodCallKt;

public final class PrefixLogger {
    public static final PrefixLogger EMPTY = new PrefixLogger(EventLogger.DEFAULT, "", false);
    public final String prefix;
    public final EventLogger logger;
    public final boolean enabled;

    public PrefixLogger(EventLogger logger, String prefix, boolean enabled) {
        this.logger = logger;
        this.prefix = prefix;
        this.enabled = enabled;
    }

    public final PrefixLogger withPrefix(String newPrefix) {
        // "net" plus "http" gives "net.http"; an empty prefix yields just "http" with no leading
        // dot.
        String combined = this.prefix.isEmpty() ? newPrefix : JvmMethodCallKt.concat3(this.prefix, ".", newPrefix);
        return new PrefixLogger(this.logger, combined, this.enabled);
    }

    public final PrefixLogger indexed(int index) {
        // "net" with index 2 gives "net[2]"; an empty prefix gives "[2]".
        String indexed = prefix + "[" + index + "]";
        return new PrefixLogger(logger, indexed, enabled);
    }

    public final void info(int code) {
        logger.log(0, 0, formatMessage(""), code);
    }

    public final void infoWithMessage(int code, String details) {
        logger.log(0, 0, formatMessage(details), code);
    }

    public final void warn(int code) {
        logger.log(0, 1, formatMessage(""), code);
    }

    public final void warnWithMessage(int code, String details) {
        logger.log(0, 1, formatMessage(details), code);
    }

    public final String formatMessage(String details) {
        // "net" with details "timeout" gives "net: timeout"; without details only the prefix is
        // sent.
        if (details.isEmpty()) return this.prefix;
        else return JvmMethodCallKt.concat3(prefix, ": ", details);
    }
}
