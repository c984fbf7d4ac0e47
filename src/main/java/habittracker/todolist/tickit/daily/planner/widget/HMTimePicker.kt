package habittracker.todolist.tickit.daily.planner.widget


import app.session.IapManager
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
import util.DensityUtil
import habittracker.todolist.tickit.daily.planner.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.ui.TimeValue

/**
 * 时-分 时间选择器
 */
open class HMTimePicker : LinearLayout, NumberPickerView.OnValueChangeListener {

    private val hours: Array<String> by lazy { Array(24) { String.format(Locale.ENGLISH, "%02d", it) } }
    private val minutes: Array<String> by lazy { Array(60) { String.format(Locale.ENGLISH, "%02d", it) } }
    var valueChangeListener: NumberPickerView.OnValueChangeListener? = null
    open val chartLayoutRes: Int
        get() = R.layout.view_time_picker
    var enableTouch: Boolean = true

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initViews()
    }

    override fun onValueChange(picker: NumberPickerView?, oldVal: Int, newVal: Int) {
        valueChangeListener?.onValueChange(picker, oldVal, newVal)
    }

    private var viewCache: MutableMap<Int, View> = mutableMapOf()

    open fun initViews() {
        LayoutInflater.from(context).inflate(chartLayoutRes, this)
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutParams.leftMargin = DensityUtil.dpToPx(context, 15.0f)
        layoutParams.rightMargin = DensityUtil.dpToPx(context, 15.0f)
        layoutParams.topMargin = DensityUtil.dpToPx(context, 15.0f)
        layoutParams.bottomMargin = DensityUtil.dpToPx(context, 15.0f)
        this.layoutParams = layoutParams
        gravity = Gravity.CENTER_HORIZONTAL

        (findCachedView(R.id.hourPicker) as NumberPickerView).setContentNormalTextTypeface(Typeface.create(ResourcesCompat.getFont(context, R.font.montserrat_extra_bold), Typeface.NORMAL))
        (findCachedView(R.id.hourPicker) as NumberPickerView).setContentSelectedTextTypeface(Typeface.create(ResourcesCompat.getFont(context, R.font.montserrat_extra_bold), Typeface.NORMAL))
        (findCachedView(R.id.minutePicker) as NumberPickerView).setContentNormalTextTypeface(Typeface.create(ResourcesCompat.getFont(context, R.font.montserrat_extra_bold), Typeface.NORMAL))
        (findCachedView(R.id.minutePicker) as NumberPickerView).setContentSelectedTextTypeface(Typeface.create(ResourcesCompat.getFont(context, R.font.montserrat_extra_bold), Typeface.NORMAL))
    }

    fun setTime(time: TimeValue) {
        val hour = time.hour
        val minute = time.minute
        (findCachedView(R.id.hourPicker) as NumberPickerView).setDisplayedValues(hours)
        (findCachedView(R.id.minutePicker) as NumberPickerView).setDisplayedValues(minutes)
        setupPicker(findCachedView(R.id.hourPicker) as NumberPickerView, hours.size - 1, hour)
        setupPicker(findCachedView(R.id.minutePicker) as NumberPickerView, minutes.size - 1, minute)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return if (enableTouch) {
            super.dispatchTouchEvent(ev)
        } else {
            true
        }
    }

    fun setHourRange(min: Int, max: Int, selectValue: Int) {
        if (max < min) {
            return
        }
        if (selectValue !in min..max) {
            return
        }
        val list = mutableListOf<String>()
        for (h in min..max) {
            list.add(String.format(Locale.ENGLISH, Utils.decode("", ""), h))
        }
        (findCachedView(R.id.hourPicker) as NumberPickerView).setDisplayedValues(list.toTypedArray())
        (findCachedView(R.id.hourPicker) as NumberPickerView).setWrapSelectorWheel(false)
        val selectValueIndex = selectValue - min
        setupPicker(findCachedView(R.id.hourPicker) as NumberPickerView, list.size - 1, if (selectValueIndex >= 0) selectValueIndex else 0)
    }

    private fun setupPicker(view: NumberPickerView, size: Int, currentValue: Int) {
        view.minValue = 0
        view.maxValue = size
        view.value = currentValue
        view.setOnValueChangedListener(this)
    }

    val time: TimeValue
        get() {
            val hour = (findCachedView(R.id.hourPicker) as NumberPickerView).getContentByCurrValue()
            val minute = (findCachedView(R.id.minutePicker) as NumberPickerView).getContentByCurrValue()
            val calendar = Calendar.getInstance()
            return try {
                val date = SimpleDateFormat(Utils.decode("", ""), Locale.ENGLISH).parse("$hour:$minute")
                calendar.time = date
                TimeValue(calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE])
            } catch (e: Exception) {
                calendar[Calendar.HOUR] = hour.toInt()
                calendar[Calendar.MINUTE] = minute.toInt()
                calendar[Calendar.SECOND] = 0
                TimeValue(calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE])
            }
        }

    private fun findCachedView(viewId: Int): View? {
        return viewCache[viewId] ?: findViewById<View>(viewId)?.also { viewCache[viewId] = it }
    }
}
