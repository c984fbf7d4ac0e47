package app.handler

import android.content.Context
import android.widget.Toast
import app.sync.SyncManager
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.feature.me.GeneralSettingsActivity

/** End of deleting the cloud backup before all data is deleted: then the local data goes too. */
class DeleteDataCallback(
    private val context: Context,
    private val activity: GeneralSettingsActivity
) : SyncManager.Listener {

    override fun onSuccess() {
        activity.dismissProgress()
        activity.clearAllCache(context)
    }

    override fun onError(e: Exception) {
        activity.dismissProgress()
        Toast.makeText(context, R.string.habit_toast_network_error, Toast.LENGTH_SHORT).show()
    }
}
