package habittracker.todolist.tickit.daily.planner.reminder


import app.session.IapManager
import com.google.gson.reflect.TypeToken
import de.BaseSp

object ReminderSp : BaseSp() {
    val reminderStrategyItemType = object : TypeToken<ReminderStrategy>() {}.type

    override fun prefFileName(): String {
        return IapManager.decodeString("", "")
    }


    private val reminderIntervalDelegate = longPref(0L, IapManager.decodeString("", ""))
    var lastReminderTime by reminderIntervalDelegate

}
