package app.fragmentation;

import app.signin.TaskDispatcher;
import app.actions.TransactionAction;

/**
 * Offers the back event to the top visible fragment, falling back to the host.
 */
public final class ShowRootTask extends TransactionAction {

    public final TransitionState state;

    public ShowRootTask(TransitionState state) {
        super(3);
        this.state = state;
    }

    @Override
    public final void a() {
        if (!state.ready) {
            state.ready = true;
        }

        // Find the top-most visible fragment
        AnimatedFragment root = FragmentUtils.findTopChild(state.exitStack.getSupportFragmentManager(), null);
        state.handlerHelper.getClass();

        if (TaskDispatcher.checkFragmentStack(root)) {
            return;
        }

        // Let the host handle it when the fragment did not
        state.enterStack.reset();
    }
}
