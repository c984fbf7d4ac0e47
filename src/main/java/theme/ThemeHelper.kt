package theme

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import app.settings.AppSettings

/** Applies the theme chosen in the general settings (2 dark, 7 light, else the system's) to a screen. */
object ThemeHelper {
    @JvmStatic
    fun applyTheme(activity: AppCompatActivity) {
        val mode = when (AppSettings.themeMode) {
            2 -> AppCompatDelegate.MODE_NIGHT_YES
            7 -> AppCompatDelegate.MODE_NIGHT_NO
            else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
        if (activity.delegate.localNightMode != mode) activity.delegate.localNightMode = mode
    }
}
