/*
 * Builds a single-choice dialog of three screen modes. Label position `i` pairs with `modes[i]`,
 * the value that is written to `AppSettings.themeMode`. A pick stores that value, reapplies the
 * theme when the activity is an `AppCompatActivity`, then closes the dialog.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import androidx.appcompat.app.AppCompatActivity
import app.settings.AppSettings
import app.support.ActivityPrefs
import habittracker.todolist.tickit.daily.planner.R
import theme.ThemeHelper

/** Makes the screen mode dialog: the system's, light or dark, kept in [AppSettings.themeMode]. */
class DialogFactory(private val activity: Activity, val prefs: ActivityPrefs) {
    /**
     * Stored codes in label order: system, light, dark.
     */
    private val modes = intArrayOf(0, 7, 2)

    fun create(): Dialog {
        val labels = arrayOf(
            activity.getString(R.string.me_theme_system_default),
            activity.getString(R.string.me_theme_light),
            activity.getString(R.string.me_theme_dark)
        )
        // Maps the stored code back to a row. For example, `themeMode` 2 gives row 2. A code not
        // in `modes` gives -1, which is raised to 0, so the system row is checked.
        val checked = modes.indexOf(AppSettings.themeMode).coerceAtLeast(0)
        return ThemedAlertDialogBuilder(activity)
            .setTitle(R.string.screen_mode)
            .setSingleChoiceItems(labels, checked) { dialog, which ->
                AppSettings.themeMode = modes[which]
                (activity as? AppCompatActivity)?.let { ThemeHelper.applyTheme(it) }
                // Closes only after the new mode is stored and applied.
                dialog.dismiss()
            }
            .create()
    }
}
