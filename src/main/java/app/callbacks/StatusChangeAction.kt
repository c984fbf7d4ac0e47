package app.callbacks

import habittracker.todolist.tickit.daily.planner.feature.main.SettingsFragment

/** Reacts to a state change of the settings screen ([kind] 0: shows or hides the menu rows again). */
class StatusChangeAction(private val owner: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        if (kind == 0) (owner as SettingsFragment).updateMenuVisibility()
    }
}
