/*
 * Bridges the picker dialog to a TimeOfDayView by turning a set hour and minute into a TimeValue
 * for the view's change listener.
 */
package habittracker.todolist.tickit.daily.planner.widget

import app.ui.TimeValue

class TimeChangeForwarder(val timeOfDayView: TimeOfDayView) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(
        hour: Int,
        minute: Int,
    ) {
        // If the view has no listener, the null check skips the call and the picked time is
        // dropped.
        timeOfDayView.onChangeTimeListener?.onTimeChanged(TimeValue(hour, minute))
    }
}
