package habittracker.todolist.tickit.daily.planner.journey.adapter


import app.session.IapManager
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import app.crashreport.DateUtils
import app.journey.SpacingItemDecoration
import util.DensityUtil
import habittracker.todolist.tickit.daily.planner.R
import app.journey.model.LevelInfo
import app.util.AppUtils
import items.JourneyItem
import items.JourneysItem
import items.LevelRowItem
import items.TitleItem

class JourneyAdapter(data: MutableList<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    var listener: OnJourneyClickListener? = null

    init {
        addItemType(0, R.layout.item_journey)
        addItemType(1, R.layout.item_recent)
        addItemType(2, R.layout.item_recommend)
        addItemType(3, R.layout.item_journey_title)
        addItemType(4, R.layout.item_journey_bottom)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        val entity = item
        when (entity.itemType) {
            3 -> {
                helper.setText(R.id.tvHeader, (entity as TitleItem).title)
            }
            4 -> {

            }
            1 -> {
                entity as JourneysItem
                val recentRecycler = helper.getView<RecyclerView>(R.id.recentRecycler)
                if (recentRecycler.layoutManager == null)
                    recentRecycler.apply {
                        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                        addItemDecoration(
                            SpacingItemDecoration(
                                DensityUtil.dpToPx(context, 14f), DensityUtil.dpToPx(context, 16f)
                            )
                        )
                        adapter = object :
                            BaseQuickAdapter<JourneyItem, BaseViewHolder>(
                                R.layout.item_journey_of_recent,
                                entity.journeys.toMutableList()
                            ) {
                            override fun convert(helper: BaseViewHolder, item: JourneyItem) {
                                val cardView = helper.getView<CardView>(R.id.cardView)
                                val tvTitle = helper.getView<TextView>(R.id.tvTitle)
                                val tvDay = helper.getView<TextView>(R.id.tvDay)
                                val tvProgress = helper.getView<TextView>(R.id.tvProgress)
                                val tvDayText = helper.getView<TextView>(R.id.tvDayText)
                                val dayProgressBar = helper.getView<ProgressBar>(R.id.dayProgressBar)
                                val btnContinue = helper.getView<TextView>(R.id.btnContinue)
                                val badgeTextView = helper.getView<View>(R.id.badgeTextView)
                                DateUtils.setClickListener(btnContinue) {
                                    listener?.onJourneyClick(item.levelInfo.id)
                                }
                                val ivCover = helper.getView<ImageView>(R.id.iv_cover)
                                Glide.with(context).load(item.levelInfo.imageRes).into(ivCover)
                                tvTitle.setText(item.levelInfo.titleRes)
                                if (item.currentDay >= item.total) {
                                    tvDay.text = context.getString(R.string.finished)
                                    btnContinue.text = context.getString(R.string.detail)
                                } else {
                                    tvDay.text = context.getString(
                                        R.string.day_index,
                                        if (AppUtils.isSpecialLanguage(context)) {
                                            "${item.total}/${item.currentDay}"
                                        } else "${item.currentDay}/${item.total}"
                                    )
                                    btnContinue.text = context.getString(R.string.action_continue)
                                }
                                tvProgress.text = "${item.currentDay}/${item.total}"
                                dayProgressBar.progress = item.currentDay * 100 / item.total
                                // Badge marks days that are unlocked but not yet reached
                                if (item.completed > item.currentDay) {
                                    badgeTextView.visibility = View.VISIBLE
                                } else {
                                    badgeTextView.visibility = View.GONE
                                }
                            }
                        }
                    }
                else {
                    (recentRecycler.adapter as BaseQuickAdapter<JourneyItem, BaseViewHolder>?)?.let {
                        it.setNewData(entity.journeys.toMutableList())
                    }
                }
            }

            2 -> {
                entity as LevelRowItem
                val recommendRecycler = helper.getView<RecyclerView>(R.id.recommendRecycler)
                if (recommendRecycler.layoutManager == null)
                    recommendRecycler.apply {
                        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                        addItemDecoration(
                            SpacingItemDecoration(
                                DensityUtil.dpToPx(context, 14f), DensityUtil.dpToPx(context, 16f)
                            )
                        )
                        adapter = object :
                            BaseQuickAdapter<LevelInfo, BaseViewHolder>(
                                R.layout.item_journey_of_recommend,
                                entity.journeys.toMutableList()
                            ) {
                            override fun convert(helper: BaseViewHolder, item: LevelInfo) {
                                val cardView = helper.getView<CardView>(R.id.cardView)
                                DateUtils.setClickListener(cardView) {
                                    listener?.onJourneyClick(item.id)
                                }
                                val tvTitle = helper.getView<TextView>(R.id.tvTitle)
                                val tvDes = helper.getView<TextView>(R.id.tvDes)
                                val ivCover = helper.getView<ImageView>(R.id.iv_cover)
                                Glide.with(context).load(item.imageRes).into(ivCover)
                                val sbName = StringBuilder(context.getString(item.titleRes))
                                var leftIndex = sbName.indexOf(IapManager.decodeString("", ""))
                                if (leftIndex != -1) {
                                    sbName.replace(leftIndex, leftIndex + 1, IapManager.decodeString("", ""))
                                }
                                var rightIndex = sbName.indexOf(IapManager.decodeString("", ""))
                                if (rightIndex != -1) {
                                    sbName.replace(rightIndex, rightIndex + 1, IapManager.decodeString("", ""))
                                }

                                tvTitle.text = sbName
                                tvDes.setText(item.subtitleRes)
                            }
                        }
                    }
                else {
                    (recommendRecycler.adapter as BaseQuickAdapter<LevelInfo, BaseViewHolder>?)?.let {
                        it.setNewData(entity.journeys.toMutableList())
                    }
                }
            }

            else -> {
                entity as LevelInfo

                val cardView = helper.getView<View>(R.id.cardView)
                DateUtils.setClickListener(cardView) {
                    listener?.onJourneyClick(entity.id)
                }

                val cardView1 = helper.getView<CardView>(R.id.cardView)
                val tvTitle = helper.getView<TextView>(R.id.tvTitle)
                val ivCover = helper.getView<ImageView>(R.id.iv_cover)
                val ivBg = helper.getView<ImageView>(R.id.ivBg)
                val tvDes = helper.getView<TextView>(R.id.tvDes)
                Glide.with(context).load(entity.imageRes).into(ivCover)
                tvTitle.setText(entity.titleRes)
                val configuration = AppUtils.getAppContext().resources.configuration
                // Mirror the background for right-to-left layouts
                if (configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    ivCover.scaleType = ImageView.ScaleType.FIT_CENTER
                    ivBg.scaleX = -1f
                    ivBg.scaleY = -1f
                }
            }
        }
    }

    interface OnJourneyClickListener {
        fun onJourneyClick(journeyId: Long)
    }
}
