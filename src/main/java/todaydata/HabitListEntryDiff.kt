/*
 * Lets DiffUtil match today-list rows by identity, then decides whether a matched row must be
 * redrawn by comparing only the fields that a habit row shows.
 */
package todaydata

import androidx.recyclerview.widget.DiffUtil
import app.today.HabitItem
import app.today.HabitListEntry
import app.today.HabitListHeader

/**
 * Tells the today list which rows stay the same when a new list is shown.
 */
class HabitListEntryDiff : DiffUtil.ItemCallback<HabitListEntry>() {

    override fun areItemsTheSame(oldItem: HabitListEntry, newItem: HabitListEntry): Boolean {
        // Rows of different kinds never match; two habit rows are the same row only for the same
        // habit on the same day.
        if (oldItem.itemType != newItem.itemType) return false
        return when (oldItem) {
            is HabitItem -> newItem is HabitItem && oldItem.info.habitId == newItem.info.habitId &&
                oldItem.info.dayDate == newItem.info.dayDate
            is HabitListHeader -> newItem is HabitListHeader && oldItem.title == newItem.title
            else -> true
        }
    }

    override fun areContentsTheSame(oldItem: HabitListEntry, newItem: HabitListEntry): Boolean {
        if (oldItem is HabitItem && newItem is HabitItem) {
            val a = oldItem.info
            val b = newItem.info
            val ra = a.habitRecord
            val rb = b.habitRecord
            // Equal infos are enough; otherwise the shown fields and the record's id, status and
            // progress must all agree, so a change in any other field does not redraw the row.
            return a == b || (a.habitName == b.habitName && a.iconKey == b.iconKey && a.bgColorKey == b.bgColorKey &&
                a.goalType == b.goalType && a.goalValue == b.goalValue &&
                a.periodFinishedDayCount == b.periodFinishedDayCount && a.periodDayCountGoal == b.periodDayCountGoal &&
                ra.id == rb.id && ra.status == rb.status && ra.progressValue == rb.progressValue)
        }
        // Headers and other rows count as unchanged whenever they are the same row.
        return areItemsTheSame(oldItem, newItem)
    }
}
