/*
 * Binds the Today screen's list: a header row, a habit card row and a footer row with an add
 * button. Each habit card is fully restyled on every bind, because row views are reused. The card
 * reflects the day's record (done or skipped, past, future or pending), goal progress, period
 * targets and a reminder time. toggleExpansion keeps at most one card's expandable panel open
 * through expandedPosition, and can animate a scroll so the opened card clears anchorView.
 * updateProgressText builds the progress line for pending records, both on past days and once a
 * period goal is met.
 */
package habittracker.todolist.tickit.daily.planner.feature.today

import lifecycle.AdLoader
import app.callbacks.MultiTypeHandler2Helpers as MultiTypeHandler2
import app.callbacks.ScreenActionHandler
import app.crashreport.DateUtils
import habit.rules.HabitRules
import app.session.IapManager
import app.support.StringUtils
import app.support.StyledTextSpan
import app.today.CountEditClick
import app.today.CountEditDialogClick
import app.today.HabitItem
import app.today.HabitItemClick
import app.today.HabitListEntry
import app.today.HabitNavClick
import app.today.HabitRecordClick
import app.today.HabitListHeader as HeaderEntry
import app.today.ModeClickListener
import app.today.PickerValueListener
import app.today.PickerValueUpdater
import app.today.ProgressAnimatorUpdate
import app.today.TodayCheckClick
import app.today.TodayItemClick
import app.util.AppUtils
import android.animation.ValueAnimator
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import todaydata.HabitListEntryDiff
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment
import habittracker.todolist.tickit.daily.planner.habitmaterial.PellaVoUtils
import habittracker.todolist.tickit.daily.planner.widget.LinearProgressView
import habittracker.todolist.tickit.daily.planner.widget.NumberPickerView

import habit.stats.DayHabitInfo

import java.util.Calendar

import kotlin.jvm.internal.Ref

import net.cachapa.expandablelayout.ExpandableLayout

/**
 * Multi-type adapter keyed by itemType: 0 is a habit card, 1 a header and 2 the footer. The diff
 * callback lets new lists be applied as item-level changes instead of a full rebind.
 */
class TodayAdapter(data: MutableList<HabitListEntry>?) : BaseMultiItemQuickAdapter<HabitListEntry, BaseViewHolder>(data) {
    init {
        addItemType(0, R.layout.item_today_habit)
        addItemType(1, R.layout.item_today_header)
        addItemType(2, R.layout.item_today_footer)
        setDiffCallback(HabitListEntryDiff())
    }

    /**
     * Shorthand for the adapter's context, used for resources, colors and strings throughout
     * binding.
     */
    val mContext: Context get() = context

    /** The fragment that handles the rows' clicks. */
    var listener: TodayFragment?
        get() = todayFragment
        set(value) { todayFragment = value }

    /** The view that an expanded card scrolls above. */
    var contentView: View?
        get() = anchorView
        set(value) { anchorView = value }

    /**
     * Forwards to the base adapter's flag that decides whether the empty view is shown when the
     * data list is empty.
     */
    fun isUseEmpty(useEmpty: Boolean) {
        isUseEmpty = useEmpty
    }

    /**
     * Attaches this adapter only when the RecyclerView is not already using it, so a repeated call
     * does not reset the adapter and rebind every row.
     */
    fun bindToRecyclerView(recyclerView: RecyclerView) {
        if (recyclerView.adapter !== this) recyclerView.adapter = this
    }

    /** [type] 1..5: alpha, scale, slide in from bottom, left, right. */
    fun openLoadAnimation(type: Int) {
        // Maps 1..5 onto the first five AnimationType entries by position. A value outside that
        // range indexes past the array and throws.
        setAnimationWithDefault(BaseQuickAdapter.AnimationType.values()[type - 1])
    }

    /** Rows whose setGone(id, visible) shows the view when [visible] is true. */
    override fun createBaseViewHolder(view: View): BaseViewHolder = TodayViewHolder(view)

