package habittracker.todolist.tickit.daily.planner.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.picker.NumberPickerView
import bc.DensityUtils
import habittracker.todolist.tickit.daily.planner.R
import i0.FontLoader
import yg.TimesProvider

class TimekeepingPicker(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs), NumberPickerView.e_2 {
    var valueChangeListener: NumberPickerView.e_2? = null
    private val viewCache = mutableMapOf<Int, View?>()

    private val times: Array<String> by lazy(TimesProvider.INSTANCE)

    var enableTouch = true

    init {
        LayoutInflater.from(context).inflate(R.layout.view_timekeeping_picker, this)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            leftMargin = DensityUtils.dpToPx(context, 15f)
            rightMargin = DensityUtils.dpToPx(context, 15f)
            topMargin = DensityUtils.dpToPx(context, 15f)
            bottomMargin = DensityUtils.dpToPx(context, 15f)
        }
        gravity = Gravity.CENTER_HORIZONTAL
        getCachedView(R.id.numberPicker)!!.apply {
            (this as NumberPickerView).setContentNormalTextTypeface(
                FontLoader.getFont(
                    context,
                    R.font.montserrat_extra_bold
                )
            )
            (this).setContentSelectedTextTypeface(
                FontLoader.getFont(
                    context,
                    R.font.montserrat_extra_bold
                )
            )
        }


        setupPicker(15)
    }

    override fun a(picker: NumberPickerView?, oldVal: Int, newVal: Int) {
        valueChangeListener?.a(picker, oldVal, newVal)
    }

    val time: Int get() = (getCachedView(R.id.numberPicker)!! as NumberPickerView).value + 1

    fun setupPicker(time: Int) {
        (getCachedView(R.id.numberPicker)!! as NumberPickerView).r(times)
        (getCachedView(R.id.numberPicker)!! as NumberPickerView).minValue = 0

        (getCachedView(R.id.numberPicker)!! as NumberPickerView).maxValue = times.size - 1

        (getCachedView(R.id.numberPicker)!! as NumberPickerView).value = time - 1
        (getCachedView(R.id.numberPicker)!! as NumberPickerView).setOnValueChangedListener(this)
    }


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
