/*
 * Shows a bottom-sheet confirmation with confirm and cancel buttons and reports a confirm tap to a
 * ConfirmListener. The constructor inflates the layout and passes it to the overridden
 * setContentView, which binds both buttons and makes the sheet open at full height.
 * showWithListener stores the listener before showing, so a tap can never reach an older one.
 */
package app.journey

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.crashreport.DateUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dialog.BaseBottomSheetDialog
import com.google.android.material.button.MaterialButton
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.habitmaterial.PellaVoUtils

class ConfirmDialog(activity: Context) : BaseBottomSheetDialog(activity) {
    @JvmField
    var listener: ConfirmListener? = null
    private lateinit var confirmButton: MaterialButton
    private lateinit var cancelButton: MaterialButton

    init {
        val view = this.layoutInflater.inflate(R.layout.dialog_journey_confirm, null)
        this.setContentView(view)
        // Only the buttons close the sheet; a touch outside does nothing.
        setCanceledOnTouchOutside(false)

    }

    fun showWithListener(listener: ConfirmListener?) {
        this.listener = listener
        show()
        val window = this.window
        // When a window is present, its decor view is handed to PellaVoUtils.showDelayedTip after
        // the dialog is shown.
        val decorView = window?.decorView as ViewGroup?
        if (decorView != null) {
            PellaVoUtils.showDelayedTip(context, decorView)
        }
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        confirmButton = view.findViewById<MaterialButton>(R.id.btnConfirm)!!
        cancelButton = view.findViewById<MaterialButton>(R.id.btnCancel)!!

        // The sheet's container exists only after super.setContentView, so this lookup must follow
        // it.
        val parent = view.parent as View
        val behavior = BottomSheetBehavior.from(parent)
        behavior.skipCollapsed = false
        // A peek height larger than any content makes the sheet open fully expanded instead of
        // partly collapsed.
        behavior.peekHeight = Int.MAX_VALUE

        // Confirm only notifies the listener and leaves the dialog open; cancel dismisses without
        // notifying.
        DateUtils.setClickListener(confirmButton, { this.listener?.onConfirm() })
        DateUtils.setClickListener(cancelButton, { dismiss() })
    }

    interface ConfirmListener {
        fun onConfirm()
    }
}
