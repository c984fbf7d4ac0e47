package app.habit.dialogs

import app.support.StringUtils
import habittracker.todolist.tickit.daily.planner.feature.create.HabitEditActivity
import habittracker.todolist.tickit.daily.planner.widget.TimePickerDialog

class ReminderTimeListener(private val activity: HabitEditActivity) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(hourOfDay: Int, minute: Int) {
        (activity.viewModel as RepeatViewModel).reminder?.setHour(hourOfDay)
        (activity.viewModel as RepeatViewModel).reminder?.setMinute(minute)
        activity.binding.layoutReminder.tvReminderTime.setText(
            StringUtils.formatTime(
                hourOfDay, minute
            )
        )
    }
}
