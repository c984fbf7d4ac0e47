/*
 * Contract for fragments exposing an animator, saved state, enter and exit hooks, and animation
 * status.
 */
package app.fragmentation;

import android.os.Bundle;

public interface AnimatedFragment {

    FragmentAnimator getFragmentState();

    void onSaveState(Bundle bundle);

    void onEnter();

    void onExit();

    boolean isAnimating();
}
