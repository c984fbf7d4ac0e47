/*
 * Handles taps for two controls on the habit edit screen, and the constructor's mode picks which
 * one. Mode 0 sets the reminder type to 0. Any other mode opens a goal picker that matches the
 * view model's goal type.
 */
package app.habit.dialogs;

import android.view.View;

import habittracker.todolist.tickit.daily.planner.feature.create.HabitEditActivity;

import kotlin.reflect.KProperty;

public final class HabitEditPickerClickListener implements View.OnClickListener {
    public final int mode;
    public final HabitEditActivity activity;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                KProperty<Object>[] kPropertyArr = HabitEditActivity.delegates;
                activity.setReminderType(0);
            }
            break;
            default: {
                KProperty<Object>[] kPropertyArr = HabitEditActivity.delegates;
                // Goal type 1 opens the minute picker, seeded with pageIndex. Goal type 2 opens
                // the count picker, seeded with pageCount. A null or any other type does nothing.
                if (((HabitEditViewModel) activity.getViewModel()).goalType.getValue() != null &&
                        ((HabitEditViewModel) activity.getViewModel()).goalType.getValue().intValue() == 1) {
                    MinutePickerDialog dialog = new MinutePickerDialog(activity,
                            ((HabitEditViewModel) activity.getViewModel()).pageIndex);
                    // The result listener is attached before show(), so the dialog has it from its
                    // first interaction.
                    dialog.listener = new HabitEditActivity.ActivityReference(activity);
                    dialog.show();
                } else if (((HabitEditViewModel) activity.getViewModel()).goalType.getValue() != null
                        && ((HabitEditViewModel) activity.getViewModel()).goalType.getValue().intValue() == 2) {
                    CountPickerDialog dialog = new CountPickerDialog(activity,
                            ((HabitEditViewModel) activity.getViewModel()).pageCount);
                    dialog.callback = new HabitEditActivity.ActivityBox(activity);
                    dialog.show();
                }
            }
            break;
        }
    }

    public HabitEditPickerClickListener(HabitEditActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

}
