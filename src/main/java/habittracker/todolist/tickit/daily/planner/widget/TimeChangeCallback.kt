/*
 * Adapts a Kotlin lambda to TimeOfDayView.OnChangeTimeListener and passes each changed TimeValue
 * straight to it.
 */
package habittracker.todolist.tickit.daily.planner.widget

import app.ui.TimeValue

class TimeChangeCallback(val callback: (TimeValue) -> Unit) : TimeOfDayView.OnChangeTimeListener {
    override fun onTimeChanged(timeValue: TimeValue) {
        callback(timeValue)
    }
}
