/*
 * Each subclass fixes, through a selector lambda, which of the view model's four reminder
 * `LiveData` it edits. Every subclass takes both a picked time (hour and minute) and picked week
 * days (`repeatFlag`), and both go through `update`. `update` changes the current `HabitReminder`
 * in place, republishes it and marks the view model as changed.
 */
package app.handler

import androidx.lifecycle.MutableLiveData
import app.ui.WeekDaysDialog
import habittracker.todolist.tickit.daily.planner.feature.me.ReminderActivity
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitReminder
import habittracker.todolist.tickit.daily.planner.widget.TimePickerDialog

/** Writes a picked time or picked week days into one of the reminder screen's four reminders. */
abstract class ReminderEditListener(
    private val activity: ReminderActivity,
    private val reminder: (ReminderViewModel) -> MutableLiveData<HabitReminder>,
) : TimePickerDialog.OnTimeSetListener, WeekDaysDialog.WeekChooseListener {

    /**
     * Reads the view model from the activity on every call rather than keeping it, so the listener
     * can outlive one view model instance.
     */
    private fun update(change: HabitReminder.() -> Unit) {
        val viewModel = activity.getViewModel()
        val data = reminder(viewModel)
        // If the reminder has not been loaded yet, the pick is dropped and `changed` is left
        // untouched.
        val current = data.value ?: return
        current.change()
        // Setting the same object back still notifies observers, because `LiveData.setValue`
        // always dispatches. As a `setValue` call, it must run on the main thread.
        data.value = current
        viewModel.changed = true
    }

    override fun onTimeSet(hour: Int, minute: Int) = update {
        this.hour = hour
        this.minute = minute
    }

    override fun onDaysSelected(weekFlag: Int) = update { repeatFlag = weekFlag }
}

class FirstReminderTimeListener(activity: ReminderActivity) : ReminderEditListener(activity, { it.firstReminder })
class SecondReminderTimeListener(activity: ReminderActivity) : ReminderEditListener(activity, { it.secondReminder })
class ThirdReminderTimeListener(activity: ReminderActivity) : ReminderEditListener(activity, { it.thirdReminder })
/**
 * Targets the fourth reminder, despite having no ordinal in its name.
 */
class ReminderTimeListener(activity: ReminderActivity) : ReminderEditListener(activity, { it.fourthReminder })
class FirstReminderRepeatListener(activity: ReminderActivity) : ReminderEditListener(activity, { it.firstReminder })
class SecondReminderRepeatListener(activity: ReminderActivity) : ReminderEditListener(activity, { it.secondReminder })
class ThirdReminderRepeatListener(activity: ReminderActivity) : ReminderEditListener(activity, { it.thirdReminder })
