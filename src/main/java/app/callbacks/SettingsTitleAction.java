package app.callbacks;


import app.session.IapManager;
import dispatch.DialogToolbar;
import habittracker.todolist.tickit.daily.planner.feature.main.SettingsFragment;
import habittracker.todolist.tickit.daily.planner.music_lib.ui.MusicSettingActivity;

public final class SettingsTitleAction implements Ia.l_2 {
    public final int type;

    public SettingsTitleAction(final int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object o) {
        switch (type) {
            case 0: {
                DialogToolbar bar = (DialogToolbar) o;
                SettingsFragment.Companion companion = SettingsFragment.companion;
                Ja.k_2.f(bar, IapManager.decodeString("", ""));
                bar.applySecondaryStyle();
                bar.setTitle(2131886430);
                return va.j_2.a;
            }

            case 1: {
                DialogToolbar bar = (DialogToolbar) o;
                Ja.k_2.f(bar, IapManager.decodeString("", ""));
                bar.applySecondaryStyle();
                bar.setTitle(2131886937);
                return va.j_2.a;
            }

            case 2: {
                DialogToolbar bar = (DialogToolbar) o;
                MusicSettingActivity.Companion companion = MusicSettingActivity.companion;
                Ja.k_2.f(bar, IapManager.decodeString("", ""));
                bar.applySecondaryStyle();
                bar.setTitle(2131886430);
                return va.j_2.a;
            }

            default: {
                ((Boolean) o).booleanValue();
                return va.j_2.a;
            }
        }
    }
}
