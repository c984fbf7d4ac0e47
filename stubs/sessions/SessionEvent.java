// Stand-in for the session library's session event, not served by any registry.
package sessions;

public class SessionEvent {
}
