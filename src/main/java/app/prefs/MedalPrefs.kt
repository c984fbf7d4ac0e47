package app.prefs

import de.BaseSp

/** What the medal reminder remembers: the day that its dialog was last shown. */
object MedalPrefs : BaseSp() {

    override fun prefFileName(): String = "medal_prefs"

    /** The start of the day that the all-done dialog was last shown on. */
    var medalCheckDay by longPref()
}
