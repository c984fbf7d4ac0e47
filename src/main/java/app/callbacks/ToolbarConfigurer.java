package app.callbacks;

import dispatch.DialogToolbar;
import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment;

import app.session.IapManager;

public final class ToolbarConfigurer implements Ia.l_2 {

    public final int titleRes;

    public ToolbarConfigurer(int titleRes) {
        this.titleRes = titleRes;
    }

    @Override
    public final Object invoke(Object param) {
        DialogToolbar toolbar = (DialogToolbar) param;
        int initialPage = TodayFragment.INITIAL_PAGE;
        Ja.k_2.f(toolbar, IapManager.decodeString("", ""));
        toolbar.prepare();
        toolbar.setTitle(titleRes);
        return va.j_2.a;
    }
}
