/*
 * Hour-and-minute wheel picker built from two NumberPickerViews. Construction inflates
 * chartLayoutRes and sets margins and fonts. setTime fills both wheels, while setHourRange can
 * narrow the hour wheel. Each wheel reports to this view, which forwards changes to
 * valueChangeListener, and the time getter turns the shown labels back into a TimeOfDay.
 */
package habittracker.todolist.tickit.daily.planner.widget


import app.session.IapManager
import cf.Utils
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import habittracker.todolist.tickit.daily.planner.widget.NumberPickerView
import androidx.core.content.res.ResourcesCompat
import df.Dimens
import habittracker.todolist.tickit.daily.planner.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import o.Hours
import yg.Minutes
import yg.TimeOfDay

/**
 * 时-分 时间选择器
 */
open class HMTimePicker : LinearLayout, NumberPickerView.OnValueChangeListener {

    /**
     * Full hour and minute label arrays, delegated to Utils.lazy.
     */
    private val hours: Array<String> by Utils.lazy(Hours.INSTANCE)
    private val minutes: Array<String> by Utils.lazy(Minutes.INSTANCE)
    var valueChangeListener: NumberPickerView.OnValueChangeListener? = null
    /**
     * Overridable layout; it must contain NumberPickerViews with the ids hourPicker and
     * minutePicker.
     */
    open val chartLayoutRes: Int
        get() = R.layout.view_time_picker
    var enableTouch: Boolean = true

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initViews()
    }

    /**
     * Both wheels register this view, so picker tells the listener which wheel changed.
     */
    override fun onValueChange(picker: NumberPickerView?, oldVal: Int, newVal: Int) {
        valueChangeListener?.onValueChange(picker, oldVal, newVal)
    }

    private var viewCache: MutableMap<Int, View> = mutableMapOf()

    open fun initViews() {
        LayoutInflater.from(context).inflate(chartLayoutRes, this)
        // These params hold only until a parent supplies its own LayoutParams when it adds the
        // view.
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutParams.leftMargin = Dimens.dpToPx("", "", context, context, 15.0f)
        layoutParams.rightMargin = Dimens.dpToPx("", "", context, context, 15.0f)
        layoutParams.topMargin = Dimens.dpToPx("", "", context, context, 15.0f)
        layoutParams.bottomMargin = Dimens.dpToPx("", "", context, context, 15.0f)
        this.layoutParams = layoutParams
        gravity = Gravity.CENTER_HORIZONTAL

        (findCachedView(R.id.hourPicker) as NumberPickerView).setContentNormalTextTypeface(Typeface.create(ResourcesCompat.getFont(context, R.font.montserrat_extra_bold), Typeface.NORMAL))
        (findCachedView(R.id.hourPicker) as NumberPickerView).setContentSelectedTextTypeface(Typeface.create(ResourcesCompat.getFont(context, R.font.montserrat_extra_bold), Typeface.NORMAL))
        (findCachedView(R.id.minutePicker) as NumberPickerView).setContentNormalTextTypeface(Typeface.create(ResourcesCompat.getFont(context, R.font.montserrat_extra_bold), Typeface.NORMAL))
        (findCachedView(R.id.minutePicker) as NumberPickerView).setContentSelectedTextTypeface(Typeface.create(ResourcesCompat.getFont(context, R.font.montserrat_extra_bold), Typeface.NORMAL))
    }

    fun setTime(time: TimeOfDay) {
        // Hour and minute go in as wheel indices bounded to 0..size-1, so with 24 hour labels,
        // hour 13 selects entry 13.
        val hour = time.hour
        val minute = time.minute
        (findCachedView(R.id.hourPicker) as NumberPickerView).r(hours)
        (findCachedView(R.id.minutePicker) as NumberPickerView).r(minutes)
        setupPicker(findCachedView(R.id.hourPicker) as NumberPickerView, hours.size - 1, hour)
        setupPicker(findCachedView(R.id.minutePicker) as NumberPickerView, minutes.size - 1, minute)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Returning true without dispatching marks the touch as consumed, so neither wheel
        // scrolls.
        return if (enableTouch) {
            super.dispatchTouchEvent(ev)
        } else {
            true
        }
    }

    fun setHourRange(min: Int, max: Int, selectValue: Int) {
        // An invalid range, or a selection outside it, leaves the wheel unchanged.
        if (max < min) {
            return
        }
        if (selectValue !in min..max) {
            return
        }
        val list = mutableListOf<String>()
        for (h in min..max) {
            // Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
            list.add(String.format(Locale.ENGLISH, Utils.decode("", ""), h))
        }
        (findCachedView(R.id.hourPicker) as NumberPickerView).r(list.toTypedArray())
        (findCachedView(R.id.hourPicker) as NumberPickerView).setWrapSelectorWheel(false)
        // For min 6, max 10 and selectValue 8 there are five labels, the last index is 4 and index
        // 2 is selected; the index no longer equals the hour.
        val selectValueIndex = selectValue - min
        setupPicker(findCachedView(R.id.hourPicker) as NumberPickerView, list.size - 1, if (selectValueIndex >= 0) selectValueIndex else 0)
    }

    /**
     * size is the last index, not the count; this view becomes the change listener.
     */
    private fun setupPicker(view: NumberPickerView, size: Int, currentValue: Int) {
        view.minValue = 0
        view.maxValue = size
        view.value = currentValue
        view.setOnValueChangedListener(this)
    }

    val time: TimeOfDay
        get() {
            // Reads the shown labels rather than indices, so hours set by setHourRange come back
            // as their labels, not as offsets.
            val hour = (findCachedView(R.id.hourPicker) as NumberPickerView).getContentByCurrValue()
            val minute = (findCachedView(R.id.minutePicker) as NumberPickerView).getContentByCurrValue()
            val calendar = Calendar.getInstance()
            return try {
                // The labels are joined as hour:minute and parsed with the pattern from
                // Utils.decode; the Date supplies only HOUR_OF_DAY and MINUTE.
                val date = SimpleDateFormat(Utils.decode("", ""), Locale.ENGLISH).parse("$hour:$minute")
                calendar.time = date
                TimeOfDay(calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE])
            } catch (e: Exception) {
                // This fallback runs when parsing fails; toInt throws out of the getter on
                // non-numeric labels.
                calendar[Calendar.HOUR] = hour.toInt()
                calendar[Calendar.MINUTE] = minute.toInt()
                calendar[Calendar.SECOND] = 0
                TimeOfDay(calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE])
            }
        }

    private fun findCachedView(viewId: Int): View? {
        // Caches found views by id; lookups that return null are retried on each call.
        return viewCache[viewId] ?: findViewById<View>(viewId)?.also { viewCache[viewId] = it }
    }
}
