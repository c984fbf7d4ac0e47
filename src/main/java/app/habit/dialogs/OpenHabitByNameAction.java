/*
 * A Kotlin Function0 that looks up a built-in habit by name and opens a screen from the caller's
 * activity. It collects every habit in HabitRules.habits whose name equals the stored name.
 * Exactly one match opens HabitEditActivity with that habit's id and type as extras. Otherwise
 * MainActivity is opened with two fixed integer extras.
 */
package app.habit.dialogs;

import android.content.Intent;

import habit.rules.HabitRules;
import habittracker.todolist.tickit.daily.planner.feature.create.BuildInHabitActivity;
import habittracker.todolist.tickit.daily.planner.feature.create.HabitEditActivity;
import habittracker.todolist.tickit.daily.planner.feature.main.MainActivity;
import habittracker.todolist.tickit.daily.planner.habitdata.model.Habit;
import app.session.IapManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import java.util.ArrayList;

public final class OpenHabitByNameAction implements Function0 {
    public final BuildInHabitActivity activity;
    public final String name;

    public OpenHabitByNameAction(BuildInHabitActivity activity, String name) {
        this.activity = activity;
        this.name = name;
    }

    @Override
    public final Object invoke() {
        KProperty<Object>[] kPropertyArr = BuildInHabitActivity.delegatedProperties;

        BuildInHabitActivity buildInHabitActivity = activity;
        ArrayList habits = HabitRules.habits;
        ArrayList<Object> matches = new ArrayList<>();
        // Intrinsics.areEqual compares names with equals and treats two nulls as equal, so a null
        // name matches habits that have null names.
        for (Object obj : habits) {
            if (Intrinsics.areEqual(((Habit) obj).getName(), name))
                matches.add(obj);
        }

        // Only a single unique match opens the editor. Duplicates are treated the same as no
        // match.
        if (matches.size() == 1) {
            Habit habit = (Habit) matches.get(0);
            Intent intent = new Intent(buildInHabitActivity, HabitEditActivity.class);
            intent.putExtra(IapManager.decodeString("", ""), habit.getId());
            intent.putExtra(IapManager.decodeString("", ""), habit.getType());
            buildInHabitActivity.startActivity(intent);
        } else {
            // Reached when there are zero matches or more than one.
            Intent intent2 = new Intent(buildInHabitActivity, MainActivity.class);
            intent2.putExtra(IapManager.decodeString("", ""), 2);
            intent2.putExtra(IapManager.decodeString("", ""), 1);
            buildInHabitActivity.startActivity(intent2);
        }
        return Unit.INSTANCE;
    }
}
