/*
 * Shows a bottom sheet with a wheel picker for counts from 2 to 120. Construction inflates the
 * layout, and the overridden setContentView then binds the views, disables dragging, applies one
 * font to normal and selected text, fills the picker and preselects value. Confirm goes to
 * ViewClickDispatcher with code 6, and cancel only dismisses.
 */
package app.habit.dialogs

import android.content.Context
import android.view.View
import android.widget.TextView
import habittracker.todolist.tickit.daily.planner.widget.NumberPickerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import habittracker.todolist.tickit.daily.planner.R
import app.handler.ViewClickDispatcher
import dialog.BaseBottomSheetDialog
import habittracker.todolist.tickit.daily.planner.feature.create.HabitEditActivity
import font.FontUtil

/**
 * 计数选择对话框
 *
 */
class CountPickerDialog2(context: Context, private val value: Int) : BaseBottomSheetDialog(context) {

    lateinit var countPicker: NumberPickerView
    private lateinit var cancelButton: TextView
    private lateinit var confirmButton: TextView

    @JvmField
    var listener: HabitEditActivity.ActivityCell? = null

    override fun setContentView(view: View) {
        super.setContentView(view)
        countPicker = view.findViewById(R.id.count_picker)
        cancelButton = view.findViewById(R.id.cancel_btn)
        confirmButton = view.findViewById(R.id.ok_btn)
        val bottomSheetBehavior = BottomSheetBehavior.from(view.parent as View)
        bottomSheetBehavior.isDraggable = false
        countPicker.setContentNormalTextTypeface(
            FontUtil.getFont(
                R.font.typeface_sfnsdisplay_regular,
                context
            )
        )
        countPicker.setContentSelectedTextTypeface(
            FontUtil.getFont(
                R.font.typeface_sfnsdisplay_regular,
                context
            )
        )
        // Holds 119 labels starting at 2, so index 0 is "2" and index 118 is "120", and each index
        // equals the count minus 2.
        val countList = arrayOfNulls<String>(119)
        for (i in 2 until 2 + countList.size) {
            countList[i - 2] = i.toString()
        }
        countPicker.o(countList)
        // Converts the count to an index, e.g. value 5 selects index 3, labelled "5"; values below
        // 2 are passed on as negative indexes.
        countPicker.setValue(value - 2)
        cancelButton.setOnClickListener { dismiss() }
        confirmButton.setOnClickListener(ViewClickDispatcher(this, 6))
    }

    init {
        val view = layoutInflater.inflate(R.layout.dialog_pick_number2, null)
        setContentView(view)
    }
}
