package habittracker.todolist.tickit.daily.planner.journey.adapter

import android.graphics.PorterDuff
import android.widget.ImageView
import android.widget.TextView
import common.JourneyUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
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
            tvDuration.setTextColor(ResourceUtil.getColor(context, R.color.colorWhite))
            tvTag.setTextColor(ResourceUtil.getColor(context, R.color.colorWhite60))
            ivIcon.setColorFilter(ResourceUtil.getColor(context, R.color.colorWhite), PorterDuff.Mode.SRC_IN)
        }else {
            tvDuration.setTextColor(ResourceUtil.getColor(context, LevelData.getTintColor(journeyId)))
            tvTag.setTextColor(JourneyUtils.alpha(0.7f, ResourceUtil.getColor(context, LevelData.getTintColor(journeyId))))
            ivIcon.setColorFilter(ResourceUtil.getColor(context, LevelData.getTintColor(journeyId)), PorterDuff.Mode.SRC_IN)
        }

        IapManager.bindDurationLabel(context, journeyId, journeyData, tvDuration, item)

        tvTag.setText(item.titleRes)
        ivIcon.setImageResource(item.iconRes)
    }
}
