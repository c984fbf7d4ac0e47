package app.support

import android.Manifest
import android.app.Activity
import android.os.Build
import androidx.core.app.ActivityCompat

/** Asks for the notification permission while notifications are off; MainActivity takes the answer (request code 150). */
object StateHelper {
    const val REQUEST_CODE = 150

    /** [onLaunch] is true when asked at the start of the main screen, false at a streak milestone. */
    @JvmStatic
    fun update(onLaunch: Boolean, activity: Activity) {
        PermissionHelper.refresh(activity)
        if (PermissionHelper.granted || Build.VERSION.SDK_INT < 33) return
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), REQUEST_CODE)
    }

    @JvmStatic
    fun updateState(onLaunch: Boolean, activity: Activity) = update(onLaunch, activity)
}
