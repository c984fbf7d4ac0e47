package habittracker.todolist.tickit.daily.planner.feature.debug

import listeners.LogListener

class DebugActivityLogger(val activity: DebugActivity) : LogListener {
    fun onEvent(message: String) {
        // Ignored on the debug screen
    }

    override fun log(message: String) {
        // Ignored on the debug screen
    }
}
