/*
 * Contract for mapping a stack trace array to another array.
 */
package app.work;

public interface StackTraceFilter
{
    StackTraceElement[] filterStackTrace(StackTraceElement[] stackTrace);
}
