/*
 * Fills four coloured summary cards from pairs of value text and info. The card's adapter position
 * decides its colour, its description and the label placed before the info. Each bind writes the
 * pair's first element into the value text view and keeps the second element as the info. A null
 * pair skips the value text and leaves the info at its decoded default. Positions past 3 get no
 * colour or text from this adapter.
 */
package habittracker.todolist.tickit.daily.planner.feature.history.adapter



import text.StringDecoder
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import habittracker.todolist.tickit.daily.planner.R

/**
 * A null list is passed on as null data; otherwise the base adapter receives a mutable copy of the
 * list.
 */
class CardInfoAdapter(data: List<Pair<String, Any>?>?) :
    BaseQuickAdapter<Pair<String, Any>?, BaseViewHolder>(R.layout.adapter_history_info, data?.toMutableList()) {

    private val mContext get() = context

    /**
     * Gives the description two lines if its text has a space or a line break, and one line
     * otherwise. For example, a two-word description gets 2 lines and a single word gets 1.
     */
    fun setLinesByText(view: TextView, id: Int) {
        val text = mContext.resources.getString(id)
        if (text.contains(" ") || text.contains("\n")) {
            view.setLines(2)
        } else {
            view.setLines(1)
        }
    }

    override fun convert(holder: BaseViewHolder, pair2: Pair<String, Any>?) {
        var info: Any = StringDecoder.decode("", "")
        pair2?.let {
            holder.setText(R.id.history_info_value_text, pair2.first)
            info = pair2.second
        }

        val card: CardView = holder.getView(R.id.history_info_card)
        val name: TextView = holder.getView(R.id.history_info_name)

        // The position, not the item content, picks what a card means, so the order of pairs in
        // the data decides which value goes on which card.
        when (holder.adapterPosition) {
            0 -> {
                card.setCardBackgroundColor(mContext.resources.getColor(R.color.historyInfo1))
                setLinesByText(name, R.string.habit_about_total_completed_desc)
                holder.setText(R.id.history_info_name, R.string.habit_about_total_completed_desc)
                holder.setText(
                    R.id.history_info_value,
                    "${mContext.resources.getString(R.string.habit_about_total_times)}: $info"
                )
            }

            1 -> {
                card.setCardBackgroundColor(mContext.resources.getColor(R.color.historyInfo2))
                setLinesByText(name, R.string.history_info_week_desc)
                holder.setText(R.id.history_info_name, R.string.history_info_week_desc)
                holder.setText(
                    R.id.history_info_value,
                    "${mContext.resources.getString(R.string.create_days)}: $info"
                )
            }

            2 -> {
                card.setCardBackgroundColor(mContext.resources.getColor(R.color.historyInfo3))
                setLinesByText(name, R.string.history_info_record_desc)
                holder.setText(R.id.history_info_name, R.string.history_info_record_desc)
                // When the info equals the decoded default, the rate card builds complete_rate
                // from a decoded value and also overwrites the value text set from the pair above.
                // Otherwise the info itself goes into complete_rate.
                if (info == StringDecoder.decode("", "")) {
                    holder.setText(
                        R.id.history_info_value,
                        mContext.resources.getString(R.string.complete_rate, StringDecoder.decode("", ""))
                    )

                    holder.setText(
                        R.id.history_info_value_text,
                        StringDecoder.decode("", "")
                    )
                } else {
                    holder.setText(
                        R.id.history_info_value,
                        mContext.resources.getString(R.string.complete_rate, info)
                    )
                }
            }

            3 -> {
                card.setCardBackgroundColor(mContext.resources.getColor(R.color.historyInfo4))
                setLinesByText(name, R.string.habit_about_creation_time_desc)
                holder.setText(R.id.history_info_name, R.string.habit_about_creation_time_desc)
                // Uses the same create_days prefix as position 1, but builds the string by
                // concatenation instead of a template.
                holder.setText(
                    R.id.history_info_value,
                    mContext.resources.getString(R.string.create_days) + ": $info"
                )
            }
        }
    }

}
