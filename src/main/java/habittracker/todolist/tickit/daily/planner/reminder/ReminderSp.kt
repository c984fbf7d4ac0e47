/*
 * Reminder preference store on BaseSp, holding the last reminder time.
 */
package habittracker.todolist.tickit.daily.planner.reminder

import cf.Utils


import app.session.IapManager
import com.google.gson.reflect.TypeToken
import de.BaseSp

object ReminderSp : BaseSp() {
    /**
     * Gson Type for reading a ReminderStrategy with fromJson(String, Type).
     */
    val reminderStrategyItemType = object : TypeToken<ReminderStrategy>() {}.type

    override fun prefFileName(): String {
        return Utils.decode("", "")
    }


    private val reminderIntervalDelegate = longPref(0L, Utils.decode("", ""))
    /**
     * Reads and writes go through the longPref delegate, which is created with 0L.
     */
    var lastReminderTime by reminderIntervalDelegate

}
