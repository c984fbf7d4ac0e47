/*
 * Shows a bottom sheet with an hour wheel and a minute wheel. setContentView splits the incoming
 * value into hours and minutes, chooses minute labels for the hour through displayValuesFor and
 * preselects both wheels. When the hour changes, the minute labels are rebuilt. Confirm goes to
 * MultiActionClickListener with code 12, and cancel dismisses.
 */
package app.habit.dialogs

import android.content.Context
import android.view.View
import android.widget.TextView
import habittracker.todolist.tickit.daily.planner.widget.NumberPickerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import habittracker.todolist.tickit.daily.planner.R
import app.callbacks.MultiActionClickListener
import dialog.BaseBottomSheetDialog
import habittracker.todolist.tickit.daily.planner.feature.create.HabitEditActivity
import font.FontUtil

/**
 * 分钟选择对话框
 *
 */
class MinutePickerDialog(context: Context, private val value: Int) : BaseBottomSheetDialog(context) {
    lateinit var hourPicker: NumberPickerView
    lateinit var minutePicker: NumberPickerView
    private lateinit var confirmButton: TextView
    private lateinit var cancelButton: TextView

    @JvmField
    var listener: HabitEditActivity.ActivityReference? = null

    public override fun setContentView(view: View) {
        super.setContentView(view)

        hourPicker = view.findViewById(R.id.hour_picker)
        minutePicker = view.findViewById(R.id.minute_picker)
        cancelButton = view.findViewById(R.id.cancel_btn)
        confirmButton = view.findViewById(R.id.ok_btn)
        val bottomSheetBehavior = BottomSheetBehavior.from(view.parent as View)
        bottomSheetBehavior.isDraggable = false

        hourPicker.setContentNormalTextTypeface(
            FontUtil.getFont(
                R.font.typeface_sfnsdisplay_regular,
                getContext()
            )
        )
        hourPicker.setContentSelectedTextTypeface(
            FontUtil.getFont(
                R.font.typeface_sfnsdisplay_regular,
                getContext()
            )
        )
        minutePicker.setContentNormalTextTypeface(
            FontUtil.getFont(
                R.font.typeface_sfnsdisplay_regular,
                getContext()
            )
        )
        minutePicker.setContentSelectedTextTypeface(
            FontUtil.getFont(
                R.font.typeface_sfnsdisplay_regular,
                getContext()
            )
        )

        hourPicker.o(getContext().getResources().getStringArray(R.array.hour_list))

        var hour = 0
        // Whole division gives the minute count, e.g. 5400 → 90 → hour 1, minute 30.
        var minute = value / 60
        if (minute > 60) {
            hour = minute / 60
            minute = minute % 60
        } else if (minute == 60) {
            minute = 0
            hour = 1
        }
        minutePicker.refreshByNewDisplayedValues(displayValuesFor(hour))

        hourPicker.setValue(hour)
        // At hour 0 the labels start at "1min", so minute 5 selects index 4, and minute 0 selects
        // nothing.
        if (hour <= 0) {
            if (minute > 0) {
                minutePicker.setValue(minute - 1)
            }
        } else {
            minutePicker.setValue(minute)
        }

        hourPicker.setOnValueChangedListener { picker: NumberPickerView?, oldVal: Int, newVal: Int ->
            val minutes: Array<String?> = displayValuesFor(newVal)
            val value: Int = minutePicker.getValue()
            minutePicker.o(minutes)
            if (newVal == 0) {
                // Keeps the same label when moving to hour 0, e.g. index 5 ("5min") becomes index
                // 4 ("5min"), and indexes 0 and 1 stay put. Moving away from hour 0 does not shift
                // the index, so the label it selects drops by one.
                minutePicker.setValue(if (value > 1) value - 1 else value)
            }
        }

        cancelButton.setOnClickListener { dismiss() }
        confirmButton.setOnClickListener(MultiActionClickListener(this, 12))
    }

    companion object {
        @JvmStatic
        fun displayValuesFor(hour: Int): Array<String?> {
            val minutes: Array<String?>
            if (hour >= 1) {
                minutes = arrayOfNulls<String>(60)
                for (i in 0..59) {
                    minutes[i] = "${i}min"
                }
            } else {
                minutes = arrayOfNulls<String>(59)
                for (i in 0..58) {
                    minutes[i] = "${i + 1}min"
                }
            }
            return minutes
        }
    }

    init {
        val view: View = this.layoutInflater.inflate(R.layout.dialog_pick_minute, null)
        setContentView(view)
    }
}
