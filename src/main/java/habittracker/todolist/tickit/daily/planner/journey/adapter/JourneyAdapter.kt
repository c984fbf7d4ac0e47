/*
 * Drives the journey home list as a multi-type adapter. Item types 0–4 each map to a layout, and
 * convert switches on itemType to bind a journey card, a title, an empty footer, or one of two
 * horizontal carousels. Each carousel is a nested RecyclerView whose layout manager, spacing and
 * inner adapter are created the first time its holder is bound. Later binds only replace the inner
 * adapter's data. Every clickable card or button reports its journey id through the shared
 * listener.
 */
package habittracker.todolist.tickit.daily.planner.journey.adapter

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.ContextHolder
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import app.util.AppUtils
import decoration.SpaceItemDecoration
import display.DisplayUtils
import extensions.setClickDelayAction
import habittracker.todolist.tickit.daily.planner.R
import items.Journey
import items.JourneyItem
import items.RecentItem
import items.RecentJourney
import items.RecommendItem
import items.TitleItem
import text.StringDecoder

class JourneyAdapter(data: MutableList<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    /**
     * Read at click time, not bind time, so it can be set or replaced after binding. While it is
     * null, clicks do nothing.
     */
    var listener: OnJourneyClickListener? = null

    /**
     * These type codes must match the itemType values the entities report. Type 0, and any code
     * not handled by a case in convert, falls to the else branch, which casts to Journey.
     */
    init {
        addItemType(0, R.layout.item_journey)
        addItemType(1, R.layout.item_recent)
        addItemType(2, R.layout.item_recommend)
        addItemType(3, R.layout.item_journey_title)
        addItemType(4, R.layout.item_journey_bottom)
    }

    /** Registers [layoutResId] for [type] from outside the adapter (the library's form is protected). */
    fun addItemType(type: Int, layoutResId: Long) = super.addItemType(type, layoutResId.toInt())

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        val entity = item
        when (entity.itemType) {
            3 -> {
                helper.setText(R.id.tvHeader, (entity as TitleItem).title)
            }
            // The footer layout is static; nothing is bound.
            4 -> {

            }
            1 -> {
                entity as RecentItem
                val recentRecycler = helper.getView<RecyclerView>(R.id.recentRecycler)
                // A null layout manager marks a holder that has never been set up. A recycled
                // holder already has its manager, decoration and adapter, so redoing the setup
                // would stack another item decoration on each rebind.
                if (recentRecycler.layoutManager == null)
                    recentRecycler.apply {
                        layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
                        // Spacing values come from DisplayUtils.dp2px with 14f and 16f, which
                        // SpaceItemDecoration receives in that order.
                        addItemDecoration(
                            SpaceItemDecoration(
                                DisplayUtils.dp2px(
                                    "",
                                    "ELVTulki",
                                    mContext,
                                    mContext,
                                    14f
                                ), DisplayUtils.dp2px(
                                    "",
                                    "",
                                    mContext,
                                    mContext,
                                    16f
                                )
                            )
                        )
                        // The inner adapter is built over entity.journeys from this first bind.
                        // Later binds swap the list in through setNewData below.
                        adapter = object :
                            BaseQuickAdapter<RecentJourney, BaseViewHolder>(
                                R.layout.item_journey_of_recent,
                                entity.journeys
                            ) {
                            override fun convert(helper: BaseViewHolder, item: RecentJourney) {
                                val cardView = helper.getView<CardView>(R.id.cardView)
                                val tvTitle = helper.getView<TextView>(R.id.tvTitle)
                                val tvDay = helper.getView<TextView>(R.id.tvDay)
                                val tvProgress = helper.getView<TextView>(R.id.tvProgress)
                                val tvDayText = helper.getView<TextView>(R.id.tvDayText)
                                val dayProgressBar = helper.getView<ProgressBar>(R.id.dayProgressBar)
                                val btnContinue = helper.getView<TextView>(R.id.btnContinue)
                                val badgeTextView = helper.getView<View>(R.id.badgeTextView)
                                // Only the continue button is clickable on a recent card. It
                                // passes the wrapped journey's id.
                                btnContinue.setClickDelayAction {
                                    listener?.onJourneyClick(item.journey.id)
                                }
                                val ivCover = helper.getView<ImageView>(R.id.iv_cover)
                                Glide.with(mContext).load(item.journey.cover).into(ivCover)
                                tvTitle.setText(item.journey.nameRes)
                                // Reaching or passing totalDays counts as finished. With
                                // currentDay 21 and totalDays 21 the day text reads finished and
                                // the button reads detail.
                                if (item.currentDay >= item.totalDays) {
                                    tvDay.text = mContext.getString(R.string.finished)
                                    btnContinue.text = mContext.getString(R.string.detail)
                                } else {
                                    // For day 3 of 21 the argument is "21/3" when
                                    // AppUtils.isSpecialLanguage is true and "3/21" otherwise.
                                    // tvProgress below always shows "3/21".
                                    tvDay.text = mContext.getString(
                                        R.string.day_index,
                                        if (AppUtils.isSpecialLanguage(mContext)) {
                                            "${item.totalDays}/${item.currentDay}"
                                        } else "${item.currentDay}/${item.totalDays}"
                                    )
                                    btnContinue.text = mContext.getString(R.string.action_continue)
                                }
                                tvProgress.text = "${item.currentDay}/${item.totalDays}"
                                // Integer math truncates: 3 * 100 / 21 gives 14. totalDays must be
                                // non-zero, since integer division by zero throws
                                // ArithmeticException.
                                dayProgressBar.progress = item.currentDay * 100 / item.totalDays
                                // Badge marks days that are unlocked but not yet reached
                                if (item.unlockedDay > item.currentDay) {
                                    badgeTextView.visibility = View.VISIBLE
                                } else {
                                    badgeTextView.visibility = View.GONE
                                }
                            }
                        }
                    }
                else {
                    (recentRecycler.adapter as BaseQuickAdapter<RecentJourney, BaseViewHolder>?)?.let {
                        // The cast is unchecked, so it relies on this RecyclerView only ever
                        // holding the adapter created above. setNewData replaces the inner list
                        // with this entity's journeys.
                        it.setNewData(entity.journeys)
                    }
                }
            }

            // Built the same way as the recent carousel, but over plain Journey items, where the
            // whole card is clickable.
            2 -> {
                entity as RecommendItem
                val recommendRecycler = helper.getView<RecyclerView>(R.id.recommendRecycler)
                if (recommendRecycler.layoutManager == null)
                    recommendRecycler.apply {
                        layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
                        addItemDecoration(
                            SpaceItemDecoration(
                                DisplayUtils.dp2px(
                                    "",
                                    "",
                                    mContext,
                                    mContext,
                                    14f
                                ), DisplayUtils.dp2px(
                                    "",
                                    "",
                                    mContext,
                                    mContext,
                                    16f
                                )
                            )
                        )
                        adapter = object :
                            BaseQuickAdapter<Journey, BaseViewHolder>(
                                R.layout.item_journey_of_recommend,
                                entity.journeys
                            ) {
                            override fun convert(helper: BaseViewHolder, item: Journey) {
                                val cardView = helper.getView<CardView>(R.id.cardView)
                                cardView.setClickDelayAction {
                                    listener?.onJourneyClick(item.id)
                                }
                                val tvTitle = helper.getView<TextView>(R.id.tvTitle)
                                val tvDes = helper.getView<TextView>(R.id.tvDes)
                                val ivCover = helper.getView<ImageView>(R.id.iv_cover)
                                Glide.with(mContext).load(item.cover).into(ivCover)
                                // The name is copied into a StringBuilder so single characters can
                                // be swapped in place before display.
                                val sbName = StringBuilder(mContext.getString(item.nameRes))
                                // Only the first match is replaced. Exactly one character is
                                // swapped at that index, so the searched text is treated as a
                                // single character.
                                var leftIndex = sbName.indexOf(StringDecoder.decode("", ""))
                                if (leftIndex != -1) {
                                    sbName.replace(leftIndex, leftIndex + 1, StringDecoder.decode("", ""))
                                }
                                // The search runs on the already edited builder, so it sees the
                                // result of the first replacement.
                                var rightIndex = sbName.indexOf(StringDecoder.decode("", ""))
                                if (rightIndex != -1) {
                                    sbName.replace(rightIndex, rightIndex + 1, StringDecoder.decode("", ""))
                                }

                                tvTitle.text = sbName
                                tvDes.text = item.description
                            }
                        }
                    }
                else {
                    (recommendRecycler.adapter as BaseQuickAdapter<Journey, BaseViewHolder>?)?.let {
                        // Same unchecked cast and data swap as the recent carousel, using this
                        // entity's recommended journeys.
                        it.setNewData(entity.journeys)
                    }
                }
            }

            else -> {
                // Type 0 and any unhandled code end up here. An entity that is not a Journey
                // throws ClassCastException.
                entity as Journey

                val cardView = helper.getView<View>(R.id.cardView)
                // Each bind sets a fresh click action that captures this entity, so a recycled
                // card reports the id of its current item.
                cardView.setClickDelayAction {
                    listener?.onJourneyClick(entity.id)
                }

                val cardView1 = helper.getView<CardView>(R.id.cardView)
                val tvTitle = helper.getView<TextView>(R.id.tvTitle)
                val ivCover = helper.getView<ImageView>(R.id.iv_cover)
                val ivBg = helper.getView<ImageView>(R.id.ivBg)
                val tvDes = helper.getView<TextView>(R.id.tvDes)
                Glide.with(mContext).load(entity.cover).into(ivCover)
                tvTitle.setText(entity.nameRes)
                // The layout direction comes from the application context's configuration, not
                // from this item's view.
                val configuration = ContextHolder.getAppContext().resources.configuration
                // Mirror the background for right-to-left layouts
                if (configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    ivCover.scaleType = ImageView.ScaleType.FIT_CENTER
                    // Negating both scales flips the background horizontally and vertically, a
                    // half turn about its centre.
                    ivBg.scaleX = -1f
                    ivBg.scaleY = -1f
                }
            }
        }
    }

    /**
     * Implemented by the host. It receives the id from journey cards, recent-card continue buttons
     * and recommended cards.
     */
    interface OnJourneyClickListener {
        fun onJourneyClick(journeyId: Long)
    }
}
