package app.fragmentation;

/**
 * A fragment that a {@link TransitionState} loads, shows and hides.
 */
public interface SupportFragment {

    /** Offers the back event to the fragment; true when the fragment took it. */
    default boolean prepare() {
        return false;
    }
}
