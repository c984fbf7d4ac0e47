package app.callbacks;


import app.session.IapManager;
import dispatch.DialogToolbar;
import app.habits.ui.CalendarFragment;
import habittracker.todolist.tickit.daily.planner.feature.history.HabitDetailActivity;
import habittracker.todolist.tickit.daily.planner.feature.main.SettingsFragment;
import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment;
import habittracker.todolist.tickit.daily.planner.journey.ui.JourneyDetailActivity;

public final class DetailTitleAction implements Ia.l_2 {
    public final int type;

    public DetailTitleAction(final int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object o) {
        final int type = this.type;
        final DialogToolbar dialogToolbar = (DialogToolbar) o;
        switch (type) {
            case 0: {
                SettingsFragment.Companion companion = SettingsFragment.companion;
                Ja.k_2.f(dialogToolbar, IapManager.decodeString("", ""));
                dialogToolbar.applyPrimaryStyle();
                dialogToolbar.setTitle(2131887091);
                return va.j_2.a;
            }

            case 1: {
                int companionValue = TodayFragment.companionValue;
                Ja.k_2.f(dialogToolbar, IapManager.decodeString("", ""));

                dialogToolbar.applyPrimaryStyle();
                dialogToolbar.setTitle(2131887094);
                return va.j_2.a;
            }

            case 2: {
                Pa.g_2<Object>[] delegatedProperties = JourneyDetailActivity.delegatedProperties;
                Ja.k_2.f(dialogToolbar, IapManager.decodeString("", ""));

                dialogToolbar.applyPrimaryStyle();
                dialogToolbar.setTitle(2131887084);
                return va.j_2.a;
            }

            case 3: {
                int companionValue = CalendarFragment.companionValue;
                Ja.k_2.f(dialogToolbar, IapManager.decodeString("", ""));

                dialogToolbar.applyPrimaryStyle();
                dialogToolbar.setTitle(2131887017);
                return va.j_2.a;
            }

            default: {
                Pa.g_2<Object>[] delegatedProperties = HabitDetailActivity.delegatedProperties;
                Ja.k_2.f(dialogToolbar, IapManager.decodeString("", ""));

                dialogToolbar.applyPrimaryStyle();
                dialogToolbar.setTitle(2131887017);
                return va.j_2.a;
            }
        }
    }
}
