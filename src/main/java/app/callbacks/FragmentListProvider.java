/*
 * Supplies, as a Kotlin no-argument function, either the three tab fragments of the statistics
 * pager (kind 0) or, for any other kind, the application context. Every call to invoke builds new
 * fragment instances, so a caller that needs one shared list must keep the first result.
 */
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

    /** The tab fragments of the statistics pager. */
    public FragmentListProvider(Object owner) {
        // The owner argument is ignored, so this constructor always selects kind 0.
        this(0);
    }

    @SuppressWarnings("unchecked")
    public final java.util.List<androidx.fragment.app.Fragment> fragmentList() {
        // Only kind 0 returns a list; for any other kind the cast of the application context to
        // List throws ClassCastException.
        return (java.util.List<androidx.fragment.app.Fragment>) invoke();
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Tab fragments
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
