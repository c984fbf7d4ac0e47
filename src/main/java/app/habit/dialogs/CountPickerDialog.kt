/*
 * Shows a non-draggable bottom sheet with a number picker and two buttons, and builds the count
 * labels "2" to "100" for that picker. The picker's starting entry is derived from initialCount.
 * The init block inflates and wires the layout through setContentView, so the picker and both
 * buttons are bound once the constructor returns. Each button passes this dialog to its own click
 * handler object.
 */
package app.habit.dialogs

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import habittracker.todolist.tickit.daily.planner.widget.NumberPickerView

import com.google.android.material.bottomsheet.BottomSheetBehavior

import app.handler.ClickHandler
import app.handler.ViewClickDispatcher
import dialog.BaseBottomSheetDialog
import font.FontUtil
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.feature.create.HabitEditActivity

class CountPickerDialog(context: Context, val initialCount: Int) :
    BaseBottomSheetDialog(context) {
    @JvmField
    var callback: HabitEditActivity.ActivityBox? = null
    lateinit var picker: NumberPickerView
    lateinit var cancelButton: TextView
    lateinit var confirmButton: TextView

    init {
        setContentView(this.getLayoutInflater().inflate(R.layout.sticker_fragment_prompts, null as ViewGroup?))
    }

    public override fun setContentView(view: View) {
        super.setContentView(view)
        this.picker = view.findViewById(R.id.picker_count)
        this.cancelButton = view.findViewById(R.id.button2)
        this.confirmButton = view.findViewById(R.id.button3)
        val behavior: BottomSheetBehavior<*> =
            BottomSheetBehavior.from(view.getParent() as View)
        behavior.isDraggable = false
        this.picker.setContentNormalTextTypeface(FontUtil.getFont(R.font.nunito_700, getContext()))
        this.picker.setContentSelectedTextTypeface(FontUtil.getFont(R.font.nunito_700, getContext()))
        // Index i holds the text of i + 2, so index 0 is "2" and index 98 is "100".
        val values = Array(99) { "" }
        for (i in 2..100) {
            values[i - 2] = i.toString()
        }
        this.picker.o(values)
        // Clamps initialCount onto that array. A count of 0 or 1 gives index 0 ("2"), a count of 7
        // gives index 5 ("7"), and a count of 150 gives index 98 ("100").
        var valueIndex = 0
        if (this.initialCount >= 2) {
            valueIndex = if (this.initialCount > 100) 98 else this.initialCount - 2
        }
        this.picker.setValue(valueIndex)
        cancelButton.setOnClickListener(ViewClickDispatcher(this, 8))
        confirmButton.setOnClickListener(ClickHandler(this, 10))
    }
}
