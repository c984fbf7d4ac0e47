/*
 * A compound view for one part of the day. It inflates its layout, fills its title and time texts
 * from XML attributes, and makes its time row clickable. setTimeRange later writes a range built
 * with formatTime and copies the start into timeValue, which begins at the current clock time.
 * Picked times reach the view from outside through onChangeTimeListener. TimeChangeForwarder calls
 * that listener, and TimeChangeCallback can implement it.
 */
package habittracker.todolist.tickit.daily.planner.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.handler.MultiClickListener
import app.session.IapManager
import app.ui.TimeValue
import habittracker.todolist.tickit.daily.planner.R
import java.util.Calendar
import java.util.Locale

class TimeOfDayView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs, 0, 0) {
    val titleView: TextView
    val startTimeView: TextView
    val endTimeView: TextView
    val actionView: TextView
    val indicatorView: View
    val timeContainer: ConstraintLayout

    var hour: Int = 0
    var minute: Int = 0

    /** The hours the time picker offers for this part of the day. */
    @JvmField
    var minHour: Int = 0
    @JvmField
    var maxHour: Int = 23

    /**
     * Internal, so TimeChangeForwarder in the same module can read it directly. It is set through
     * setOnChangeTimeListener and stays null until then.
     */
    internal var onChangeTimeListener: OnChangeTimeListener? = null

    fun setOnChangeTimeListener(listener: OnChangeTimeListener) {
        this.onChangeTimeListener = listener
    }

    /**
     * Shows "start - end" in startTimeView and makes it visible, copies the start into timeValue,
     * and puts the start time alone into endTimeView. For example, (6, 0, 11, 30) gives
     * formatTime(6, 0) + " - " + formatTime(11, 30) and stores 6:00 in timeValue.
     */
    fun setTimeRange(startHour: Int, startMinute: Int, endHour: Int, endMinute: Int) {
        startTimeView.text = "${formatTime(startHour, startMinute)} - ${formatTime(endHour, endMinute)}"
        startTimeView.visibility = VISIBLE
        timeValue.hour = startHour
        timeValue.minute = startMinute
        endTimeView.text = formatTime(startHour, startMinute)
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_time_of_day, this)
        titleView = view.findViewById(R.id.title_view)
        startTimeView = view.findViewById(R.id.start_time_view)
        endTimeView = view.findViewById(R.id.end_time_view)
        actionView = view.findViewById(R.id.action_view)
        indicatorView = view.findViewById(R.id.indicator_view)
        timeContainer = view.findViewById(R.id.time_container)

        // Values are read by index into the TimeOfDayView styleable: 4 is the title, 0 the start
        // time, 3 the end time, 1 the indicator flag and 2 the action flag. Both flags default to
        // true when absent.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TimeOfDayView)

        val title = typedArray.getString(4)
        val startTime = typedArray.getString(0)
        val endTime = typedArray.getString(3)
        val showIndicator = typedArray.getBoolean(1, true)
        val showAction = typedArray.getBoolean(2, true)
        // Every value is copied into a local first, so the array can be recycled before the views
        // are filled.
        typedArray.recycle()
        try {
            titleView.text = title
            startTimeView.text = startTime
            endTimeView.text = endTime
            actionView.visibility = if (showAction) VISIBLE else GONE
            indicatorView.visibility = if (showIndicator) VISIBLE else GONE
            timeContainer.setOnClickListener(MultiClickListener(context, this))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Declared after the init block, so it is initialized after that block runs. It starts at the
     * current hour and minute, and setTimeRange overwrites it.
     */
    @JvmField val timeValue = TimeValue(Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(Calendar.MINUTE))

    companion object {
        // Formats each number with a format string from IapManager.decodeString and joins the two
        // parts with a colon. Locale.ENGLISH keeps the number formatting independent of the device
        // locale.
        fun formatTime(hour: Int, minute: Int): String {
            val hourString = String.format(Locale.ENGLISH, IapManager.decodeString("", ""), hour)
            val minuteString = String.format(Locale.ENGLISH, IapManager.decodeString("", ""), minute)
            return "$hourString:$minuteString"
        }
    }

    /**
     * Receives a picked time. TimeChangeCallback wraps a lambda as one.
     */
    interface OnChangeTimeListener {
        fun onTimeChanged(timeValue: TimeValue)
    }
}
