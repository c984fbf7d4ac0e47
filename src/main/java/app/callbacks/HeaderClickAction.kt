package app.callbacks

import app.handler.SyncItemView
import app.settings.AdSlotView
import habittracker.todolist.tickit.daily.planner.feature.main.SettingsFragment
import setting.RowViewProvider

/** Makes the row views of a group of settings; [kind] 0: the account and sync row of the settings screen. */
class HeaderClickAction(private val owner: Any, private val kind: Int) : RowViewProvider {
    override fun createView(): AdSlotView = SyncItemView((owner as SettingsFragment).requireActivity())
}
