/*
 * Toggles one task of the journey day the adapter shows, only while the adapter is active and that
 * day's date is today. After flipping the task it swaps the check image, restyles the row and
 * writes the day's record, then calls the adapter's task check listener, which reads the flipped
 * state from the day's tasks.
 */
package listener

import android.widget.ImageView
import android.widget.TextView
import android.view.View
import app.crashreport.DateUtils
import app.item.LevelItem
import app.levels.AppDatabaseHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.journey.adapter.JourneyTaskAdapter
import habittracker.todolist.tickit.daily.planner.journey.db.JourneyRecordDao
import habittracker.todolist.tickit.daily.planner.journey.model.JourneyRecord

/** Checks or unchecks a task of today's journey day and stores the day's record. */
class TaskClickListener(
    private val adapter: JourneyTaskAdapter,
    private val check: ImageView,
    private val task: LevelItem,
    private val helper: BaseViewHolder,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val day = adapter.journey
        // Taps on past or future days, or on an inactive adapter, change nothing.
        if (!adapter.active || day.date != DateUtils.startOfDay(System.currentTimeMillis())) return
        task.isDone = !task.isDone
        check.setImageResource(if (task.isDone) R.drawable.ic_icon_general_check_on_filled else R.drawable.ic_icon_general_check_off)
        adapter.setCheckedStyle(
            helper.getView<ImageView>(R.id.ivIcon),
            helper.getView<TextView>(R.id.tvTitle),
            helper.getView<TextView>(R.id.tvDes),
            task.isDone
        )
        saveRecord()
        adapter.taskCheckListener?.onCheck()
    }

    // The record keeps the keys of the finished tasks, one letter each, and the day's task count.
    private fun saveRecord() {
        // Without a database session nothing is stored, though the row has already changed.
        val recordDao = AppDatabaseHolder.journeySession?.journeyRecordDao ?: return
        val day = adapter.journey
        // The day's existing record is reused; otherwise a new one starts with no finished tasks.
        val record = recordDao.queryBuilder()
            .where(JourneyRecordDao.Properties.JourneyId.eq(adapter.journeyId), JourneyRecordDao.Properties.Day.eq(day.day))
            .list().firstOrNull() ?: JourneyRecord(null, day.day, adapter.journeyId, "", day.levels.size)
        // Done tasks with keys a and c out of a, b, c give ac.
        record.finishedTasks = day.levels.filter { it.isDone }.joinToString("") { it.key }
        record.dayTaskCount = day.levels.size
        recordDao.insertOrReplace(record)
    }
}
