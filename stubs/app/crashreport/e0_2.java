// Stand-in for the crash reporter's clock, not served by any registry.
package app.crashreport;

/** The current time in milliseconds. */
public interface e0_2 {
    long a();
}
