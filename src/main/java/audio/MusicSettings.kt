package audio

import android.content.Context
import app.util.AppUtils

/** The focus music settings: whether music plays, its volume and the chosen track. */
object MusicSettings {
    private val prefs by lazy { AppUtils.getAppContext().getSharedPreferences("music_settings", Context.MODE_PRIVATE) }

    var isMusicEnabled: Boolean
        get() = prefs.getBoolean("enabled", false)
        set(value) = prefs.edit().putBoolean("enabled", value).apply()

    /** From 0 to 1. */
    var volume: Float
        get() = prefs.getFloat("volume", 0.5f)
        set(value) = prefs.edit().putFloat("volume", value).apply()

    /** The id of the chosen track, "" when none is chosen. */
    var savedTrack: String
        get() = prefs.getString("track", "") ?: ""
        set(value) = prefs.edit().putString("track", value).apply()
}
