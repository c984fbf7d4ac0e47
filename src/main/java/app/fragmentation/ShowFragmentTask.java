package app.fragmentation;

import app.signin.TaskDispatcher;

import androidx.fragment.app.K_2;
import androidx.fragment.app.y_2;

import ui.base.HostedFragment;

public final class ShowFragmentTask extends kb.a_2 {

    public final TaskDispatcher dispatcher;

    public final y_2 manager;

    public final HostedFragment fromFragment;

    public final HostedFragment toFragment;

    public ShowFragmentTask(TaskDispatcher dispatcher, y_2 fm, HostedFragment fromFrag, HostedFragment toFrag) {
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

        if (fromFrag == toFrag) {
            return;
        }

        y_2 fm = this.manager;
        fm.getClass();

        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fm);

        y_2 fromManager = fromFrag.D;
        if (fromManager != null && fromManager != transaction.r) {
            throw new IllegalStateException(
                "Cannot show Fragment attached to a different FragmentManager. " +
                "Fragment " + fromFrag.toString() + " is already attached to a FragmentManager.");
        }

        transaction.b(new K_2.a_2(5, fromFrag));
        transaction.h(toFrag);
        TaskDispatcher.logSaveStateWarning(fm, "commit()");
        transaction.e(true, true);
    }

}
