/*
 * Calls `MedalResUtils.refreshMedal(false)` when run, the counterpart of the runnable that passes
 * true.
 */
package app.callbacks;

import habittracker.todolist.tickit.daily.planner.feature.main.MainActivity;
import habittracker.todolist.tickit.daily.planner.utils.MedalResUtils;
import kotlin.reflect.KProperty;

public final class MedalHideRunnable implements Runnable {
    @Override
    public final void run() {
        KProperty<Object>[] delegatedProperties = MainActivity.delegatedProperties;
        MedalResUtils.refreshMedal(false);
    }
}
