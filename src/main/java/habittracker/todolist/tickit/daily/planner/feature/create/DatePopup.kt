/*
 * Shows a non-draggable bottom-sheet calendar limited to the years 2020–2099, with initialMillis
 * preselected. The init block inflates the layout and passes it to the overridden setContentView,
 * which binds the views, seeds selectedMillis and installs the listeners. Each date change stores
 * the picked time in selectedMillis and switches the submit button to a disabled-looking
 * background for days before today. The cancel and submit buttons get click handlers that receive
 * this popup.
 */
package habittracker.todolist.tickit.daily.planner.feature.create

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import base.BaseActivity
import app.callbacks.SwitchClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.crashreport.DateUtils
import font.FontUtil
import habittracker.todolist.tickit.daily.planner.R
import app.handler.MultiActionClickListener
import dialog.BaseBottomSheetDialog
import habittracker.todolist.tickit.daily.planner.widget.CalendarPickerView
import java.util.Calendar

class DatePopup(
    @JvmField val activity: BaseActivity<*>, val initialMillis: Long
) : BaseBottomSheetDialog(activity) {

    @JvmField
    var listener: DateSelectListener? = null

    lateinit var calendarView: CalendarPickerView

    lateinit var cancelButton: TextView

    lateinit var submitButton: TextView

    @JvmField
    var selectedMillis: Long = 0

    init {
        val view = layoutInflater.inflate(R.layout.view_calendar, null)
        setContentView(view)
    }

    override fun setContentView(view: View) {
        super.setContentView(view)

        // BottomSheetBehavior.from needs the sheet container that holds the content view; it
        // throws IllegalArgumentException if that view carries no such behavior.
        val parent = view.parent as View
        val behavior = BottomSheetBehavior.from(parent)
        behavior.isDraggable = false

        calendarView = view.findViewById(R.id.calendarView)
        cancelButton = view.findViewById(R.id.tvCancel)
        submitButton = view.findViewById(R.id.tvSubmit)

        calendarView.setYearStart(2020)
        calendarView.setYearEnd(2099)

        val selectedDrawable = Typeface.create(FontUtil.getFont(R.font.font_guand, context), Typeface.NORMAL)
        val selectedDayTypeface = Typeface.create(FontUtil.getFont(R.font.font_guand, context), Typeface.NORMAL)
        calendarView.setTypefaces(selectedDrawable, selectedDayTypeface)

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = initialMillis
        // Seeded here so that selectedMillis still holds the initial date if the user never
        // touches the calendar.
        selectedMillis = initialMillis
        // Calendar.MONTH is zero-based, so March arrives as 2 and is passed on as 3.
        calendarView.setSelectedDate(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH)
        )

        calendarView.setOnDateChangedListener(object : CalendarPickerView.OnDateChangedListener {
            override fun onDateChanged(date: Calendar) {
                val timeInMillis = date.timeInMillis
                this@DatePopup.selectedMillis = timeInMillis
                // Compares day starts, so any earlier time today still counts as today, while
                // yesterday at 23:59 gets the disabled shape.
                if (DateUtils.getDayStart(timeInMillis) < DateUtils.getDayStart(System.currentTimeMillis())) {
                    submitButton.setBackgroundResource(R.drawable.shape_add_reminder_disable)
                } else {
                    submitButton.setBackgroundResource(R.drawable.shape_add_reminder)
                }
            }
        })

        cancelButton.setOnClickListener(MultiActionClickListener(this, 9))
        submitButton.setOnClickListener(SwitchClickListener(this, 9))
    }

    interface DateSelectListener {
        fun onDateSelected(date: Long)
    }
}
