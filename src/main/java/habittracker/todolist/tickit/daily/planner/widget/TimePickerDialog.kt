/*
 * A bottom sheet holding an HMTimePicker with cancel and confirm buttons, seeded with the current
 * time or a given hour and minute. Construction inflates the layout, binds the views and then
 * calls the overridden setContentView. That override locks dragging, pushes selectedTime into the
 * picker and attaches the button listeners. onTimeSetListener is the hook for a chosen time, and
 * TimeChangeForwarder implements it to pass the time on to a TimeOfDayView.
 */
package habittracker.todolist.tickit.daily.planner.widget

import android.content.Context
import android.view.View
import android.widget.TextView
import app.callbacks.ClickDispatcher
import app.handler.ClickAction
import dialog.BaseBottomSheetDialog
import app.ui.TimeValue
import com.google.android.material.bottomsheet.BottomSheetBehavior
import habittracker.todolist.tickit.daily.planner.R
import java.util.Calendar

class TimePickerDialog : BaseBottomSheetDialog {
    @JvmField
    val timePicker: HMTimePicker
    val cancelButton: TextView
    val confirmButton: TextView
    @JvmField
    var selectedTime: TimeValue =
        TimeValue(
            Calendar.getInstance().get(Calendar.HOUR_OF_DAY),
            Calendar.getInstance().get(Calendar.MINUTE),
        )

    @JvmField
    var onTimeSetListener: OnTimeSetListener? = null

    constructor(context: Context) : super(context) {
        // 加载自定义布局
        val view: View = layoutInflater.inflate(R.layout.layout_bottom_sheet, null)
        timePicker = view.findViewById(R.id.time_picker)
        cancelButton = view.findViewById(R.id.tv_cancel)
        confirmButton = view.findViewById(R.id.tv_confirm)
        // Must come after the three views are bound, because the setContentView override uses
        // timePicker and both buttons.
        setContentView(view) // 首先设置内容视图
    }

    /**
     * setContentView has already shown the current time, so the given time is written into
     * selectedTime and pushed to the picker again.
     */
    constructor(context: Context, hour: Int, minute: Int) : this(context) {
        selectedTime.hour = hour
        selectedTime.minute = minute
        timePicker.setTime(selectedTime)
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        // 设置BottomSheetBehavior
        val bt = BottomSheetBehavior.from(view.parent as View)
        // Dragging is turned off, so the sheet cannot be swiped away.
        bt.isDraggable = false

        timePicker.setTime(selectedTime) // 设置当前时间
        cancelButton.setOnClickListener(ClickDispatcher(this,7))
        confirmButton.setOnClickListener(ClickAction(this, 6))
    }

    interface OnTimeSetListener {
        fun onTimeSet(hour: Int, minute: Int)
    }
}
