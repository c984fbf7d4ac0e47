/*
 * A Kotlin Function0 that, when invoked, asks the built-in habit activity to open its editor for
 * the stored built-in habit.
 */
package app.habit.dialogs;

import habittracker.todolist.tickit.daily.planner.feature.create.BuildInHabitActivity;
import habittracker.todolist.tickit.daily.planner.habitmaterial.entity.BuildInHabit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class SaveBuildInHabitAction implements Function0 {
    public final BuildInHabitActivity activity;
    public final BuildInHabit habit;

    public SaveBuildInHabitAction(BuildInHabitActivity activity, BuildInHabit habit) {
        this.activity = activity;
        this.habit = habit;
    }

    @Override
    public final Object invoke() {
        BuildInHabitActivity buildInHabitActivity = activity;
        KProperty<Object>[] kPropertyArr = BuildInHabitActivity.delegatedProperties;
        // Activity and habit are fixed at construction, so each invoke opens the same habit.
        buildInHabitActivity.openEditor(habit);
        return Unit.INSTANCE;
    }
}
