/*
 * Holds the day-parts screen's root and its four TimeOfDayView rows for morning, afternoon,
 * evening and night, all passed in by the caller.
 */
package databinding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import habittracker.todolist.tickit.daily.planner.widget.TimeOfDayView

/** The day-parts screen: where morning, afternoon, evening and night begin. */
class ActivityTimeOfDayBinding(
    private val rootView: ConstraintLayout,
    @JvmField val afternoonView: TimeOfDayView,
    @JvmField val nightView: TimeOfDayView,
    @JvmField val eveningView: TimeOfDayView,
    @JvmField val morningView: TimeOfDayView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
