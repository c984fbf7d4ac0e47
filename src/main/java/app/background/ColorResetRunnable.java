package app.background;

import app.habit.dialogs.ColorPickerViewModel;

import habittracker.todolist.tickit.daily.planner.feature.create.HabitCreateActivity;

// Resets the colour picked on the habit creation screen to the first one.
public final class ColorResetRunnable implements Runnable {
    public final Object target;

    public ColorResetRunnable(Object target) {
        this.target = target;
    }

    @Override
    public final void run() {
        kotlin.reflect.KProperty<Object>[] props = HabitCreateActivity.delegates;
        ((ColorPickerViewModel) ((HabitCreateActivity) this.target).getViewModel()).selectedColorLive.setValue(0);
        return;
    }
}
