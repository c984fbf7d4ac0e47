/*
 * Binds each habit note to a card row: the month and day it was created, and its text led by a
 * small mood image that stands in front of the words. When grouping is on, each row compares the
 * day key of its creation time with the notes just before and after it. Runs of notes from the
 * same day are then drawn as one card, with rounded corners only at the ends of the run and
 * dividers only inside it. Taps on a row's more button are passed, with that note, to the listener
 * set on moreClickListener.
 */
package habittracker.todolist.tickit.daily.planner.feature.history.adapter

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitNote
import habittracker.todolist.tickit.daily.planner.habitmaterial.PellaVoUtils

import app.crashreport.DateUtils
import planner.app.core.base.shared.ui.history.note.NoteDayUtils
import planner.app.core.base.shared.widget.CenterImageSpan

import display.DisplayUtils
import app.util.AppUtils

class NoteDetailAdapter(dataList: List<HabitNote>, val grouped: Boolean = true) :
    BaseQuickAdapter<HabitNote, BaseViewHolder>(R.layout.item_note, dataList.toMutableList()){

    /**
     * Receives the note whose more view was tapped; while it is null, taps do nothing.
     */
    var moreClickListener: OnMoreClickListener? = null

    /** The action run on a note chosen from the menu. */
    @JvmField
    var noteAction: app.crashreport.DelegatingTaskAdapter? = null

    /**
     * Starts with an empty list, so rows appear only once data is supplied to the adapter.
     */
    constructor(grouped: Boolean) : this(emptyList(), grouped)

    private val mContext get() = context

    override fun convert(holder: BaseViewHolder, item: HabitNote) {
        // For the languages AppUtils flags, the content is laid out right to left.
        if(AppUtils.isSpecialLanguage(context)){
            holder.getView<TextView>(R.id.contentTv).textDirection = View.TEXT_DIRECTION_RTL
        }
        holder.setText(R.id.monthTv, DateUtils.formatMonth(item.createTime, true))
        holder.setText(R.id.dateTv, DateUtils.getDay(item.createTime).toString())
        val noteTv: TextView = holder.getView(R.id.contentTv)
        try {
            //构建第一个带style的String
            val emojoString = SpannableString(" ")
            // Notes whose emojiId has no entry in the map get the bg_mood_love image.
            val emojoResId = PellaVoUtils.colorByHabitId[item.emojiId] ?: R.drawable.bg_mood_love
            emojoResId.let {
                val emojoDrawable: Drawable =
                    mContext.resources.getDrawable(emojoResId, null)
                // The span draws with the drawable's own bounds, so they are fixed here to a 16dp
                // square.
                emojoDrawable.setBounds(
                    0, 0, DisplayUtils.dpToPx(mContext, 16f),
                    DisplayUtils.dpToPx(mContext, 16f)
                )
                // The image covers only the single space at index 0, and exclusive flags stop text
                // appended later from joining the span.
                emojoString.setSpan(CenterImageSpan(emojoDrawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                noteTv.text = emojoString

                // Appended after the span is set, so the image leads and a space separates it from
                // the note text.
                noteTv.append(" " + item.content)
            }
        } catch (e: Exception) {
            // If the image cannot be built, for example because getDrawable throws for a missing
            // resource, the row shows the plain text.
            noteTv.text = item.content
        }
        holder.getView<View>(R.id.moreView).setOnClickListener {
            moreClickListener?.onMoreClick(item)
        }
        // A reused row shows its divider unless its place below hides it.
        holder.setVisible(R.id.divider, true)
        if (grouped) {
            val itemPosition: Int =
                holder.layoutPosition
            // Days listed in order [A, A, B, C, C, C] give TOP, BOTTOM, ALL, TOP, MIDDLE, BOTTOM.
            var itemGrouped = NotePosition.BOTTOM
            try {
                if (data.size > 1) {
                    itemGrouped = if (itemPosition == 0 && data.size > 1) {
                        // For the first row, the note compared is the one after it, at index 1.
                        val preItem = data[itemPosition + 1]
                        if (NoteDayUtils.getDayKey(preItem.createTime) != NoteDayUtils.getDayKey(
                                item.createTime
                            )
                        ) NotePosition.ALL else NotePosition.TOP
                    } else if (itemPosition == data.size - 1) {
                        // For the last row, only the note before it is compared.
                        val preItem = data[itemPosition - 1]
                        if (NoteDayUtils.getDayKey(preItem.createTime) != NoteDayUtils.getDayKey(
                                item.createTime
                            )
                        ) NotePosition.ALL else NotePosition.BOTTOM
                    } else {
                        // Inner rows compare both neighbours. If only the note before shares the
                        // day, the row is BOTTOM; if only the note after shares it, the row is
                        // TOP.
                        val preItem = data[itemPosition - 1]
                        val preNextItem = data[itemPosition + 1]
                        if (NoteDayUtils.getDayKey(preItem.createTime) == NoteDayUtils.getDayKey(
                                item.createTime
                            ) &&
                            NoteDayUtils.getDayKey(preNextItem.createTime) == NoteDayUtils.getDayKey(
                                item.createTime
                            )
                        ) NotePosition.MIDDLE else if (NoteDayUtils.getDayKey(preItem.createTime) != NoteDayUtils.getDayKey(
                                item.createTime
                            ) &&
                            NoteDayUtils.getDayKey(preNextItem.createTime) != NoteDayUtils.getDayKey(
                                item.createTime
                            )
                        ) NotePosition.ALL else if (NoteDayUtils.getDayKey(preItem.createTime) == NoteDayUtils.getDayKey(
                                item.createTime
                            )
                        ) NotePosition.BOTTOM else if (NoteDayUtils.getDayKey(preNextItem.createTime) != NoteDayUtils.getDayKey(
                                item.createTime
                            )
                        ) NotePosition.ALL else NotePosition.TOP
                    }
                } else {
                    // A list of one note is a run on its own.
                    itemGrouped = NotePosition.ALL
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // An index out of range lands here and draws the row as a single card. A layout
                // position of -1 does this, because it reads data[-2].
                itemGrouped = NotePosition.ALL
            }
            // Only the first row of a day run, TOP or ALL, gets its time text set; setGone is
            // passed true for these rows and false for the others.
            if(itemGrouped==NotePosition.TOP || itemGrouped == NotePosition.ALL){
                holder.setGone(R.id.timeTv, true)
                holder.setText(R.id.timeTv, DateUtils.formatTime(item.createTime, false))
            }else{
                holder.setGone(R.id.timeTv, false)
            }

            when (itemGrouped) {
                NotePosition.TOP -> holder.setBackgroundRes(
                    R.id.root_layout,
                    R.drawable.bg_item_radius_top
                )

                NotePosition.MIDDLE -> holder.setBackgroundRes(
                    R.id.root_layout,
                    R.drawable.bg_item_radius_middle
                )

                NotePosition.BOTTOM -> {
                    holder.setBackgroundRes(
                        R.id.root_layout,
                        R.drawable.bg_item_radius_bottom
                    )
                    // The last row of a day run has no divider below it.
                    holder.setVisible(R.id.divider, false)
                }

                NotePosition.ALL -> {
                    holder.setBackgroundRes(R.id.root_layout, R.drawable.bg_item_radius)
                    holder.setVisible(R.id.divider, false)
                }
            }
        }

        // The final row of the whole list hides its divider even when grouping is off.
        if(holder.adapterPosition == data.size-1){
            holder.setVisible(R.id.divider, false)
        }
    }

    /**
     * Where a row falls within its day's run of notes. ALL means the note is the only one for that
     * day.
     */
    enum class NotePosition {
        TOP, MIDDLE, BOTTOM, ALL
    }

    interface OnMoreClickListener{
        fun onMoreClick(note: HabitNote)
    }
}

/**
 * Lets convert name the background call setBackgroundRes; it returns whatever
 * setBackgroundResource returns.
 */
private fun BaseViewHolder.setBackgroundRes(viewId: Int, backgroundRes: Int) = setBackgroundResource(viewId, backgroundRes)
