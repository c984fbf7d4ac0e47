/*
 * Binds a task's title line by handing the context, journey, day, label and task unchanged to
 * IapManager.bindDurationLabel.
 */
package binder

import android.content.Context
import android.widget.TextView
import app.item.DayItem
import app.item.LevelItem
import app.session.IapManager

// Binds a journey task's title line.
object TaskHelper {
    @JvmStatic
    fun bindTask(context: Context, journeyId: Long, day: DayItem, label: TextView, task: LevelItem) =
        IapManager.bindDurationLabel(context, journeyId, day, label, task)
}
