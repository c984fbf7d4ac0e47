package app.fragmentation;

/**
 * A fragment that a {@link TransitionState} loads, shows and hides.
 */
public interface SupportFragment {
}
