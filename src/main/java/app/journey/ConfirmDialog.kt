package app.journey

import android.view.View
import android.view.ViewGroup
import app.crashreport.DateUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.habitmaterial.PellaVoUtils
import r.e_2
import ui.base.ToolbarActivity

class ConfirmDialog(activity: ToolbarActivity) : e_2(activity) {
    private var listener: ConfirmListener? = null
    private lateinit var confirmButton: MaterialButton
    private lateinit var cancelButton: MaterialButton

    init {
        val view = this.layoutInflater.inflate(R.layout.dialog_journey_confirm, null)
        this.setContentView(view)
        setCanceledOnTouchOutside(false)

    }

    fun showWithListener(listener: ConfirmListener?) {
        this.listener = listener
        show()
        val window = this.window
        val decorView = window?.decorView as ViewGroup?
        if (decorView != null) {
            PellaVoUtils.showDelayedTip(context, decorView)
        }
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        confirmButton = view.findViewById(R.id.btnConfirm)
        cancelButton = view.findViewById(R.id.btnCancel)

        val parent = view.parent as View
        val behavior = BottomSheetBehavior.from(parent)
        behavior.x = false
        behavior.A(Int.MAX_VALUE)

        DateUtils.setClickListener(confirmButton, { this.listener?.onConfirm() })
        DateUtils.setClickListener(cancelButton, { dismiss() })
    }

    interface ConfirmListener {
        fun onConfirm()
    }
}