    /**
     * Because of this override, convert passes true to setGone to show a view and false to hide
     * it, for example on the header title and v_divider.
     */
    class TodayViewHolder(view: View) : BaseViewHolder(view) {
        override fun setGone(viewId: Int, isGone: Boolean): BaseViewHolder = super.setGone(viewId, !isGone)
    }

    /**
     * Layout position of the card whose panel was last opened by toggleExpansion. It starts at 0
     * and is never cleared when that card collapses. toggleExpansion only tries to collapse the
     * card held here when the value is non-negative and differs from the clicked row.
     */
    @JvmField
    var expandedPosition: Int = 0

    /**
     * Backing field for contentView. When it is null, toggleExpansion opens the card without
     * scrolling.
     */
    @JvmField
    var anchorView: View? = null

    /**
     * Backing field for listener.
     */
    @JvmField
    var todayFragment: TodayFragment? = null

    companion object {
        @JvmStatic
        fun setStatusIcon(imageView: ImageView?, status: Int) {
            if (HabitRules.isCheckedStatus(status)) {
                imageView?.setImageResource(R.drawable.ic_rounded_check_circle)
            } else {
                imageView?.setImageResource(R.drawable.ic_rounded_circle)
            }
        }

        @JvmStatic
        fun updateStatusIcon(imageView: ImageView?, status: Int) = setStatusIcon(imageView, status)
    }

    /**
     * Opens or closes one card's panel. Closing restores that card's status icon. Opening first
     * collapses whichever other card expandedPosition points to, then swaps the icon for an
     * expand-less arrow and may start a scroll animation.
     */
    fun toggleExpansion(
        expandableLayout: ExpandableLayout,
        holder: BaseViewHolder,
        item: HabitItem,
        statusIcon: ImageView
    ) {
        // Second tap on an open card: collapse it with animation and put back the status icon that
        // the expand-less arrow replaced.
        if (expandableLayout.isExpanded) {
            expandableLayout.setExpanded(false, true)
            val clickedItem = item.info
            setStatusIcon(statusIcon, clickedItem.habitRecord.status)
            return
        }
        if (expandedPosition >= 0 && expandedPosition != holder.layoutPosition) {
            // getViewByPosition only finds views for rows that are currently attached, so the
            // previously opened card may not be found. The safe casts below then skip its collapse
            // and icon reset.
            val expandedLayout = getViewByPosition(expandedPosition, R.id.expandable_layout)
            val expandedIcon = getViewByPosition(expandedPosition, R.id.iv_status)

            val expandedItem = getItemOrNull(expandedPosition)
            (expandedLayout as? ExpandableLayout)?.setExpanded(false, true)
            if (expandedItem is HabitItem && expandedIcon is ImageView) {
                setStatusIcon(expandedIcon, expandedItem.info.habitRecord.status)
            }
        }

        // Recorded before the scroll math, so the next call knows which card to close.
        expandedPosition = holder.layoutPosition

        // Fixed expected height of the opened card. goalType 2 cards use the shorter dimension and
        // all other goal types use the taller one. The scroll distance is computed from this
        // value, not from a measured height.
        val cardHeight = if (item.info.goalType == 2)
            mContext.resources.getDimensionPixelSize(R.dimen.dimen_272dp)
        else
            mContext.resources.getDimensionPixelSize(R.dimen.dimen_482dp)

        expandableLayout.setExpanded(true, true)
        statusIcon.setImageResource(R.drawable.ic_rounded_expand_less)

        // Without an anchor the panel still opens, but no scroll is attempted.
        val anchor = anchorView ?: return
        val layoutLocation = intArrayOf(0, 0)
        expandableLayout.getLocationOnScreen(layoutLocation)
        val layoutTopY = layoutLocation[1]

        // The same array is reused. After this call, index 1 holds the anchor's screen Y, not the
        // panel's.
        anchor.getLocationOnScreen(layoutLocation)
        val anchorTopY = layoutLocation[1]

        val visibleRect = Rect()
        expandableLayout.getLocalVisibleRect(visibleRect)

        // Scroll so that the expanded card ends above the anchor view.
        val scrollAmount = (layoutTopY + cardHeight) - anchorTopY
        // Example: panel top at 900 px, card height 1200 px, anchor top at 1800 px gives 900 +
        // 1200 - 1800 = 300, so the animation runs. If the bottom is at or above the anchor,
        // nothing scrolls.
        if (scrollAmount <= 0) return

        // Counts down from the overshoot to 0 over 400 ms with ease-in-out. lastY starts at the
        // full overshoot and is handed to ProgressAnimatorUpdate together with this adapter.
        ValueAnimator.ofInt(scrollAmount, 0).apply {
            val lastY = Ref.IntRef().apply { element = scrollAmount }
            addUpdateListener(ProgressAnimatorUpdate(0, this@TodayAdapter, lastY))
            interpolator = AccelerateDecelerateInterpolator()
            duration = 400
        }.start()
    }

