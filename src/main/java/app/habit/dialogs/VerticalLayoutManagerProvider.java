/*
 * A Kotlin Function0 that gives a new vertical, non-reversed LinearLayoutManager bound to the
 * built-in habit activity each time it is invoked.
 */
package app.habit.dialogs;

import androidx.recyclerview.widget.LinearLayoutManager;

import habittracker.todolist.tickit.daily.planner.feature.create.BuildInHabitActivity;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class VerticalLayoutManagerProvider implements Function0 {
    public final BuildInHabitActivity activity;

    public VerticalLayoutManagerProvider(BuildInHabitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        KProperty<Object>[] kPropertyArr = BuildInHabitActivity.delegatedProperties;

        // 1 is LinearLayoutManager.VERTICAL, and false keeps the items in normal top-to-bottom
        // order.
        return new LinearLayoutManager(activity, 1, false);
    }
}
