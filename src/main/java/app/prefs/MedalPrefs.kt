package app.prefs

import app.settings.AppSettings
import de.BaseSp

/** What the medal reminder remembers: the day that its dialog was last shown. */
object MedalPrefs : BaseSp() {

    override fun prefFileName(): String = AppSettings.prefFileName()

    /** The start of the day that the all-done dialog was last shown on. */
    var medalCheckDay by longPref(0L, "remind_dialog_date_finished_info")
}
