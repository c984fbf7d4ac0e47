/*
 * Shows a centered dialog after a successful restore and logs a show event when it is created.
 * googleButton dismisses the dialog, logs a second event and then calls the caller's
 * DialogActionListener, while dismissButton only closes it. Outside taps are ignored, but back
 * still cancels the dialog.
 */
package app.ui.dialog

import habittracker.todolist.tickit.daily.planner.R
import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import ui.base.ToolbarBackFragmentBase
import callback.DialogActionListener
import databinding.RestoreSuccessBinding
import ext.setDebounceClickListener
import login.LoginPrefs
import app.session.IapManager
import util.DensityUtil

class RestoreSuccessDialog(host: ToolbarBackFragmentBase, private val listener: DialogActionListener): Dialog(host, R.style.UpgradeActivityTheme) {

    private val binding: RestoreSuccessBinding = RestoreSuccessBinding.inflate(layoutInflater)

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        setCanceledOnTouchOutside(false)
        window?.run {
            setBackgroundDrawable(null)
            setGravity(Gravity.CENTER)
            // Same sizing as the other centered dialogs: the screen width less frame_margin on
            // each side, with a height that fits the content.
            attributes.width = (DensityUtil.getAvailableScreenWidth(context) - context.resources.getDimensionPixelSize(
                R.dimen.frame_margin) * 2)
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        IapManager.logItemSelection(context, "fb_restoresuccess_show", LoginPrefs.loggedInFlag())


        binding.googleButton.setDebounceClickListener {
            dismiss()
            // The event is logged after dismiss and records the LoginPrefs flag as it stands when
            // the button is tapped.
            IapManager.logItemSelection(context, "fb_togoogle_click", LoginPrefs.loggedInFlag())
            listener.onClick()
        }

        binding.dismissButton.setDebounceClickListener {
            dismiss()
        }
    }
}
