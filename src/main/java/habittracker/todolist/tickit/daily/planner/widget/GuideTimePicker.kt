/*
 * An HMTimePicker variant for the guide screens. It supplies its own layout and restyles the hour
 * and minute wheels, with medium text for normal items and semibold for the selected one.
 */
package habittracker.todolist.tickit.daily.planner.widget

import android.content.Context
import android.util.AttributeSet
import habittracker.todolist.tickit.daily.planner.widget.NumberPickerView
import habittracker.todolist.tickit.daily.planner.R
import font.FontUtil

class GuideTimePicker(context: Context, attrs: AttributeSet?) : HMTimePicker(context, attrs, 0) {

    private lateinit var hourPicker: NumberPickerView
    private lateinit var minutePicker: NumberPickerView


    override fun initViews() {
        // The base setup runs before the two pickers are looked up and given their typefaces.
        super.initViews()
        hourPicker = findViewById<NumberPickerView>(R.id.hourPicker)
        minutePicker = findViewById<NumberPickerView>(R.id.minutePicker)

        hourPicker.setContentNormalTextTypeface(FontUtil.getFont(R.font.roboto_medium, context))
        hourPicker.setContentSelectedTextTypeface(FontUtil.getFont(R.font.roboto_semibold, context))

        minutePicker.setContentNormalTextTypeface(FontUtil.getFont(R.font.roboto_medium, context))
        minutePicker.setContentSelectedTextTypeface(FontUtil.getFont(R.font.roboto_semibold, context))
    }

    override val chartLayoutRes: Int
        get() = R.layout.layout_lib_guide_timepicker
}
