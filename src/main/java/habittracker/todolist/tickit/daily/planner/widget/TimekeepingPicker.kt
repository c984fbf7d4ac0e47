/*
 * Wraps one NumberPickerView, inflated from a layout, in a horizontally centred block with 15dp
 * margins. It fills the picker with time labels and forwards its value changes to an optional
 * external listener. The picker holds zero-based indices while setupPicker and time use one-based
 * times, so each converts by one in opposite directions. enableTouch can switch user input off
 * without affecting values set in code.
 */
package habittracker.todolist.tickit.daily.planner.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import habittracker.todolist.tickit.daily.planner.widget.NumberPickerView
import app.handler.ValueFactory
import font.FontUtil
import util.DensityUtil
import habittracker.todolist.tickit.daily.planner.R

class TimekeepingPicker(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs), NumberPickerView.OnValueChangeListener {
    var valueChangeListener: NumberPickerView.OnValueChangeListener? = null
    /**
     * Holds only views that were found; an id that findViewById misses is not stored and is looked
     * up again on every call.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    @Suppress("UNCHECKED_CAST")
    private val times: Array<String> by lazy { ValueFactory(1).invoke() as Array<String> }

    var enableTouch = true

    init {
        LayoutInflater.from(context).inflate(R.layout.view_timekeeping_picker, this)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            leftMargin = DensityUtil.dpToPx(context, 15f)
            rightMargin = DensityUtil.dpToPx(context, 15f)
            topMargin = DensityUtil.dpToPx(context, 15f)
            bottomMargin = DensityUtil.dpToPx(context, 15f)
        }
        gravity = Gravity.CENTER_HORIZONTAL
        getCachedView(R.id.numberPicker)!!.apply {
            (this as NumberPickerView).setContentNormalTextTypeface(
                FontUtil.getFont(R.font.montserrat_extra_bold, context)
            )
            (this).setContentSelectedTextTypeface(
                FontUtil.getFont(R.font.montserrat_extra_bold, context)
            )
        }


        setupPicker(15)
    }

    override fun onValueChange(picker: NumberPickerView?, oldVal: Int, newVal: Int) {
        valueChangeListener?.onValueChange(picker, oldVal, newVal)
    }

    /**
     * Index 0 reads as time 1, and index 14 reads as time 15.
     */
    val time: Int get() = (getCachedView(R.id.numberPicker)!! as NumberPickerView).value + 1

    /**
     * Expects a one-based time within 1..times.size, so 15 selects index 14. Each call also
     * registers this view again as the picker's listener.
     */
    fun setupPicker(time: Int) {
        (getCachedView(R.id.numberPicker)!! as NumberPickerView).setDisplayedValues(times)
        (getCachedView(R.id.numberPicker)!! as NumberPickerView).minValue = 0

        (getCachedView(R.id.numberPicker)!! as NumberPickerView).maxValue = times.size - 1

        (getCachedView(R.id.numberPicker)!! as NumberPickerView).value = time - 1
        (getCachedView(R.id.numberPicker)!! as NumberPickerView).setOnValueChangedListener(this)
    }


    /**
     * With enableTouch false, every touch event is reported as handled without being dispatched,
     * so the picker cannot be scrolled by the user.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (enableTouch) {
            return super.dispatchTouchEvent(ev)
        }
        return true
    }


    fun getCachedView(res: Int): View? {
        if (!this.viewCache.containsKey(res)) {
            val v = this.findViewById<View>(res)
            if (v != null) {
                this.viewCache[res] = v
            }
        }
        return this.viewCache[res]
    }

}
