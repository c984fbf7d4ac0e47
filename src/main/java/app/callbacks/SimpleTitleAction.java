package app.callbacks;


import app.session.IapManager;
import dispatch.DialogToolbar;
import habittracker.todolist.tickit.daily.planner.feature.create.HabitEditActivity;
import habittracker.todolist.tickit.daily.planner.feature.debug.DebugActivity;
import habittracker.todolist.tickit.daily.planner.feature.main.SettingsFragment;

public final class SimpleTitleAction implements Ia.l_2 {
    public final int type;

    public SimpleTitleAction(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object obj) {
        final int type = this.type;
        final DialogToolbar dialogToolbar = (DialogToolbar) obj;

        switch (type) {
            case 0: {
                SettingsFragment.Companion companion = SettingsFragment.companion;
                Ja.k_2.f(dialogToolbar, IapManager.decodeString("", ""));
                dialogToolbar.applyPrimaryStyle();
                dialogToolbar.setTitle(2131886777);
                return va.j_2.a;
            }
            case 1: {
                Pa.g_2<Object>[] kPropertyArr = HabitEditActivity.delegates;
                Ja.k_2.f(dialogToolbar, IapManager.decodeString("", ""));
                dialogToolbar.setIcon(2131231456);
                dialogToolbar.setTitle(2131886922);
                return va.j_2.a;
            }
            default: {
                Pa.g_2<Object>[] kPropertyArr = DebugActivity.delegatedProperties;
                Ja.k_2.f(dialogToolbar, IapManager.decodeString("", ""));
                dialogToolbar.applySecondaryStyle();
                dialogToolbar.setTitle(2131886960);
                return va.j_2.a;
            }
        }
    }
}
