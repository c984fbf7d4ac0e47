/*
 * Saves reminder dialog dates as longs keyed by dialog id in a preference store; one shared
 * instance sits behind companion functions that forward to it.
 */
package remind

import app.session.IapManager
import prefs.AppPreferences

class RemindDialogDates(i: Int) : AppPreferences(i) {
    override fun prefsName(): String = IapManager.combine("", "")

    fun saveRemindDialogDate(date: Long, dialogId: Long) {
        // Value comes before key here; dialogId 7 writes to "remind_dialog_date_7".
        putLong(date, "remind_dialog_date_" + dialogId)
    }

    companion object {
        init {
            IapManager.combine("", "")
        }

        /**
         * The single store that both companion helpers use.
         */
        val INSTANCE = RemindDialogDates(0)

        // The shared store's calls, made on the class.
        fun saveRemindDate(date: Long, dialogId: Long) = INSTANCE.saveRemindDialogDate(date, dialogId)

        fun getLong(key: String, defaultValue: Long): Long = INSTANCE.getLong(key, defaultValue)
    }
}
