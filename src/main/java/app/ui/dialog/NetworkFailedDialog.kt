/*
 * Shows a centered dialog after a sync launch fails on the network and logs a show event when it
 * is created. The SyncPayload keeps the arguments the failed launch was given. Retry therefore
 * dismisses the dialog and calls FacebookWebSyncLauncher.launch again with the same host, tag,
 * calendarInfo and listener.
 */
package app.ui.dialog

import habittracker.todolist.tickit.daily.planner.R
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import ui.base.ToolbarBackFragmentBase
import app.cloudbackup.FacebookWebSyncLauncher
import cloudbackup.SyncPayload
import databinding.NetworkFailedBinding
import ext.setDebounceClickListener
import login.LoginPrefs
import app.session.IapManager
import util.DensityUtil

class NetworkFailedDialog(host: ToolbarBackFragmentBase, private val payload: SyncPayload): Dialog(host, R.style.UpgradeActivityTheme) {

    private val binding: NetworkFailedBinding = NetworkFailedBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Outside taps are ignored, so the dialog closes only through its buttons or a back press.
        setCanceledOnTouchOutside(false)
        window?.run {
            setBackgroundDrawable(null)
            setGravity(Gravity.CENTER)
            attributes.width = (DensityUtil.getAvailableScreenWidth(context) - context.resources.getDimensionPixelSize(R.dimen.frame_margin) * 2)
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        IapManager.logItemSelection(context, "fb_network_failed_show", LoginPrefs.loggedInFlag())

        binding.dismissButton.setDebounceClickListener {
            dismiss()
        }

        binding.retryButton.setDebounceClickListener {
            dismiss()
            // The dialog is dismissed first, so it is already gone before the relaunch runs.
            FacebookWebSyncLauncher.launch(payload.host, payload.tag, payload.calendarInfo, true, payload.listener)
        }
    }

}
