/*
 * Calls MedalResUtils.refreshMedal with false each time it runs, on whatever thread executes it.
 */
package app.callbacks;

import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment;
import habittracker.todolist.tickit.daily.planner.utils.MedalResUtils;

public final class MedalResRefresher implements Runnable {

    @Override
    public final void run() {

        MedalResUtils.refreshMedal(false);
    }
}
