package habittracker.todolist.tickit.daily.planner.feature.history.adapter

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitNote
import habittracker.todolist.tickit.daily.planner.habitmaterial.PellaVoUtils

import app.crashreport.DateUtils
import app.util.AppUtils
import util.DensityUtil

/**
 * The list is copied to a mutable list, so the caller's list is not the adapter's backing data.
 */
class NoteDetailAdapter(dataList: List<HabitNote>, val grouped: Boolean = true) :
    BaseQuickAdapter<HabitNote, BaseViewHolder>(R.layout.item_note, dataList.toMutableList()){

    var moreClickListener: OnMoreClickListener? = null

    override fun convert(holder: BaseViewHolder, item: HabitNote) {
        if(AppUtils.isRtl(context)){
            holder.getView<TextView>(R.id.contentTv).textDirection = View.TEXT_DIRECTION_RTL
        }
        holder.setText(R.id.monthTv, DateUtils.formatMonth(item.createTime, true))
        holder.setText(R.id.dateTv, DateUtils.getDay(item.createTime).toString())
        val noteTv: TextView = holder.getView(R.id.contentTv)
        // If the emoji drawable cannot be loaded, the note falls back to plain content with no
        // icon.
        try {
            //构建第一个带style的String
            val emojoString = SpannableString(" ")
            val emojoResId = PellaVoUtils.colorByHabitId[item.emojiId] ?: R.drawable.bg_mood_love
            emojoResId.let {
                val emojoDrawable: Drawable =
                    context.resources.getDrawable(emojoResId, null)
                // The image span needs bounds to measure itself, so the drawable is given a 16dp
                // square.
                emojoDrawable.setBounds(
                    0, 0, DensityUtil.dpToPx(context, 16f),
                    DensityUtil.dpToPx(context, 16f)
                )
                emojoString.setSpan(ImageSpan(emojoDrawable, DynamicDrawableSpan.ALIGN_CENTER), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                noteTv.text = emojoString

                // The extra space keeps the icon apart from the text.
                noteTv.append(" " + item.content)
            }
        } catch (e: Exception) {
            noteTv.text = item.content
        }
        holder.getView<View>(R.id.moreView).setOnClickListener {
            moreClickListener?.onMoreClick(item)
        }
        // When grouping is off, the background and time view keep their layout defaults.
        if (grouped) {
            val itemPosition: Int =
                holder.layoutPosition
            var itemGrouped = NotePosition.BOTTOM
            try {
                // Notes sharing a day key form one card. For example, days [A, A, B] give TOP,
                // BOTTOM, ALL. A lone note, or any index error while looking at neighbours, falls
                // back to ALL.
                if (data.size > 1) {
                    // The first row has no previous row, so only the next one is compared.
                    itemGrouped = if (itemPosition == 0 && data.size > 1) {
                        val preItem = data[itemPosition + 1]
                        if (DateUtils.startOfDay(preItem.createTime) != DateUtils.startOfDay(
                                item.createTime
                            )
                        ) NotePosition.ALL else NotePosition.TOP
                    } else if (itemPosition == data.size - 1) {
                        val preItem = data[itemPosition - 1]
                        if (DateUtils.startOfDay(preItem.createTime) != DateUtils.startOfDay(
                                item.createTime
                            )
                        ) NotePosition.ALL else NotePosition.BOTTOM
                    } else {
                        val preItem = data[itemPosition - 1]
                        val preNextItem = data[itemPosition + 1]
                        if (DateUtils.startOfDay(preItem.createTime) == DateUtils.startOfDay(
                                item.createTime
                            ) &&
                            DateUtils.startOfDay(preNextItem.createTime) == DateUtils.startOfDay(
                                item.createTime
                            )
                        ) NotePosition.MIDDLE else if (DateUtils.startOfDay(preItem.createTime) != DateUtils.startOfDay(
                                item.createTime
                            ) &&
                            DateUtils.startOfDay(preNextItem.createTime) != DateUtils.startOfDay(
                                item.createTime
                            )
                        ) NotePosition.ALL else if (DateUtils.startOfDay(preItem.createTime) == DateUtils.startOfDay(
                                item.createTime
                            )
                        ) NotePosition.BOTTOM else if (DateUtils.startOfDay(preNextItem.createTime) != DateUtils.startOfDay(
                                item.createTime
                            )
                        ) NotePosition.ALL else NotePosition.TOP
                    }
                } else {
                    itemGrouped = NotePosition.ALL
                }
            } catch (e: Exception) {
                e.printStackTrace()
                itemGrouped = NotePosition.ALL
            }
            // The time is shown only on the row that opens a day group (TOP or ALL), so each day
            // lists it once.
            if(itemGrouped==NotePosition.TOP || itemGrouped == NotePosition.ALL){
                holder.setGone(R.id.timeTv, false)
                holder.setText(R.id.timeTv, DateUtils.formatTime(item.createTime, false))
            }else{
                holder.setGone(R.id.timeTv, true)
            }

            when (itemGrouped) {
                NotePosition.TOP -> holder.setBackgroundResource(
                    R.id.root_layout,
                    R.drawable.bg_item_radius_top
                )

                NotePosition.MIDDLE -> holder.setBackgroundResource(
                    R.id.root_layout,
                    R.drawable.bg_item_radius_middle
                )

                // The row that closes a group hides its divider, because the rounded bottom ends
                // the card.
                NotePosition.BOTTOM -> {
                    holder.setBackgroundResource(
                        R.id.root_layout,
                        R.drawable.bg_item_radius_bottom
                    )
                    holder.setVisible(R.id.divider, false)
                }

                NotePosition.ALL -> {
                    holder.setBackgroundResource(R.id.root_layout, R.drawable.bg_item_radius)
                    holder.setVisible(R.id.divider, false)
                }
            }
        }

        // The last row of the list never shows a divider, whether or not rows are grouped.
        if(holder.adapterPosition == data.size-1){
            holder.setVisible(R.id.divider, false)
        }
    }

    enum class NotePosition {
        TOP, MIDDLE, BOTTOM, ALL
    }

    interface OnMoreClickListener{
        fun onMoreClick(note: HabitNote)
    }
}
