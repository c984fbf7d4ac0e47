/*
 * Shows a centered, fixed-width dialog that reports an account failure, with an optional tip and
 * two buttons. onCreate sets the content, sizes the window and logs a show event through
 * IapManager with the LoginPrefs flag. It then fills the message from appName. Dismiss only closes
 * the dialog. Retry closes it and then hands control to the caller's DialogActionListener.
 */
package app.ui.dialog

import habittracker.todolist.tickit.daily.planner.R
import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import ui.base.ToolbarBackFragmentBase
import callback.DialogActionListener
import databinding.AccountFailedBinding
import ext.setDebounceClickListener
import login.LoginPrefs
import app.session.IapManager
import util.DensityUtil

class AccountFailedDialog(host: ToolbarBackFragmentBase,
                          private val appName: String,
                          private val tipMessage: String,
                          private val listener: DialogActionListener): Dialog(host, R.style.UpgradeActivityTheme) {

    /**
     * Inflated at construction from the dialog's layoutInflater, so the views exist before
     * onCreate attaches binding.root.
     */
    private val binding: AccountFailedBinding = AccountFailedBinding.inflate(layoutInflater)

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        setCanceledOnTouchOutside(false)
        window?.run {
            setBackgroundDrawable(null)
            setGravity(Gravity.CENTER)
            // Width is the available screen width minus frame_margin on both sides; for example,
            // 1080 px available with a 48 px margin gives 984 px.
            attributes.width = (DensityUtil.getAvailableScreenWidth(context) - context.resources.getDimensionPixelSize(
                R.dimen.frame_margin) * 2)
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        IapManager.logItemSelection(context, "fb_account_failed_show", LoginPrefs.loggedInFlag())

        binding.messageText.text = context.getString(2131886229, appName).trim()
        // An empty tipMessage leaves tipView with the visibility its layout defines.
        if (tipMessage.isNotEmpty()) {
            binding.tipView.run {
                text = tipMessage
                visibility = View.VISIBLE
            }
        }

        binding.dismissButton.setDebounceClickListener {
            dismiss()
        }

        binding.retryButton.setDebounceClickListener {
            dismiss()
            listener.onClick()
        }
    }


}
