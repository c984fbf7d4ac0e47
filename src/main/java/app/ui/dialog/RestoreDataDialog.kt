/*
 * Shows a centered progress dialog saying that data restore is running for appName.
 * setCanceledOnTouchOutside and setCancelable are both false and no button is wired, so the dialog
 * stays until code holding the instance dismisses it. When FacebookWebSyncLauncher reports a
 * pending sync, animationView switches to the background_anim raw animation.
 */
package app.ui.dialog

import habittracker.todolist.tickit.daily.planner.R
import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import ui.base.ToolbarBackFragmentBase
import app.cloudbackup.FacebookWebSyncLauncher
import databinding.RestoreDataBinding
import login.LoginPrefs
import app.session.IapManager
import util.DensityUtil

class RestoreDataDialog(host: ToolbarBackFragmentBase, private val appName: String): Dialog(host, R.style.UpgradeActivityTheme) {

    private val binding: RestoreDataBinding = RestoreDataBinding.inflate(layoutInflater)

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        setCanceledOnTouchOutside(false)
        // This also blocks cancelling with back, unlike the other centered dialogs here.
        setCancelable(false)
        IapManager.logItemSelection(context, "fb_restoredata_show", LoginPrefs.loggedInFlag())

        window?.run {
            setBackgroundDrawable(null)
            setGravity(Gravity.CENTER)
            attributes.width = (DensityUtil.getAvailableScreenWidth(context) - context.resources.getDimensionPixelSize(R.dimen.frame_margin) * 2)
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        binding.messageText.text = context.getString(R.string.restore_data_is_in_progress, appName)
        val shouldWaitSync = FacebookWebSyncLauncher.pendingSync
        // Without a pending sync, animationView keeps whatever animation its layout sets.
        if (shouldWaitSync) {
            binding.animationView.setAnimation(R.raw.background_anim)
        }

    }

}
