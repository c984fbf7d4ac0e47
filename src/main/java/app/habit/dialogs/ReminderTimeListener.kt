/*
 * Receives a time from the habit edit screen's picker, stores the hour and minute on the view
 * model's reminder if there is one, and shows the formatted time in the button row.
 */
package app.habit.dialogs

import app.support.StringUtils
import habittracker.todolist.tickit.daily.planner.feature.create.HabitEditActivity
import habittracker.todolist.tickit.daily.planner.widget.TimePickerDialog

class ReminderTimeListener(private val activity: HabitEditActivity) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(hourOfDay: Int, minute: Int) {
        activity.viewModel.reminder?.setHour(hourOfDay)
        activity.viewModel.reminder?.setMinute(minute)
        // The label is updated even when reminder is null, because only the two setters are
        // skipped.
        activity.binding.buttonRow.timeText.setText(
            StringUtils.formatTime(
                hourOfDay, minute
            )
        )
    }
}
