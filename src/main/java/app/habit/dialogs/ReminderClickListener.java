/*
 * Handles two taps on the habit edit screen, chosen by mode. Mode 0 opens an option picker seeded
 * with the current goal type. Any other mode edits the habit's end condition. End type 1 opens a
 * date popup with the stored end date. End type 2 opens a day-count picker. Any other end type
 * does nothing. Each dialog reports back through an activity-owned listener object.
 */
package app.habit.dialogs;

import android.view.View;

import habittracker.todolist.tickit.daily.planner.feature.create.DatePopup;
import habittracker.todolist.tickit.daily.planner.feature.create.HabitEditActivity;

import kotlin.reflect.KProperty;

public final class ReminderClickListener implements View.OnClickListener {
    public final int mode;
    public final HabitEditActivity activity;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                KProperty<Object>[] kPropertyArr = HabitEditActivity.delegates;

                // Determine current goal type, default to 0
                Integer currentType = ((HabitEditViewModel) activity.getViewModel()).goalType.getValue();
                int type = (currentType != null) ? currentType.intValue() : 0;

                // Create dialog with current type and set callback
                OptionPickerDialog dialog = new OptionPickerDialog(activity, type);
                // The callback keeps the activity, so the picked option goes back to the screen
                // that opened the dialog.
                dialog.callback = new HabitEditActivity.ActivityHolder(activity);
                dialog.show();
            }
            break;
            default: {
                KProperty<Object>[] kPropertyArr = HabitEditActivity.delegates;

                // Get current end type from ViewModel
                Integer endType = ((HabitEditViewModel) activity.getViewModel()).endType.getValue();

                if (endType != null && endType.intValue() == 1) {
                    // The end date is expected to be set here
                    Object endDateValue = ((HabitEditViewModel) activity.getViewModel()).endDate.getValue();
                    // The value is read as a Number and unboxed to a long in milliseconds form, as
                    // DatePopup takes it.
                    long endDate = ((Number) endDateValue).longValue();

                    // Create and show DatePopup with end date
                    DatePopup datePopup = new DatePopup(activity, endDate);
                    // EndDateListener gets the date chosen in the popup.
                    datePopup.listener = new HabitEditActivity.EndDateListener(activity);
                    datePopup.show();
                } else if ((endType =
                        ((HabitEditViewModel) activity.getViewModel()).endType.getValue()) != null && endType.intValue() == 2) {

                    // Get current end day count, default to 30
                    Integer dayCount = ((HabitEditViewModel) activity.getViewModel()).endDayCount.getValue();
                    int count = (dayCount != null) ? dayCount.intValue() : 30;

                    // Create and show CountPickerDialog2 with day count
                    CountPickerDialog2 countPicker = new CountPickerDialog2(activity, count);
                    // ActivityCell gets the day count chosen in the picker.
                    countPicker.listener = new HabitEditActivity.ActivityCell(activity);
                    countPicker.show();
                }
            }
            break;
        }
    }

    public ReminderClickListener(HabitEditActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

}
