/*
 * Shows tag rows from pairs of a key and a title. A row with a blank title is collapsed to zero
 * size. A row whose key equals a decoded marker string has its divider hidden.
 */
package habittracker.todolist.tickit.daily.planner.feature.history.adapter


import text.StringDecoder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import habittracker.todolist.tickit.daily.planner.R

class TagInfoAdapter(layoutResId: Int, data: List<Pair<String, String>>?) :
    BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(layoutResId, data?.toMutableList()) {
    override fun convert(holder: BaseViewHolder, item: Pair<String, String>) {
        val title = item.second
        // The row is shrunk to 0 by 0, so it takes no space while staying in the adapter's data.
        if (title.isBlank()) {
            val layoutParams = holder.itemView.layoutParams
            layoutParams.height = 0
            layoutParams.width = 0
            holder.itemView.layoutParams = layoutParams
        }

        holder.setText(R.id.history_info_value_text, title)
        holder.setGone(R.id.tag_divider, item.first == StringDecoder.decode("", ""))
    }
}
