/*
 * Shows a dialog with the server's title and text; OK records the version and opens the link,
 * while Cancel sets update_later_count to 1.
 */
package update

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import a9.AdUtils

/** Offers the newer version [version] that the server announced, once per version. */
object UpdateNotifier {

    @JvmStatic
    fun showUpdate(activity: Activity, url: String, title: String, info: String, version: Int) {
        // No dialog is shown over a screen that is closing.
        if (activity.isFinishing) return
        // The same settings file whose defaults PreferenceInitializer writes.
        val prefs = AdUtils.getPrefs(activity)
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(info)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                prefs.edit().putInt("update_version", version).apply()
                // The version is stored before the link opens, so it counts as offered even if no
                // app can open the link; a failed start is only logged.
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            .setNegativeButton(android.R.string.cancel) { _, _ ->
                prefs.edit().putInt("update_later_count", 1).apply()
            }
            .show()
    }
}
