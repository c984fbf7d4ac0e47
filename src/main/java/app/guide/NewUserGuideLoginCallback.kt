/*
 * Handles the outcome of a login started from the onboarding activity and keeps the activity's
 * loginInProgress flag in step. On success it sets the flag, shows a progress dialog and starts a
 * user-data sync. On cancel or failure it clears the flag; failure also shows a short notice and
 * logs the error message.
 */
package app.guide



import app.common.CommonUtils
import app.session.IapManager
import app.account.LoginUser
import app.callbacks.ActivityResultHandler
import app.handler.SyncCallback
import logging.Logger
import app.support.DebugLog
import app.sync.SyncManager
import com.zcy.pudding.Pudding
import habittracker.todolist.tickit.daily.planner.feature.guide.NewUserGuideActivity
import login.LoginListener

/**
 * 登录回调
 */
class NewUserGuideLoginCallback(private val activity: NewUserGuideActivity) : LoginListener {
    override fun onSuccess(user: LoginUser) {
        // The flag is set before the dialog and the sync start, and this callback never clears it
        // on success.
        activity.loginInProgress = true
        activity.showProgressDialog(activity)
        SyncManager.syncUserData(activity, SyncCallback())
    }

    override fun onCancel() {
        DebugLog.log(CommonUtils.decrypt("", ""))
        activity.loginInProgress = false
    }

    override fun onFailure(e: Exception) {
        // The notice is built with handler code 4 and stays on screen for 2000 ms.
        Pudding
            .create(
                activity,
                ActivityResultHandler(
                    activity,
                    4,
                ),
            ).show(2000)
        Logger.error("login error ${e.message}")
        activity.loginInProgress = false
    }
}
