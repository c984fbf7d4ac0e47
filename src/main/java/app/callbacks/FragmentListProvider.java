package app.callbacks;

import habittracker.todolist.tickit.daily.planner.feature.history.MedalFragment;

import app.habits.ui.AllHabitsFragment;
import app.habits.ui.CalendarFragment;
import app.util.AppUtils;

import java.util.ArrayList;

public final class FragmentListProvider implements kotlin.jvm.functions.Function0 {

    public final int kind;

    public FragmentListProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Tab fragments
                int initialTab = Day.INITIAL_TAB;
                ArrayList fragments = new ArrayList();
                fragments.add(new CalendarFragment());
                fragments.add(new AllHabitsFragment());
                fragments.add(new MedalFragment());
                return fragments;
            }
            default: {
                return AppUtils.getAppContext();
            }
        }
    }
}
