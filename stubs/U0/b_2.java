// Stand-in for a media player's analytics listener, not served under this name.
package U0;

public interface b_2 {
    /** Told of a new player state. */
    default void c(M0.Q_2 state) {
    }

    /** The time and position an event happened at. */
    class a_2 {
    }
}
