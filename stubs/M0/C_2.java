// Stand-in for a media player listener contract, not served by any registry.
package M0;

public interface C_2 {
    void c(Q_2 state);

    // Told of new playback parameters.
    default void f(Object parameters) {
    }

    // Told when play-when-ready changes.
    default void Q(boolean playWhenReady, int reason) {
    }
}
