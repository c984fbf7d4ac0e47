package remind

import app.session.IapManager
import prefs.AppPreferences

class RemindDialogDates(i: Int) : AppPreferences(i) {
    override fun prefsName(): String = IapManager.decodeString("", "")

    fun saveRemindDate(date: Long, dialogId: Long) {
        putLong(date, "remind_dialog_date_" + dialogId)
    }

    companion object {
        init {
            IapManager.decodeString("", "")
        }

        val INSTANCE = RemindDialogDates(0)
    }
}
