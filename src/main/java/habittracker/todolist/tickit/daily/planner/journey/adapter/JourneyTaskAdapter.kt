/*
 * Binds the tasks of one journey day. The date of that day, compared with midnight today, decides
 * the colours and whether a checkbox appears at all. Only today's tasks show a checkbox, faded
 * when active is false and drawn checked or unchecked from each task's flag. JourneyDetailAdapter
 * sets journey, active, the data and taskCheckListener again on every card bind. Row taps go to
 * TaskClickListener, which gets this adapter, so setCheckedStyle can restyle a row from outside
 * convert.
 */
package habittracker.todolist.tickit.daily.planner.journey.adapter

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import common.JourneyUtils

import listener.TaskClickListener

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import binder.TaskHelper

import model.JourneyDay
import model.JourneyTask

import habittracker.todolist.tickit.daily.planner.R

import app.crashreport.DateUtils

/**
 * journey is a var because the owning card reassigns it when a recycled card is bound to a
 * different day.
 */
class JourneyTaskAdapter(list: List<JourneyTask>, val journeyId: Long, var journey: JourneyDay)
    : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_journey_task, list.toMutableList<Any>()) {

    /**
     * Sets only the checkbox alpha for today's tasks: 1 when true, 0.3 when false.
     */
    var active = true

    /**
     * The owning card installs a DayCheckListener here. Nothing in this class calls onCheck.
     */
    var taskCheckListener: OnTaskCheckListener? = null

    override fun convert(helper: BaseViewHolder, item: Any) {
        val task = item as JourneyTask
        val icon = helper.getView<ImageView>(R.id.ivIcon)
        val title = helper.getView<TextView>(R.id.tvTitle)
        val des = helper.getView<TextView>(R.id.tvDes)
        val check = helper.getView<ImageView>(R.id.ivCheck)

        // Hidden by default. Only the today branch shows the checkbox, so past and upcoming tasks
        // cannot be checked from their row.
        check.visibility = View.GONE

        val today = DateUtils.startOfDay(System.currentTimeMillis())
        when{
            journey.date > today -> { //upcoming day
                title.setTextColor(ContextCompat.getColor(mContext, R.color.dark_acacae))
                des.setTextColor(JourneyUtils.alpha(0.7F, ContextCompat.getColor(mContext, R.color.dark_acacae)))
                icon.setColorFilter(ContextCompat.getColor(mContext, R.color.dark_acacae), PorterDuff.Mode.SRC_IN)
            }
            journey.date < today -> { //past day
                title.setTextColor(ContextCompat.getColor(mContext, R.color.white_50))
                des.setTextColor(ContextCompat.getColor(mContext, R.color.white_50))
                icon.setColorFilter(ContextCompat.getColor(mContext, R.color.white_50), PorterDuff.Mode.SRC_IN)
            }
            else -> { //today
                check.visibility = View.VISIBLE
                check.alpha = if(active) 1F else 0.3F
                if(task.checked){
                    title.setTextColor(ContextCompat.getColor(mContext, R.color.white_50))
                    des.setTextColor(ContextCompat.getColor(mContext, R.color.white_50))
                    // Only the icon is passed, because the title and description colours were set
                    // on the lines just above.
                    setCheckedStyle(icon, null, null, true)
                }
                else {
                    title.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    des.setTextColor(ContextCompat.getColor(mContext, R.color.white_50))
                    setCheckedStyle(icon, null, null, false)
                }
            }
        }
        // convert never sets the title text itself. The title view goes only to
        // TaskHelper.bindTask, together with the journey id and day.
        TaskHelper.bindTask(mContext, journeyId, journey, title, task)
        des.text = task.description
        icon.setImageResource(task.iconRes)
        // The check image is picked for every row, even when it is hidden because the day is not
        // today.
        if(task.checked) check.setImageResource(R.drawable.ic_icon_general_check_on_filled)
        else check.setImageResource(R.drawable.ic_icon_general_check_off)

        // A new listener is made on every bind so it holds the current task and holder for this
        // recycled row.
        helper.getView<View>(R.id.taskContainer).setOnClickListener(TaskClickListener(this, check, task, helper, 0))
    }


    /**
     * All views are nullable, so a caller can restyle only some of them. Checked fades the title
     * and icon to white_50, unchecked makes both white, and the description stays white_50 either
     * way.
     */
    fun setCheckedStyle(view: ImageView?, title: TextView?, des: TextView?, checked: Boolean){
        if(checked){
            title?.setTextColor(ContextCompat.getColor(mContext, R.color.white_50))
            des?.setTextColor(ContextCompat.getColor(mContext, R.color.white_50))
            view?.setColorFilter(ContextCompat.getColor(mContext, R.color.white_50), PorterDuff.Mode.SRC_IN)
        }else{
            title?.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            des?.setTextColor(ContextCompat.getColor(mContext, R.color.white_50))
            view?.setColorFilter(ContextCompat.getColor(mContext, R.color.white), PorterDuff.Mode.SRC_IN)
        }
    }

    interface OnTaskCheckListener{
        fun onCheck()
    }

    // Shows this adapter's tasks in recyclerView.
    fun bindToRecyclerView(recyclerView: androidx.recyclerview.widget.RecyclerView) {
        recyclerView.adapter = this
    }
}
