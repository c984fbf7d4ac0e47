/*
 * Immutable holder for one boolean flag that is fixed at construction.
 */
package app.wrapper;

public final class FlagHolder {
    public final boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
