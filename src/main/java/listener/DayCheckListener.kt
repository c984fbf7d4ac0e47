/*
 * Recounts a journey day's finished tasks after a check and redraws the day's header: the count
 * text, then either the progress ring or the finished icon, and finally passes the counts to the
 * detail adapter's listener.
 */
package listener

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.item.DayItem
import com.cytevex.widget.RoundProgressBar
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.journey.adapter.JourneyDetailAdapter
import habittracker.todolist.tickit.daily.planner.journey.adapter.JourneyTaskAdapter

/** Shows the new progress of a journey day once one of its tasks is checked, and tells the screen. */
class DayCheckListener(
    private val day: DayItem,
    private val progressText: TextView,
    private val adapter: JourneyDetailAdapter,
    private val progressBar: RoundProgressBar,
    private val finishedIcon: ImageView,
) : JourneyTaskAdapter.OnTaskCheckListener {

    override fun onCheck() {
        val total = day.levels.size
        val count = day.levels.count { it.isDone }
        progressText.text = progressText.context.getString(R.string.x_y_task_finished, "$count/$total")
        // An empty day (0 of 0) also lands here, which keeps the division below from ever seeing
        // zero.
        if (count >= total) {
            progressBar.visibility = View.GONE
            finishedIcon.visibility = View.VISIBLE
        } else {
            finishedIcon.visibility = View.GONE
            progressBar.visibility = View.VISIBLE
            // Integer percent, so 2 of 3 gives 66.
            progressBar.setProgress(count * 100 / total)
        }
        adapter.listener?.onDaySelected(count, total)
    }
}
