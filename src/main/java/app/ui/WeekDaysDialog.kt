/*
 * Presents a bottom sheet for picking week days, preset from weekChooseFlag. The constructor
 * inflates the layout and passes it to the overridden setContentView, which binds the day picker
 * and both buttons, turns off sheet dragging and hands the flag to the picker. Cancel and confirm
 * get dispatcher listeners carrying this dialog and an integer code. Callers may set listener to
 * receive the chosen days as an Int flag.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import dialog.BaseBottomSheetDialog
import app.handler.ClickAction
import app.handler.ViewClickDispatcher
import com.google.android.material.bottomsheet.BottomSheetBehavior
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.widget.weekview.WeekDaysChooseView

class WeekDaysDialog(context: Context, val weekChooseFlag: Int) : BaseBottomSheetDialog(context) {
    @JvmField
    var listener: WeekChooseListener? = null

    lateinit var weekDaysView: WeekDaysChooseView
    lateinit var cancelButton: TextView
    lateinit var confirmButton: TextView

    init {
        // Inflated with no parent, so the root's layout params take effect only once the dialog's
        // container adds the view.
        val view = layoutInflater.inflate(R.layout.dialog_select_weekday, null)
        setContentView(view)
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        weekDaysView = view.findViewById(R.id.wv_bottom_sheet_days)
        cancelButton = view.findViewById(R.id.tv_bottom_sheet_days_cancel)
        confirmButton = view.findViewById(R.id.tv_bottom_sheet_days_confirm)
        // the content view sits inside the bottom sheet container
        val parent = view.parent
        // view.parent exists only after super.setContentView has attached the view; from throws
        // IllegalArgumentException if that parent is not a CoordinatorLayout child with a
        // BottomSheetBehavior.
        val behavior = BottomSheetBehavior.from(parent as View)
        behavior.x = false
        // The preset is applied only after the picker is bound, so every dialog opens with the
        // constructor's weekChooseFlag.
        weekDaysView.setWeekChooseFlag(weekChooseFlag)
        cancelButton.setOnClickListener(ViewClickDispatcher(this, 4))
        confirmButton.setOnClickListener(ClickAction(this, 8))
    }

    interface WeekChooseListener {
        fun onDaysSelected(weekFlag: Int)
    }
}

/** Whether the sheet follows drags; off, so that sliding over the days selects them. */
private var BottomSheetBehavior<View>.x: Boolean
    get() = isDraggable
    set(value) {
        isDraggable = value
    }

private fun WeekDaysChooseView.setWeekChooseFlag(flag: Int) {
    // Copies the flag into the picker's weekChooseFlag property.
    weekChooseFlag = flag
}