    /**
     * Switches a card to its finished look: the bg_completed background with text and icons tinted
     * neutral1000. The else branch of the pending path in convert sets the white tints back, so a
     * reused row does not keep this look. Null status views are skipped.
     */
    fun applyCompletedStyle(
        linearProgressView: LinearProgressView,
        tvTitle: TextView,
        progressText: TextView?,
        ivIcon: ImageView,
        ivStatus: ImageView?,
        ivSecondaryStatus: ImageView?
    ) {
        linearProgressView.setBackgroundResource(R.drawable.bg_completed)
        progressText?.setTextColor(ContextCompat.getColor(mContext, R.color.neutral1000))
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.neutral1000))
        ivIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.neutral1000), PorterDuff.Mode.SRC_IN)
        ivStatus?.setColorFilter(ContextCompat.getColor(mContext, R.color.neutral1000), PorterDuff.Mode.SRC_IN)
        ivSecondaryStatus?.setColorFilter(ContextCompat.getColor(mContext, R.color.neutral1000), PorterDuff.Mode.SRC_IN)
    }

    public override fun convert(holder: BaseViewHolder, todayItem: HabitListEntry) {
        // Each branch must set every view it shows or hides, because holders are reused across
        // item types and positions.
        when (todayItem.itemType) {
            1 -> {
                val headerText = (todayItem as HeaderEntry).title

                // Empty title hides the header view (false means hide, through TodayViewHolder).
                // Otherwise the text is set and the view is shown.
                if (headerText.isEmpty()) {
                    holder.setGone(R.id.header, false)
                } else {
                    holder.setText(R.id.header, headerText)
                    holder.setGone(R.id.header, true)
                }
            }

            0 -> {
                val context = mContext
                IapManager.decodeString("", "")
                val habitItem = todayItem as HabitItem
                val currentTimeMillis = System.currentTimeMillis()
                val cardView = holder.getView<CardView>(R.id.card_view)
                val expandableLayout = holder.getView<ExpandableLayout>(R.id.expandable_layout)
                val clCount = holder.getView<ConstraintLayout>(R.id.cl_count)
                val clClock = holder.getView<ConstraintLayout>(R.id.cl_clock)
                val clUncheckClock = holder.getView<ConstraintLayout>(R.id.cl_uncheck_clock)
                // Resets the three progress widgets before choosing one. clCount becomes INVISIBLE
                // and keeps its space, while both clocks become GONE. goalType 2 shows the
                // unchecked clock when status is 1 and the other clock otherwise; goalType 1 shows
                // the counter.
                clCount.visibility = View.INVISIBLE
                clClock.visibility = View.GONE
                clUncheckClock.visibility = View.GONE
                val dayHabitInfo = habitItem.info
                val goalType = dayHabitInfo.goalType
                val habitRecord = dayHabitInfo.habitRecord
                if (goalType == 2) {
                    if (habitRecord.status == 1) {
                        clUncheckClock.visibility = View.VISIBLE
                    } else {
                        clClock.visibility = View.VISIBLE
                    }
                } else if (goalType == 1) {
                    clCount.visibility = View.VISIBLE
                }

                val containerLayout = holder.getView<View>(R.id.container_layout)
                val ivStatus = holder.getView<ImageView>(R.id.iv_status)
                setStatusIcon(ivStatus, habitRecord.status)
                // A reused holder may still have an open panel from another item. It is closed
                // without animation so the new item starts collapsed.
                if (expandableLayout.isExpanded) {
                    expandableLayout.setExpanded(false, false)
                }
                val linearProgressView = holder.getView<LinearProgressView>(R.id.linear_progress)
                val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
                val title = holder.getView<TextView>(R.id.tv_title)
                val ivSecondaryStatus = holder.getView<ImageView>(R.id.iv_secondary_status)
                val footerLayout = holder.getView<View>(R.id.footer_layout)
                val ivStatusChange = holder.getView<ImageView>(R.id.iv_status_change)
                val progressText = holder.getView<TextView>(R.id.progress_text)
                val bgColorKey = dayHabitInfo.bgColorKey
                // Progress fill takes the dark shade that matches the habit's color key.
                linearProgressView.setProgressColor(ContextCompat.getColor(mContext, PellaVoUtils.getDarkColorRes(bgColorKey)))
                ivIcon.setImageResource(PellaVoUtils.getIconRes(dayHabitInfo.iconKey))
                val context2 = mContext
                if (AppUtils.isSpecialLanguage(context2)) {
                    title.textDirection = 4
                }
                val habitName = dayHabitInfo.habitName
                title.text = habitName
                val startOfCurrentDay = DateUtils.startOfDay(System.currentTimeMillis())
                val dayDate = dayHabitInfo.dayDate
                val ivSecondaryStatusVisibility: Int
                // Days after today hide the tap container and the status icon. The secondary
                // status visibility is stored as 8 (View.GONE) here and applied only at the end of
                // the bind.
                if (dayDate > startOfCurrentDay) {
                    ivSecondaryStatusVisibility = 8
                    containerLayout.visibility = View.GONE
                    ivStatus.visibility = View.GONE
                } else {
                    ivStatus.visibility = View.VISIBLE
                    containerLayout.visibility = View.VISIBLE
                    ivSecondaryStatusVisibility = 0
                }
                val recordId = habitRecord.id
                val habitType = dayHabitInfo.habitType

                var forceCheckedStyle: Boolean
                var progressTextVisibility: Int
                val statusChangeVisibility: Int
                // Finished-record path. It needs a saved record id and a non-pending status. A
                // status of 1 only qualifies once dayDate is not later than now.
                if (recordId != null && !HabitRules.isPending(habitRecord.status) && (habitRecord.status != 1 || dayDate <= System.currentTimeMillis())) {
                    linearProgressView.setProgress(0)
                    // Status 2 gets the tick-box icon and a string looked up by a raw resource id.
                    // Any other finished status gets the term checkbox and the done label.
                    val skipCompletionText = if (habitRecord.status == 2) {
                        ivStatusChange?.setImageResource(R.drawable.ic_rounded_tick_box)
                        mContext.getString(2131887022)
                    } else {
                        ivStatusChange?.setImageResource(R.drawable.ic_rounded_term_checkbox)
                        mContext.getString(R.string.done_label)
                    }
                    // For habitType 2 the day is appended. For example, the label, then ", ", then
                    // the formatted date with its first character title-cased.
                    val description = if (habitType == 2) {
                        MultiTypeHandler2.concat3(skipCompletionText, ", ", DateUtils.formatDate(dayDate).replaceFirstChar { it.titlecase() })
                    } else {
                        skipCompletionText
                    }
                    progressText?.text = description
                    applyCompletedStyle(linearProgressView, title, progressText, ivIcon, ivStatusChange, ivSecondaryStatus)
                    statusChangeVisibility = 0
                    // forceCheckedStyle later selects the light reminder card background. The
                    // period checks below can also set it.
                    forceCheckedStyle = true
                    progressTextVisibility = 0
                } else {
                    linearProgressView.setProgress(0)
                    // Pending record on a day before today: updateProgressText prefixes the
                    // skipped label.
                    val isPastDay = dayDate < DateUtils.startOfDay(System.currentTimeMillis())
                    if (isPastDay) {
                        updateProgressText(dayHabitInfo, linearProgressView, progressText, true)
                        progressTextVisibility = 0
                    } else {
                        val goalType3 = dayHabitInfo.goalType
                        if (goalType3 == 1) {
                            // Float math. For example, progress 3 of goal 8 gives 37.5, which the
                            // bar receives as 37 after clamping to 0..100. With goalValue 0 and
                            // progress above 0 the result is Infinity, which converts to
                            // Int.MAX_VALUE and clamps to 100.
                            val percent = (habitRecord.progressValue * 100) / dayHabitInfo.goalValue
                            linearProgressView.setProgress(Math.min(Math.max(percent.toInt(), 0), 100))
                            // With exactly zero progress the text shows the goal with its unit.
                            // Argument order is swapped for languages flagged by
                            // AppUtils.isSpecialLanguage. Otherwise it shows the plain "progress,
                            // goal" numbers.
                            if (percent == 0.0f) {
                                val formatUnit = StringUtils.formatUnit(context, " ", dayHabitInfo.goalValue.toInt())
                                progressText?.text = if (AppUtils.isSpecialLanguage(mContext)) {
                                    context.getString(R.string.progress_text, formatUnit, IapManager.decodeString("", ""))
                                } else {
                                    context.getString(R.string.progress_text, IapManager.decodeString("", ""), formatUnit)
                                }
                            } else {
                                progressText?.text = context.getString(
                                    R.string.progress_text,
                                    StringUtils.formatNumber(0, habitRecord.progressValue.toInt()),
                                    StringUtils.formatNumber(0, dayHabitInfo.goalValue.toInt())
                                )
                            }
                            progressTextVisibility = 0
                        } else if (goalType3 == 2) {
                            // Timed goals show the bar percentage the same way and a "progress /
                            // goal" string, both truncated to whole numbers. For example, 1.5 of 3
                            // gives 50 and "1 / 3".
                            val percent = (habitRecord.progressValue * 100) / dayHabitInfo.goalValue
                            linearProgressView.setProgress(Math.min(Math.max(percent.toInt(), 0), 100))
                            progressText?.text = context.getString(
                                R.string.progress_hours_text,
                                (habitRecord.progressValue.toInt().toString() + " / ") + dayHabitInfo.goalValue.toInt()
                            )
                            progressTextVisibility = 0
                        } else if (habitType == 1) {
                            progressText?.text = context.getString(R.string.undo_label)
                            progressTextVisibility = 0
                        } else if (habitType != 2) {
                            progressTextVisibility = 8
                        } else {
                            progressText?.text = context.getString(R.string.empty)
                            progressTextVisibility = 0
                        }
                    }
                    setStatusIcon(ivStatus, habitRecord.status)
                    // Color keys missing from sortedIndexMap fall back to the default rounded
                    // background.
                    linearProgressView.setBackgroundResource(PellaVoUtils.sortedIndexMap[bgColorKey] ?: R.drawable.bg_main_rounded)
                    title.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    progressText?.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    ivIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.white), PorterDuff.Mode.SRC_IN)
                    ivStatusChange?.setColorFilter(ContextCompat.getColor(mContext, R.color.white), PorterDuff.Mode.SRC_IN)
                    ivSecondaryStatus?.setColorFilter(ContextCompat.getColor(mContext, R.color.neutral2000), PorterDuff.Mode.SRC_IN)
                    // The status-change icon belongs only to finished records, so it is hidden on
                    // this path.
                    statusChangeVisibility = 8
                    forceCheckedStyle = false
                }
                val upArrowButton = holder.getView<View>(R.id.btn_up)
                val downArrowButton = holder.getView<View>(R.id.btn_down)

                // Every click handler receives this adapter plus the holder or item it acts on.
                // They are re-created on each bind so they never point at a previous item.
                upArrowButton?.setOnClickListener(TodayItemClick(this, holder, habitItem))
                downArrowButton?.setOnClickListener(ModeClickListener(this, holder, habitItem, 0))

                val hintText1 = holder.getView<TextView>(R.id.hint_text_1)
                val progressText1 = holder.getView<TextView>(R.id.progress_text_1)
                val hintText2 = holder.getView<TextView>(R.id.hint_text_2)
                val progressText2 = holder.getView<TextView>(R.id.progress_text_2)
                val numPicker1 = holder.getView<NumberPickerView>(R.id.numPicker_1)
                val numPicker2 = holder.getView<NumberPickerView>(R.id.numPicker_2)

                // Remaining amount to the goal, truncated. For example, goal 10 and progress 4
                // give 6.
                val maxPickerLimit = (dayHabitInfo.goalValue - habitRecord.progressValue).toInt()

                progressText1?.text = context.getString(2131887158, IapManager.decodeString("", ""))
                hintText1?.text = IapManager.decodeString("", "")
                progressText2?.text = context.getString(2131887158, IapManager.decodeString("", ""))

                numPicker1?.setContentNormalTextTypeface(ResourcesCompat.getFont(context, R.font.lexend_medium_font))
                numPicker1?.setContentSelectedTextTypeface(ResourcesCompat.getFont(context, R.font.lexend_medium_font))
                numPicker2?.setContentNormalTextTypeface(ResourcesCompat.getFont(context, R.font.lexend_medium_font))
                numPicker2?.setContentSelectedTextTypeface(ResourcesCompat.getFont(context, R.font.lexend_medium_font))

                // When more than 1 remains, numPicker1 gets the values "1".."remaining", for
                // example "1".."6". Otherwise numPicker2 gets "1".."100". Only one picker receives
                // values on each bind.
                if (maxPickerLimit > 1) {
                    numPicker1?.let { picker ->
                        val values = Array(maxPickerLimit) { ((it + 1).toString()) }
                        picker.setDisplayedValues(values)
                    }
                } else {
                    numPicker2?.let { picker ->
                        val values = Array(100) { ((it + 1).toString()) }
                        picker.setDisplayedValues(values)
                    }
                }

                // Each picker reports changes to its own hint and progress text pair.
                numPicker1?.setOnValueChangedListener(PickerValueListener(hintText1, progressText1, context))
                numPicker2?.setOnValueChangedListener(PickerValueUpdater(hintText2, progressText2, context))

                val btnEdit1 = holder.getView<View>(R.id.btn_edit_1)
                btnEdit1?.setOnClickListener(CountEditClick(hintText1, this, holder, habitItem))

                val btnEdit2 = holder.getView<View>(R.id.btn_edit_2)
                btnEdit2?.setOnClickListener(CountEditDialogClick(hintText2, this, holder, habitItem))

                val btnTick = holder.getView<View>(R.id.btn_tick)
                btnTick?.setOnClickListener(TodayCheckClick(this, holder, habitItem))

                cardView.setOnClickListener(HabitNavClick(0, this, habitItem))

                containerLayout.setOnClickListener(HabitRecordClick(dayHabitInfo, this, holder, habitItem, expandableLayout, holder, ivStatus))

                ivSecondaryStatus?.setOnClickListener(HabitItemClick(this, holder, cardView, expandableLayout, holder, habitItem, ivStatus, dayHabitInfo, context))

                val repeatMode = dayHabitInfo.repeatMode
                // Rows with repeatMode 1 or more show the divider and a period line. The heading
                // is chosen by repeatMode: 2 uses this_week, 3 uses this_month, and any other
                // value uses this_period.
                if (repeatMode >= 1) {
                    holder.setGone(R.id.v_divider, true)
                    val weeklyProgressText = holder.getView<TextView>(R.id.weekly_progress_text)
                    val progressStr = mContext.getString(R.string.weekly_progress_text, dayHabitInfo.periodFinishedDayCount, dayHabitInfo.periodDayCountGoal)

                    val spannable = when (repeatMode) {
                        2 -> SpannableStringBuilder(mContext.getString(R.string.this_week, progressStr).uppercase())
                        3 -> SpannableStringBuilder(mContext.getString(R.string.this_month, progressStr).uppercase())
                        else -> SpannableStringBuilder(mContext.getString(R.string.this_period, progressStr).uppercase())
                    }

                    // The styled span covers only the finished/goal count inside the uppercased
                    // heading. Its position is found by searching for progressStr.
                    val startIndex = spannable.indexOf(progressStr)
                    val typeface = ResourcesCompat.getFont(context, R.font.lexend_medium_font) ?: Typeface.DEFAULT
                    val spanColor = ContextCompat.getColor(mContext, R.color.neutral8888)
                    val textSize = mContext.resources.getDimension(R.dimen.dimen_13dp)

                    val customSpan = StyledTextSpan(typeface, spanColor, textSize)
                    spannable.setSpan(customSpan, startIndex, startIndex + progressStr.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    weeklyProgressText.text = spannable

                    // On today or later, a met period goal with an untouched pending record
                    // switches the card to the completed look with the goal-completed text.
                    if (dayDate >= DateUtils.startOfDay(currentTimeMillis)) {
                        if (dayHabitInfo.periodFinishedDayCount >= dayHabitInfo.periodDayCountGoal && HabitRules.isPending(habitRecord.status) && habitRecord.progressValue == 0.0f) {
                            applyCompletedStyle(linearProgressView, title, progressText, ivIcon, ivStatusChange, ivSecondaryStatus)
                            progressText?.setText(R.string.goal_completed_text)
                            forceCheckedStyle = true
                            progressTextVisibility = 0
                        }
                    } else if (dayHabitInfo.periodFinishedDayCount >= dayHabitInfo.periodDayCountGoal) {
                        if (HabitRules.isPending(habitRecord.status) && habitRecord.progressValue == 0.0f) {
                            applyCompletedStyle(linearProgressView, title, progressText, ivIcon, ivStatusChange, ivSecondaryStatus)
                            progressText?.setText(R.string.goal_completed_text)
                            forceCheckedStyle = true
                            progressTextVisibility = 0
                        } else if (HabitRules.isPending(habitRecord.status) && habitRecord.progressValue > 0.0f) {
                            updateProgressText(dayHabitInfo, linearProgressView, progressText, false)
                        }
                    } else if (dayHabitInfo.periodDayCountGoal - dayHabitInfo.periodFinishedDayCount <= DateUtils.getRemainingDays(dayDate, DateUtils.getDayOfWeek(dayDate))) {
                        if (HabitRules.isPending(habitRecord.status) && habitRecord.progressValue == 0.0f) {
                            progressText?.setText(R.string.recommended_repeat_text)
                            applyCompletedStyle(linearProgressView, title, progressText, ivIcon, ivStatusChange, ivSecondaryStatus)
                            forceCheckedStyle = true
                        } else if (HabitRules.isPending(habitRecord.status) && habitRecord.progressValue > 0.0f) {
                            updateProgressText(dayHabitInfo, linearProgressView, progressText, false)
                        }
                    }
                } else {
                    holder.setGone(R.id.v_divider, false)
                }

                val cvReminder = holder.getView<CardView>(R.id.cv_reminder)
                val tvReminderTime = holder.getView<TextView>(R.id.tv_reminder_time)
                // Hidden by default, so a reused row never shows another habit's reminder.
                cvReminder.visibility = View.GONE

                // The reminder time is only shown when several habits share this name.
                val nameCount = HabitRules.habits.count { it.name == habitName }

                if (nameCount > 1) {
                    // Reminders are looked up by habit id. A missing or disabled reminder keeps
                    // the card hidden.
                    val habitReminder = HabitRules.reminders[dayHabitInfo.habitId]
                    if (habitReminder != null && habitReminder.enable) {
                        cvReminder.visibility = View.VISIBLE

                        // Light background on completed-looking cards, and the habit's dark shade
                        // otherwise.
                        if (forceCheckedStyle) {
                            cvReminder.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.c_F7F8F9))
                        } else {
                            val colorRes = PellaVoUtils.getDarkColorRes(bgColorKey)
                            cvReminder.setCardBackgroundColor(ContextCompat.getColor(mContext, colorRes))
                        }

                        val reminderHour = habitReminder.hour
                        val reminderMinute = habitReminder.minute

                        // Builds today's date at the reminder's hour and minute with seconds set
                        // to 0, only so it can be formatted as a time.
                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = System.currentTimeMillis()
                        calendar.set(11, reminderHour)
                        calendar.set(12, reminderMinute)
                        calendar.set(13, 0)

                        val dateObj = calendar.time
                        val formattedTime = AdLoader.formatDateWithPattern(IapManager.decodeString("", ""), dateObj)
                        tvReminderTime.text = formattedTime
                    }
                }

                // The footer collapses only when both the status-change icon and the progress text
                // resolved to 8 (View.GONE). Otherwise each child gets its own computed
                // visibility.
                if (statusChangeVisibility == 8 && progressTextVisibility == 8) {
                    footerLayout?.visibility = View.GONE
                } else {
                    footerLayout?.visibility = View.VISIBLE
                    ivStatusChange?.visibility = statusChangeVisibility
                    progressText?.visibility = progressTextVisibility
                }

                // Applied last, after every branch has decided the value: hidden for future days
                // and shown otherwise.
                ivSecondaryStatus?.visibility = ivSecondaryStatusVisibility
            }

            2 -> {
                val addButton = holder.getView<Button>(R.id.action_habit)
                addButton?.let {
                    // Footer add button. It uses DateUtils.setSafeClickListener with a
                    // ScreenActionHandler built from this adapter and the value 4.
                    DateUtils.setSafeClickListener(it, ScreenActionHandler(this, 4))
                }
            }
        }
    }

    /**
     * Builds the progress line for a pending record and sets the bar for count and timed goals.
     * Callers reset the bar to 0 first, so other goal types leave it empty. convert calls this
     * with showSkipped true for past days, and with false from the period checks.
     */
    fun updateProgressText(dayHabitInfo: DayHabitInfo, linearProgressView: LinearProgressView, progressText: TextView?, showSkipped: Boolean) {
        val goalType = dayHabitInfo.goalType

        val progressValue = dayHabitInfo.habitRecord.progressValue
        val goalValue = dayHabitInfo.goalValue
        var progressString: String
        if (goalType == 1) {
            // Same percentage rule as convert. For example, 2 of 5 gives 40. Zero progress shows
            // the goal with its unit instead of "0, goal".
            val percent = (progressValue * 100) / goalValue
            linearProgressView.setProgress(Math.min(Math.max(percent.toInt(), 0), 100))
            if (percent == 0.0f) {
                val decodeString = IapManager.decodeString("", "")
                val formatUnit = StringUtils.formatWithUnit(context, " ", goalValue.toInt())
                progressString = mContext.getString(R.string.progress_text, decodeString, formatUnit)
            } else {
                val formatNumber = StringUtils.formatNumber(0, progressValue.toInt())
                val formattedGoal = StringUtils.formatNumber(
                    0,
                    goalValue.toInt()
                )
                progressString = mContext.getString(R.string.progress_text, formatNumber, formattedGoal)
            }
        } else if (goalType == 2) {
            val percent = (progressValue * 100) / goalValue
            linearProgressView.setProgress(Math.min(Math.max(percent.toInt(), 0), 100))
            val hoursText = (progressValue.toInt().toString() + " / ") + goalValue.toInt()
            progressString = mContext.getString(R.string.progress_hours_text, hoursText)
        } else if (dayHabitInfo.habitType == 2) {
            // Untimed, uncounted habitType 2 shows the day's formatted date, title-cased. Other
            // types leave the string empty.
            progressString = DateUtils.formatDate(dayHabitInfo.dayDate).replaceFirstChar { it.titlecase() }
        } else {
            progressString = ""
        }

        // Adds the skipped label. An empty progress string becomes the label alone. Otherwise the
        // result is the label, then ", ", then the progress text.
        if (showSkipped) {
            progressString = if (progressString.length == 0) {
                mContext.getString(R.string.title_skipped)
            } else {
                MultiTypeHandler2.concat3(mContext.getString(R.string.title_skipped), ", ", progressString)
            }
        }

        progressText?.text = progressString
    }
}

/**
 * Lets the binding code set LinearProgressView's progress through a call, such as setProgress(0)
 * before each bind.
 */
private fun LinearProgressView.setProgress(value: Int) {
    progress = value
}

/**
 * Sets the fill color, which convert takes from the habit's dark color resource.
 */
private fun LinearProgressView.setProgressColor(color: Int) {
    progressColor = color
}
