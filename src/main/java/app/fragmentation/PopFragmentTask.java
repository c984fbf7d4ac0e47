/*
 * Pops the given manager's back stack unless its state is already saved. It then removes the
 * fragment of the top AnimatedFragment back-stack entry with a close transition, committing with
 * state loss allowed. Any exception from the removal is swallowed.
 */
package app.fragmentation;

import app.signin.TaskDispatcher;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import app.actions.TransactionAction;

public final class PopFragmentTask extends TransactionAction {

    public final TaskDispatcher dispatcher;

    public final FragmentManager manager;

    public PopFragmentTask(TaskDispatcher dispatcher, FragmentManager fm, FragmentManager m) {
        super(1);
        this.dispatcher = dispatcher;
        this.manager = fm;
        this.a = m;
    }

    @Override
    public final void a() {
        // getClass() only forces a NullPointerException when the dispatcher is null.
        dispatcher.getClass();

        FragmentManager fm = this.manager;
        TaskDispatcher.logSaveStateWarning(fm, "pop()");

        // popBackStack only enqueues the pop, so the lookup below reads the back stack as it
        // stands before that pop runs.
        if (!fm.isStateSaved()) fm.popBackStack();

        try {
            AnimatedFragment fragmentManager = FragmentUtils.findTopFragment(fm);

            if (fragmentManager == null) {
                return;
            }

            FragmentTransaction transaction = fm.beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
            transaction.remove((Fragment) fragmentManager);
            // Allowing state loss lets this commit go ahead even after the state has been saved.
            transaction.commitAllowingStateLoss();
        } catch (Exception ex) {
            // Silently catch any exceptions
        }
    }

}
