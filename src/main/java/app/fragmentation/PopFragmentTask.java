package app.fragmentation;

import app.signin.TaskDispatcher;

import androidx.fragment.app.M_2;
import androidx.fragment.app.y_2;

import E4.Z_2;

public final class PopFragmentTask extends kb.a_2 {

    public final TaskDispatcher dispatcher;

    public final y_2 manager;

    public PopFragmentTask(TaskDispatcher dispatcher, y_2 fm, y_2 m) {
        super(1);
        this.dispatcher = dispatcher;
        this.manager = fm;
        this.a = m;
    }

    @Override
    public final void a() {
        dispatcher.getClass();

        y_2 fm = this.manager;
        TaskDispatcher.logSaveStateWarning(fm, "pop()");

        M_2.a(fm, new Z_2(fm, 2));

        try {
            AnimatedFragment fragmentManager = FragmentUtils.findTopFragment(fm);

            if (fragmentManager == null) {
                return;
            }

            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fm);
            transaction.f = 8194;
            transaction.i((androidx.fragment.app.f_2) fragmentManager);
            transaction.e(true, true);
        } catch (Exception ex) {
            // Silently catch any exceptions
        }
    }

}
