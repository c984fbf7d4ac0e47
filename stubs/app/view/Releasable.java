// Stand-in for an ad SDK view contract, not served by any registry.
package app.view;

public interface Releasable {
    void setReleased(boolean released);
}
