package reminder

import androidx.lifecycle.Observer
import app.handler.RunnableDispatcher
import habittracker.todolist.tickit.daily.planner.feature.me.ReminderActivity

/** Shows the reminder sound chosen on the reminder screen; -1 means the sound is off. */
class ReminderStateObserver(private val activity: ReminderActivity, private val kind: Int) : Observer<Int> {
    override fun onChanged(value: Int?) {
        val id = value ?: return
        activity.soundEnabled = id != -1
        if (id != -1) activity.soundId = id
        RunnableDispatcher(activity, kind).run()
    }
}
