package prefs

import app.settings.AppSettings
import audio.MusicSettings

/** Reads app settings under the names some screens use. */
object AppPrefs {
    @JvmStatic
    fun getWeekStart(): Int = AppSettings.weekStart

    @JvmStatic
    fun isMusicEnabled(): Boolean = MusicSettings.isMusicEnabled
}
