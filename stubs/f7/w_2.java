// Stand-in for the session library's session event, not served by any registry.
package f7;

/** A session event to send; its fields are written by the session library. */
public class w_2 extends sessions.SessionEvent {
}
