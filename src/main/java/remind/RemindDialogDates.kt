package remind

import app.session.IapManager
import prefs.AppPreferences

class RemindDialogDates(i: Int) : AppPreferences(i) {
    override fun prefsName(): String = IapManager.combine("", "")

    fun saveRemindDialogDate(date: Long, dialogId: Long) {
        putLong(date, "remind_dialog_date_" + dialogId)
    }

    companion object {
        init {
            IapManager.combine("", "")
        }

        val INSTANCE = RemindDialogDates(0)
    }
}
