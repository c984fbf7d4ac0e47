/*
 * Binds one task of a day into the nested task list, showing its icon, its title and a duration
 * label. When first is true, for the top day row, the duration, tag and icon tint are white to
 * match that row's white text. Otherwise they all take the journey's tint colour, and the tag uses
 * it at 0.7 alpha. IapManager.bindDurationLabel fills the duration text from the journey id, the
 * whole day item and the task.
 */
package habittracker.todolist.tickit.daily.planner.journey.adapter

import android.graphics.PorterDuff
import android.widget.ImageView
import android.widget.TextView
import colors.ColorHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.session.IapManager
import compat.ResourceUtil
import habittracker.todolist.tickit.daily.planner.R
import app.item.DayItem
import app.item.LevelItem
import app.levels.LevelData

class JourneyTaskUnjoinAdapter(dataList: ArrayList<LevelItem>, val journeyId: Long, val journeyData: DayItem, val first: Boolean):
    BaseQuickAdapter<LevelItem, BaseViewHolder>(R.layout.item_journey_task_unjoin, dataList) {


    override fun convert(holder: BaseViewHolder, item: LevelItem) {
        val ivIcon = holder.getView<ImageView>(R.id.pic)
        val tvDuration = holder.getView<TextView>(R.id.tv_data_duration)
        val tvTag = holder.getView<TextView>(R.id.tag)

        if(first) {
            tvDuration.setTextColor(ResourceUtil.getColor(mContext, R.color.colorWhite))
            tvTag.setTextColor(ResourceUtil.getColor(mContext, R.color.colorWhite60))
            // SRC_IN replaces the icon's colours with the tint but keeps the icon's shape through
            // its alpha.
            ivIcon.setColorFilter(ResourceUtil.getColor(mContext, R.color.colorWhite), PorterDuff.Mode.SRC_IN)
        }else {
            tvDuration.setTextColor(ResourceUtil.getColor(mContext, LevelData.getTintColor(journeyId)))
            tvTag.setTextColor(ColorHelper.applyAlpha(0.7f, ResourceUtil.getColor(mContext, LevelData.getTintColor(journeyId))))
            ivIcon.setColorFilter(ResourceUtil.getColor(mContext, LevelData.getTintColor(journeyId)), PorterDuff.Mode.SRC_IN)
        }

        IapManager.bindDurationLabel(mContext, journeyId, journeyData, tvDuration, item)

        // Every view is set on each bind, so a recycled row carries no title or icon over from
        // another task.
        tvTag.text = item.title
        ivIcon.setImageResource(item.iconRes)
    }
}
