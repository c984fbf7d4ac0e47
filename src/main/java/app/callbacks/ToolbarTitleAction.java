package app.callbacks;


import app.session.IapManager;
import dispatch.DialogToolbar;
import habittracker.todolist.tickit.daily.planner.feature.main.SettingsFragment;

public final class ToolbarTitleAction implements Ia.l_2 {

    public final int type;

    public ToolbarTitleAction(final int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object o) {
        final int type = this.type;
        final DialogToolbar dialogToolbar = (DialogToolbar) o;
        switch (type) {
            case 0: {
                final SettingsFragment.Companion companion = SettingsFragment.companion;
                Ja.k_2.f(dialogToolbar, IapManager.decodeString("", ""));

                dialogToolbar.applyPrimaryStyle();
                dialogToolbar.setTitle(2131887085);
                return va.j_2.a;
            }

            case 1: {
                Ja.k_2.f(dialogToolbar, IapManager.decodeString("", ""));

                dialogToolbar.applySecondaryStyle();
                dialogToolbar.setTitle(2131886960);
                return va.j_2.a;
            }

            default: {
                Ja.k_2.f(dialogToolbar, IapManager.decodeString("", ""));

                dialogToolbar.applySecondaryStyle();
                dialogToolbar.setTitle(2131886430);
                return va.j_2.a;
            }
        }
    }
}
