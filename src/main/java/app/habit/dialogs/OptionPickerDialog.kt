/*
 * Shows a non-draggable bottom sheet with a number picker fed from the options string array,
 * starting at the entry given by initialValue. The init block inflates and wires the layout
 * through setContentView, so the picker and both buttons are bound once the constructor returns.
 * Each button passes this dialog to its own click handler object.
 */
package app.habit.dialogs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import habittracker.todolist.tickit.daily.planner.widget.NumberPickerView

import com.google.android.material.bottomsheet.BottomSheetBehavior

import base.BaseActivity
import app.callbacks.ClickDispatcher
import app.handler.ClickAction
import dialog.BaseBottomSheetDialog
import font.FontUtil
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.feature.create.HabitEditActivity

class OptionPickerDialog(val host: BaseActivity<*>, val initialValue: Int) :
    BaseBottomSheetDialog(host) {
    @JvmField
    var callback: HabitEditActivity.ActivityHolder? = null
    lateinit var picker: NumberPickerView
    lateinit var cancelButton: TextView
    lateinit var confirmButton: TextView

    init {
        setContentView(this.getLayoutInflater().inflate(R.layout.sticker_fragment_notes, null as ViewGroup?))
    }

    public override fun setContentView(view: View) {
        super.setContentView(view)
        this.picker = view.findViewById(R.id.picker)
        this.cancelButton = view.findViewById(R.id.button2)
        this.confirmButton = view.findViewById(R.id.button3)
        val behavior: BottomSheetBehavior<*> =
            BottomSheetBehavior.from(view.getParent() as View)
        behavior.isDraggable = false
        this.picker.setContentNormalTextTypeface(FontUtil.getFont(R.font.nunito_700, getContext()))
        this.picker.setContentSelectedTextTypeface(FontUtil.getFont(R.font.nunito_700, getContext()))
        // The entries are read through the host activity's resources rather than the dialog's
        // context.
        this.picker.o(
            host.getResources().getStringArray(R.array.options)
        )
        // initialValue is used directly as an index without clamping, so 0 starts on the first
        // option.
        this.picker.setValue(initialValue)
        cancelButton.setOnClickListener(ClickDispatcher(this, 12))
        confirmButton.setOnClickListener(ClickAction(this, 11))
    }
}
