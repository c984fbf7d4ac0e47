/*
 * Shows a bottom sheet that cannot be swiped away, with a wheel picker over the week_day string
 * array, preselected from the index passed in. The layout is inflated in init and handed to the
 * overridden setContentView. That method finds the picker and buttons, styles the picker and locks
 * the sheet. Cancel dismisses the dialog, and confirm goes to a ClickHandler given this dialog.
 */
package app.handler

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import habittracker.todolist.tickit.daily.planner.widget.NumberPickerView
import base.BaseActivity
import dialog.BaseBottomSheetDialog
import font.FontUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import habittracker.todolist.tickit.daily.planner.R

class NumberPickerDialog(private val owner: androidx.appcompat.app.AppCompatActivity,
                         private val selectedIndex: Int) : BaseBottomSheetDialog(owner) {

    @JvmField
    var host: WeekStartCallback? = null
    @JvmField
    var picker: NumberPickerView? = null
    lateinit var cancelButton: TextView
    lateinit var confirmButton: TextView

    init {
        val view: View = layoutInflater.inflate(R.layout.home_picker, null)
        setContentView(view)
    }


    override fun setContentView(view: View) {
        super.setContentView(view)
        val picker: NumberPickerView = view.findViewById(R.id.numberPicker)
        this.picker = picker
        cancelButton = view.findViewById(R.id.btnCancel)
        confirmButton = view.findViewById(R.id.btnOk)
        val default =
            Typeface.create(FontUtil.getFont(R.font.roboto_medium, context), Typeface.NORMAL)
        picker.setContentNormalTextTypeface(default)
        val selected =
            Typeface.create(FontUtil.getFont(R.font.roboto_medium, context), Typeface.NORMAL)
        picker.setContentSelectedTextTypeface(selected)

        // view.parent is the sheet container only after super.setContentView has attached the
        // view; turning hiding off keeps a drag down from closing the sheet.
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from((view.parent as View))
        behavior.isHideable = false

        picker.refreshByNewDisplayedValues(owner.resources.getStringArray(R.array.week_day))
        // Index 7 wraps to 0, so 7 and 0 show the same entry; any other index is used as is.
        picker.value = if (selectedIndex == 7) 0 else selectedIndex
        cancelButton.setOnClickListener { dismiss() }
        confirmButton.setOnClickListener(ClickHandler(this, 1))
    }
}
