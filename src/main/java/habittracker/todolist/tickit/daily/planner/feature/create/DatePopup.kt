package habittracker.todolist.tickit.daily.planner.feature.create

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.picker.CalendarPickerView
import base.BaseActivity
import app.callbacks.SwitchClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import datetime.DateUtils
import font.FontUtil
import habittracker.todolist.tickit.daily.planner.R
import app.handler.MultiActionClickListener
import sheet.BaseBottomSheetDialog
import java.util.Calendar

class DatePopup(
    val activity: BaseActivity, val initialMillis: Long
) : BaseBottomSheetDialog(activity) {

    var listener: DateSelectListener? = null

    lateinit var calendarView: CalendarPickerView

    lateinit var cancelButton: TextView

    lateinit var submitButton: TextView

    var selectedMillis: Long = 0

    init {
        val view = layoutInflater.inflate(R.layout.view_calendar, null)
        setContentView(view)
    }

    override fun setContentView(view: View) {
        super.setContentView(view)

        val parent = view.parent as View
        val behavior = BottomSheetBehavior.from(parent)
        behavior.x = false

        calendarView = view.findViewById(R.id.calendarView)
        cancelButton = view.findViewById(R.id.tvCancel)
        submitButton = view.findViewById(R.id.tvSubmit)

        calendarView.setYearStart(2020)
        calendarView.setYearEnd(2099)

        val selectedDrawable = Typeface.create(FontUtil.getFont(R.font.font_guand, context), Typeface.NORMAL)
        val selectedDayTypeface = Typeface.create(FontUtil.getFont(R.font.font_guand, context), Typeface.NORMAL)
        calendarView.c(selectedDrawable, selectedDayTypeface)

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = initialMillis
        selectedMillis = initialMillis
        calendarView.b(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH)
        )

        calendarView.setOnDateChangedListener(object : CalendarPickerView.b_2 {
            override fun a(date: CalendarPickerView.a_2) {
                val timeInMillis = date.d.timeInMillis
                this@DatePopup.selectedMillis = timeInMillis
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
