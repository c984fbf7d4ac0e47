/*
 * Binds one row per journey day in a finished-journey history list, showing the day number and a
 * strip of check-style cells, one per possible task that day. The day label appears only on
 * selected days. Each cell after the container's first child is shown, hidden or collapsed by
 * comparing its index with maxDayCount, the day's task count and the number of finished tasks.
 */
package habittracker.todolist.tickit.daily.planner.journey.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.journey.model.JourneyRecord
import habittracker.todolist.tickit.daily.planner.widget.weekview.CheckableTextView

/**
 * The list is copied into a mutable list of Any?, so convert must cast each item back. Cells with
 * an index above maxDayCount are GONE in every row, so all rows lay out the same number of
 * columns.
 */
class HistoryRecyclerAdapter(data: List<JourneyRecord>, val maxDayCount: Int) :
    BaseQuickAdapter<Any?, BaseViewHolder>(
        R.layout.item_journey_finished_history,
        data.toMutableList<Any?>()
    ) {
    override fun convert(helper: BaseViewHolder, item: Any?) {
        // Holds for every item passed to the constructor; any non-JourneyRecord added later would
        // throw ClassCastException here.
        val journeyRecord = item as JourneyRecord

        val tvTitle = helper.getView<TextView>(R.id.tvTitle)
        tvTitle.text = journeyRecord.day.toString()
        // The first and last day are always labelled, the others only every fifth day
        if (journeyRecord.day == 1 || journeyRecord.day == itemCount) {
            tvTitle.visibility = View.VISIBLE
        } else {
            // day % 5 == 1 picks days 1, 6, 11 and so on; with 12 records the label shows on days
            // 1, 6, 11 and 12, the last because its day equals itemCount.
            if (journeyRecord.day % 5 == 1) {
                tvTitle.visibility = View.VISIBLE
            } else {
                tvTitle.visibility = View.INVISIBLE
            }
        }

        val tasks = journeyRecord.finishedTasks
        // Null and empty both give an empty list, so the finished count below is zero and every
        // visible cell is drawn unfinished.
        val listOfTasks =
            if (tasks.isNullOrEmpty()) {
                listOf<String>()
            } else {
                tasks.map { it.toString() }
            }
        val historyContainer = helper.getView<LinearLayout>(R.id.historyContainer)
        // Child 0 is skipped, so cell i matches task slot i. Example: maxDayCount 5, dayTaskCount
        // 3, two finished tasks gives cells 1–2 finished, cell 3 unfinished, cells 4–5 invisible
        // and cells 6 and up gone.
        for (i in 1 until historyContainer.childCount) {
            var prepareItem = historyContainer.getChildAt(i) as CheckableTextView
            if (i <= maxDayCount) {
                if (i <= journeyRecord.dayTaskCount) {
                    prepareItem.visibility = View.VISIBLE
                    // Only the number of finished tasks matters. The first listOfTasks.size slots
                    // are marked finished, whichever tasks they were.
                    val isFinished = i <= listOfTasks.size
                    if (isFinished) {
                        prepareItem.setBackgroundResource(R.drawable.bg_journey_finished_blue)
                        prepareItem.setTextColor(
                            ContextCompat.getColor(
                                prepareItem.context,
                                R.color.white
                            )
                        )

                    } else {
                        prepareItem.setBackgroundResource(R.drawable.bg_journey_unfinished_day)
                        prepareItem.setTextColor(
                            ContextCompat.getColor(
                                prepareItem.context,
                                R.color.colorAccent
                            )
                        )
                    }
                    prepareItem.isChecked = isFinished
                } else {
                    // INVISIBLE keeps the cell's space, so short days stay aligned with longer
                    // ones up to maxDayCount.
                    prepareItem.visibility = View.INVISIBLE
                }
            } else {
                prepareItem.visibility = View.GONE
            }
        }
    }
}
