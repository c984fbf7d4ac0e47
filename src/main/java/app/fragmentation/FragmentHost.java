/*
 * Host contract that exposes the shared transition state, a reset action and a helper.
 */
package app.fragmentation;

public interface FragmentHost {

    TransitionState getState();

    void reset();

    gb.b_2 getHelper();
}
