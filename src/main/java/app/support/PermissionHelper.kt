package app.support

import android.app.Activity
import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Notification permission state, asked for with request code 150. */
object PermissionHelper {
    /** Whether notifications were allowed when last checked. */
    @JvmField
    var granted = false

    @JvmStatic
    fun isGranted(context: Context): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** Reads the state again after the permission dialog has closed. */
    @JvmStatic
    fun refresh(activity: Activity) {
        granted = isGranted(activity)
    }

    @JvmStatic
    fun handleResult(activity: Activity) = refresh(activity)
}
