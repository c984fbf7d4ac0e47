package app.handler

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.picker.NumberPickerView
import app.activity.BaseActivity
import app.dialog.CalendarInfo
import app.font.FontUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import habittracker.todolist.tickit.daily.planner.R

class NumberPickerDialog(private val owner: BaseActivity,
                         private val selectedIndex: Int) : CalendarInfo(owner) {

    var listener: PickerListener? = null
    lateinit var picker: NumberPickerView
    lateinit var cancelButton: TextView
    lateinit var confirmButton: TextView

    init {
        val view: View = layoutInflater.inflate(R.layout.home_picker, null)
        setContentView(view)
    }


    override fun setContentView(view: View) {
        super.setContentView(view)
        picker = view.findViewById(R.id.numberPicker)
        cancelButton = view.findViewById(R.id.btnCancel)
        confirmButton = view.findViewById(R.id.btnOk)
        val default =
            Typeface.create(FontUtil.getFont(R.font.roboto_medium, context), Typeface.NORMAL)
        picker.setContentNormalTextTypeface(default)
        val selected =
            Typeface.create(FontUtil.getFont(R.font.roboto_medium, context), Typeface.NORMAL)
        picker.setContentSelectedTextTypeface(selected)

        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from((view.parent as View))
        behavior.x = false

        picker.o(owner.resources.getStringArray(R.array.week_day))
        picker.value = if (selectedIndex == 7) 0 else selectedIndex
        cancelButton.setOnClickListener(This(this, 2))
        confirmButton.setOnClickListener(Suspend(this, 1))
    }
}
