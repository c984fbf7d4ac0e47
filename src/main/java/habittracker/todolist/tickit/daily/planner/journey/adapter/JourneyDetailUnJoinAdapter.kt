/*
 * Binds each day of a journey that has not been joined yet into one row. Each row shows a day
 * label, a date, a day count, and a nested vertical list of that day's tasks, which
 * JourneyTaskUnjoinAdapter binds. The row's position decides its styling. Row 0 gets the
 * top-corner background, the journey's border colour on the top card and white text, and it tells
 * the nested adapter it is first so its task text is white as well. The other rows use the
 * journey's tint and background colours, partly at 0.7 alpha, and only the last row shows a bottom
 * padding view whose rounded background depends on journeyId.
 */
package habittracker.todolist.tickit.daily.planner.journey.adapter

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import colors.ColorHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import compat.ResourceUtil
import app.crashreport.DateUtils
import app.journey.DrawableDividerDecoration
import habittracker.todolist.tickit.daily.planner.R
import app.item.DayItem
import app.levels.LevelData

/**
 * dataList becomes the adapter's row data, and journeyId stays fixed for the adapter's life and
 * selects every theme colour and the bottom drawable.
 */
class JourneyDetailUnJoinAdapter(dataList: MutableList<DayItem>, val journeyId: Long):
    BaseQuickAdapter<DayItem, BaseViewHolder>(R.layout.item_journey_detail_unjoin, dataList) {

    override fun convert(holder: BaseViewHolder, item: DayItem) {
        holder.setText(R.id.tv_day, mContext.getString(R.string.dayX, item.day.toString()))

        // Only the first row gets rounded top corners, and the same drawable is handed to the
        // divider below so that the divider and the background match.
        val cornerDrawable = if(holder.layoutPosition == 0) R.drawable.drawable_selector_vertical_corner_top else R.drawable.drawable_selector_vertical_no_corner_middle

        holder.getView<View>(R.id.view_tasks_bg).setBackgroundResource(cornerDrawable)

        val rvTasks = holder.getView<RecyclerView>(R.id.rv_tasks)
        // The layout manager is set only once per view, so a recycled row keeps the one it got on
        // its first bind.
        if(rvTasks.layoutManager == null){
            rvTasks.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        }
        // A recycled row takes this day's tasks, colours and divider.
        if (rvTasks.itemDecorationCount > 0) rvTasks.removeItemDecorationAt(0)
        val divider = DrawableDividerDecoration(mContext, cornerDrawable)
        rvTasks.addItemDecoration(divider)
        // The nested adapter gets its own list, so changes made through it leave item.levelItems
        // unchanged.
        val taskDataList = ArrayList(item.levelItems)
        // A new task adapter is built on every bind, so a recycled row keeps no tasks from the day
        // it showed before; first is true only at position 0.
        var taskAdapter = JourneyTaskUnjoinAdapter(taskDataList,journeyId, item, holder.layoutPosition == 0)
        rvTasks.adapter = taskAdapter
        rvTasks.adapter?.notifyDataSetChanged()

        val topLayout = holder.getView<CardView>(R.id.top_layout)
        val bottomLayout = holder.getView<CardView>(R.id.bottom_layout)
        val itemDate = holder.getView<TextView>(R.id.item_date)
        val itemDayCount = holder.getView<TextView>(R.id.item_day_count)
        val itemDay = holder.getView<TextView>(R.id.tv_day)
        val itemDayJourney = holder.getView<TextView>(R.id.tv_day_journey)
        // The date and the day count both come from the same item.timestamp.
        itemDate.text = DateUtils.formatDate(item.timestamp)
        itemDayCount.text = DateUtils.getDayCount(item.timestamp).toString()

        if(holder.layoutPosition == 0){
            topLayout.setCardBackgroundColor(ResourceUtil.getColor(mContext, LevelData.getBorderColor(journeyId)))
            bottomLayout.setCardBackgroundColor(ResourceUtil.getColor(mContext, R.color.colorCardBg))

            itemDate.setTextColor(ResourceUtil.getColor(mContext, R.color.colorWhite))
            itemDayCount.setTextColor(ResourceUtil.getColor(mContext, R.color.colorWhite))
            itemDay.setTextColor(ResourceUtil.getColor(mContext, R.color.colorWhite))
            itemDayJourney.setTextColor(ResourceUtil.getColor(mContext, R.color.colorTextPrimary))
        }else{
            topLayout.setCardBackgroundColor(ResourceUtil.getColor(mContext, R.color.colorWhite))
            // Non-first rows use a white top card over a bottom card in the journey's background
            // colour at alpha factor 0.7, and the text takes the tint colour, some of it at 0.7.
            bottomLayout.setCardBackgroundColor(ColorHelper.applyAlpha(0.7f, ResourceUtil.getColor(mContext, LevelData.getBackgroundColor(journeyId))))

            itemDate.setTextColor(ColorHelper.applyAlpha(0.7f, ResourceUtil.getColor(mContext, LevelData.getTintColor(journeyId))))
            itemDayCount.setTextColor(ResourceUtil.getColor(mContext, LevelData.getTintColor(journeyId)))
            itemDay.setTextColor(ResourceUtil.getColor(mContext, LevelData.getTintColor(journeyId)))
            itemDayJourney.setTextColor(ColorHelper.applyAlpha(0.7f, ResourceUtil.getColor(mContext, LevelData.getTintColor(journeyId))))
        }

        val bottomPaddingView = holder.getView<View>(R.id.bottom_padding_view)
        // With 5 days, only position 4 shows the padding view, and every other row sets it to GONE
        // so a recycled row never keeps it.
        if(holder.layoutPosition == itemCount-1){
            bottomPaddingView.visibility = View.VISIBLE
            // Bottom background depends on the journey's colour theme
            val bgRes = when (journeyId) {
                // Ids not listed in any branch, such as 0 or 11, fall through to the same drawable
                // as ids 2 and 3.
                1L, 5L, 8L -> R.drawable.shape_rectangle_bottom_corners_12_style1
                2L, 3L -> R.drawable.shape_rectangle_color_card_bg_bottom_corners_12
                4L, 7L, 10L -> R.drawable.shape_rectangle_bottom_corners_12_style4
                6L, 9L -> R.drawable.shape_rectangle_bottom_corners_12_style6
                else -> R.drawable.shape_rectangle_color_card_bg_bottom_corners_12
            }
            bottomPaddingView.setBackgroundResource(bgRes)
        }else{
            bottomPaddingView.visibility = View.GONE
        }
    }

}
