package app.fragmentation;

import app.signin.TaskDispatcher;

import android.os.Bundle;

import androidx.fragment.app.y_2;

public final class PushFragmentsTask extends kb.a_2 {

    public final TaskDispatcher rootDispatcher;

    public final y_2 manager;

    public final AnimatedFragment[] fragments;

    public PushFragmentsTask(TaskDispatcher rootDispatcher, y_2 manager, AnimatedFragment[] fragments) {
        super(4);
        this.rootDispatcher = rootDispatcher;
        this.manager = manager;
        this.fragments = fragments;
    }

    @Override
    public final void a() {
        y_2 fm = this.manager;
        fm.getClass();

        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fm);

        for (int i = 0; i < this.fragments.length; i++) {
            androidx.fragment.app.f_2 fragment = (androidx.fragment.app.f_2) this.fragments[i];

            rootDispatcher.getClass();

            Bundle args = fragment.p;
            if (args == null) {
                args = new Bundle();
                fragment.c0(args);
            }

            int i2 = 1;
            args.putInt("fragmentation_arg_root_status", i2);

            Bundle args2 = ((androidx.fragment.app.f_2) this.fragments[i]).p;
            if (args2 == null) {
                args2 = new Bundle();
                fragment.c0(args2);
            }

            args2.putInt("fragmentation_arg_container", 2131362253);

            androidx.fragment.app.f_2 fragmentToAdd = (androidx.fragment.app.f_2) this.fragments[i];
            Class fragmentClass = fragmentToAdd.getClass();
            String fragmentClassName = fragmentClass.getName();
            transaction.f(2131362253, fragmentToAdd, fragmentClassName, 1);

            if (i != 0) {
                androidx.fragment.app.f_2 fragmentToHide = (androidx.fragment.app.f_2) this.fragments[i];
                transaction.h(fragmentToHide);
            }
        }

        rootDispatcher.getClass();
        TaskDispatcher.logSaveStateWarning(fm, "commit()");
        transaction.e(true, true);
    }
}
