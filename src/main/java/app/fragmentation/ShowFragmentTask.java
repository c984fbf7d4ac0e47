/*
 * Runs one transaction on the stored manager that shows fromFragment and hides toFragment,
 * committing with state loss allowed. Nothing happens when both references are the same fragment.
 */
package app.fragmentation;

import app.signin.TaskDispatcher;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import app.actions.TransactionAction;

import ui.base.HostedFragment;

public final class ShowFragmentTask extends TransactionAction {

    public final TaskDispatcher dispatcher;

    public final FragmentManager manager;

    public final HostedFragment fromFragment;

    public final HostedFragment toFragment;

    public ShowFragmentTask(TaskDispatcher dispatcher, FragmentManager fm, HostedFragment fromFrag, HostedFragment toFrag) {
        super();
        this.dispatcher = dispatcher;
        this.manager = fm;
        this.fromFragment = fromFrag;
        this.toFragment = toFrag;
    }

    @Override
    public final void a() {
        dispatcher.getClass();

        HostedFragment fromFrag = this.fromFragment;
        HostedFragment toFrag = this.toFragment;

        // Showing and hiding the same fragment would conflict, so this case is skipped.
        if (fromFrag == toFrag) {
            return;
        }

        FragmentManager fm = this.manager;
        // getClass() only forces a NullPointerException when the manager is null.
        fm.getClass();

        FragmentTransaction transaction = fm.beginTransaction();

        // Only an added fragment has a parent manager, so a fragment that is not added passes this
        // check.
        FragmentManager fromManager = fromFrag.isAdded() ? fromFrag.getParentFragmentManager() : null;
        if (fromManager != null && fromManager != fm) {
            // A fragment already attached to a different manager cannot take part in this
            // manager's transaction.
            throw new IllegalStateException(
                "Cannot show Fragment attached to a different FragmentManager. " +
                "Fragment " + fromFrag.toString() + " is already attached to a FragmentManager.");
        }

        transaction.show(fromFrag);
        transaction.hide(toFrag);
        TaskDispatcher.logSaveStateWarning(fm, "commit()");
        transaction.commitAllowingStateLoss();
    }

}
