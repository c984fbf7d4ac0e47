package todaydata

import app.today.HabitListEntry

/**
 * Last row of the today list, holding the button that adds a habit.
 */
class ListFooterEntry : HabitListEntry {

    override val itemType: Int
        get() = 2
}
