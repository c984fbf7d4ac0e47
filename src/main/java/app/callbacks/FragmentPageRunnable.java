/*
 * Wraps one call for later execution: when run, it asks the stored TodayFragment to show the toast
 * message for the stored position.
 */
package app.callbacks;

import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment;

public final class FragmentPageRunnable implements Runnable {
    public final TodayFragment fragment;
    public final int position;

    public FragmentPageRunnable(TodayFragment todayFragment, int i) {
        this.fragment = todayFragment;
        this.position = i;
    }

    @Override
    public final void run() {
        this.fragment.showToastMessage(this.position);
    }
}
