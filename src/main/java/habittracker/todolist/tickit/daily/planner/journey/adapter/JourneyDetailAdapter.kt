/*
 * Binds each JourneyDay of a journey to a card showing its date, title, status text, progress and
 * a collapsible list of its tasks. The look of each card depends on whether the day's date is
 * before, equal to or after the start of today. Each card owns a nested RecyclerView with a
 * JourneyTaskAdapter that is created on the card's first bind. After that, every bind hands it the
 * current day, the showFailed flag, fresh task data and a DayCheckListener tied to this card's
 * views. showFailed is shared state: it switches the task checkboxes between full and faded alpha
 * and decides whether today's unfinished card reads as failed.
 */
package habittracker.todolist.tickit.daily.planner.journey.adapter

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import common.JourneyUtils

import listener.CollapseClickListener
import listener.DayCheckListener

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import app.item.DayItem
import tasks.TaskUtils

import model.JourneyDay

import habittracker.todolist.tickit.daily.planner.R
import com.cytevex.widget.RoundProgressBar

import app.journey.DrawableDividerDecoration
import decoration.DividerDecoration

import action.CardClickListener

import net.cachapa.expandablelayout.ExpandableLayout

import app.crashreport.DateUtils

class JourneyDetailAdapter(list: List<JourneyDay>, val journeyId: Long)
    : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_journey_day, list.toMutableList<Any>()) {

    /**
     * Defaults to true. When false, today's card says failed unless every task is checked, and the
     * nested task adapter dims its checkboxes.
     */
    var showFailed = true

    // Whether a day's tasks can be checked, the same switch as showFailed.
    var isCheckable: Boolean
        get() = showFailed
        set(value) {
            showFailed = value
        }

    // Set once every day up to the chosen one has been marked done.
    @JvmField
    var markedDone = false
    var dayChangeListener: OnDayChangeListener? = null
    @JvmField
    var listener: Listener? = null
    @JvmField
    var bottomHidden = false

    /**
     * Items are declared as Any, so every item must be a JourneyDay or this cast throws.
     */
    override fun convert(helper: BaseViewHolder, ts: Any) {
        val day = ts as JourneyDay
        val container = helper.getView<CardView>(R.id.dayContainer)
        val cardDate = helper.getView<CardView>(R.id.cardDate)
        val cardDateTitle = helper.getView<TextView>(R.id.cardDateTitle)
        val cardDateDes = helper.getView<TextView>(R.id.cardDateDes)
        val tvDayTitle = helper.getView<TextView>(R.id.tvDayTitle)
        val tvDayDes = helper.getView<TextView>(R.id.tvDayDes)
        val taskLayout = helper.getView<ExpandableLayout>(R.id.taskLayout)
        val ivCollapse = helper.getView<ImageView>(R.id.ivCollapse)
        val progressBar = helper.getView<RoundProgressBar>(R.id.roundProgressBar)
        val ivFinished = helper.getView<ImageView>(R.id.ivFinished)

        // Rows are recycled, so the bar is cleared before the branches below set it again for days
        // that still show it.
        progressBar.setProgress(0)

        // Midnight of today in milliseconds. A card gets today's look only when day.date equals
        // this value exactly; any later value counts as upcoming.
        val today = DateUtils.startOfDay(System.currentTimeMillis())
        val dividerId = when {
            // Today and past days use the dark divider, and future days use the light one.
            day.date <= today -> R.drawable.task_recycler_divider_dark
            else -> R.drawable.task_recycler_divider_light
        }
        helper.getView<View>(R.id.viewDivider).setBackgroundResource(dividerId)
        val recyclerView = helper.getView<RecyclerView>(R.id.taskRecycler)
        // A fresh row has no layout manager on its nested list. The adapter and divider decoration
        // are set up only then, so recycled rows do not stack extra decorations.
        if(recyclerView.layoutManager == null){
            recyclerView.layoutManager = LinearLayoutManager(mContext)
            recyclerView.setHasFixedSize(true)
            // The task data given here is replaced on every bind by the setNewData call below, so
            // this first list only seeds the adapter.
            val taskAdapter = JourneyTaskAdapter(TaskUtils.toList(day.tasks), journeyId, day)
            taskAdapter.bindToRecyclerView(recyclerView)
            recyclerView.addItemDecoration(DividerDecoration(mContext, R.dimen.dp_56, R.dimen.dp_12, dividerId, true))
        }
        (recyclerView.adapter as JourneyTaskAdapter).journey = day
        (recyclerView.adapter as JourneyTaskAdapter).active = showFailed
        (recyclerView.adapter as JourneyTaskAdapter).setNewData(TaskUtils.toList(day.tasks))
        (recyclerView.adapter as JourneyTaskAdapter).taskCheckListener = DayCheckListener(day, tvDayDes, this, progressBar, ivFinished)

        // The date badge shows a formatted day title above the day of the month as a number.
        cardDateTitle.text = DateUtils.formatDateTitle(day.date, true)
        cardDateDes.text = DateUtils.dayOfMonth(day.date).toString()
        // A day with no tasks is titled as a rest day. Any other day shows its dayIndex, for
        // example "Day 3" if the day_index format reads that way.
        if(day.tasks.isEmpty()) tvDayTitle.text = mContext.getString(R.string.rest_day)
        else tvDayTitle.text = mContext.getString(R.string.day_index, day.dayIndex.toString())

        // Both markers are hidden first, so each branch shows only the one it needs and no state
        // carries over from a recycled row.
        ivFinished.visibility = View.GONE
        progressBar.visibility = View.GONE
        when{
            day.date > today -> {  //upcoming day
                container.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.default_card_bg_color))
                cardDate.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white_10))
                cardDateTitle.setTextColor(JourneyUtils.alpha(0.7F, ContextCompat.getColor(mContext, R.color.dark_acacae)))
                cardDateDes.setTextColor(ContextCompat.getColor(mContext, R.color.dark_acacae))
                tvDayTitle.setTextColor(ContextCompat.getColor(mContext, R.color.dark_acacae))
                tvDayDes.setTextColor(JourneyUtils.alpha(0.7F, ContextCompat.getColor(mContext, R.color.dark_acacae)))
                ivCollapse.setColorFilter(ContextCompat.getColor(mContext, R.color.white_10), PorterDuff.Mode.SRC_IN)
                // An upcoming rest day puts the day index string into the description.
                if(day.tasks.isEmpty())
                    tvDayDes.text = mContext.getString(R.string.day_index, day.dayIndex.toString())
                else {
                    val count = day.tasks.size.toString()
                    // The plural string is used only above one task. For example, 1 task gives
                    // x_task and 3 tasks give x_tasks with "3".
                    when {
                        day.tasks.size > 1 -> tvDayDes.text = mContext.getString(R.string.x_tasks, count)
                        else -> tvDayDes.text = mContext.getString(R.string.x_task, count)
                    }
                }
            }

            // Past day: all text is faded to white_50.
            day.date < today -> {
                container.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.default_card_bg_color))
                cardDate.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white_10))
                cardDateTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white_50))
                cardDateDes.setTextColor(ContextCompat.getColor(mContext, R.color.white_50))
                tvDayTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white_50))
                tvDayDes.setTextColor(ContextCompat.getColor(mContext, R.color.white_50))
                if(day.tasks.isEmpty()) {
                    tvDayDes.setText(R.string.rest_day)
                    ivFinished.visibility = View.VISIBLE
                }
                else if(JourneyUtils.progressOf(day) >= 100) {
                    ivFinished.visibility = View.VISIBLE
                    tvDayDes.setText(R.string.finished)
                }
                else {
                    progressBar.visibility = View.VISIBLE
                    val count = day.tasks.count { it.checked }
                    tvDayDes.text = mContext.getString(R.string.x_y_task_finished, "$count/${day.tasks.size}")
                    // Integer percentage that rounds down. For example, 2 of 3 checked gives 200/3
                    // = 66.
                    progressBar.setProgress(100*count/day.tasks.size)
                }
                ivCollapse.setColorFilter(ContextCompat.getColor(mContext, R.color.white_50), PorterDuff.Mode.SRC_IN)
            }

            else -> {   //today
                // Only today's card uses the accent background.
                container.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAccent))
                cardDate.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white_10))
                cardDateTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                cardDateDes.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                tvDayTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                tvDayDes.setTextColor(ContextCompat.getColor(mContext, R.color.text_default_dark))
                if(day.tasks.isEmpty()) {
                    tvDayDes.setText(R.string.rest_day)
                }
                else {
                    val count = day.tasks.count { it.checked }
                    tvDayDes.text = when{
                        // With showFailed false, 2 of 3 checked reads "failed". With showFailed
                        // true, the same day reads "2/3" through x_y_task_finished.
                        !showFailed && count < day.tasks.size -> mContext.getString(R.string.failed)
                        else -> mContext.getString(R.string.x_y_task_finished, "$count/${day.tasks.size}")
                    }
                }
                // The finished tick or the bar is chosen separately from the text above. So a
                // failed day still shows its partial bar, for example 1 of 4 checked gives 25.
                val progress = JourneyUtils.progressOf(day)
                if(progress >= 100) ivFinished.visibility = View.VISIBLE
                else {
                    progressBar.visibility = View.VISIBLE
                    val count = day.tasks.count { it.checked }
                    progressBar.setProgress(count*100/day.tasks.size)
                }
                ivCollapse.setColorFilter(ContextCompat.getColor(mContext, R.color.white_50), PorterDuff.Mode.SRC_IN)
            }
        }

        // Both listeners are rebuilt on every bind so they refer to this row's current day and its
        // own ExpandableLayout.
        ivCollapse.setOnClickListener(CollapseClickListener(day, taskLayout, 0))
        container.setOnClickListener(CardClickListener(day, taskLayout, 2))

        // Restores the day's stored expanded state without animation, so scrolling a recycled row
        // back into view does not replay the expand or collapse.
        if(day.expanded) taskLayout.expand(false) else taskLayout.collapse(false)

        // The arrow is shown only for days flagged collapsible. The card itself stays clickable
        // through CardClickListener either way.
        if(day.collapsible) ivCollapse.visibility = View.VISIBLE else ivCollapse.visibility = View.GONE
    }

    /**
     * Callback with an index and a value. No code here invokes it.
     */
    interface OnDayChangeListener{
        fun onDayChanged(index: Int, value: Int)
    }

    /**
     * Callback carrying finished and total day counts.
     */
    interface Listener{
        fun onDaySelected(finishedDays: Int, totalDays: Int)
    }
}
