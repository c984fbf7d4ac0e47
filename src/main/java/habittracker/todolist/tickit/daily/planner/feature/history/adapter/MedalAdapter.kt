/*
 * Shows medal groups, each as a header with a name and an achieved-of-total count above a
 * three-column grid of its medals. The group key picks the name: 101 and 102 have their own
 * strings, and any other key uses the general total string. Each bind builds a fresh inner adapter
 * for the group's medals, and Glide loads their icons. A click on a medal goes to a
 * MedalClickListener that holds this outer adapter and that medal.
 */
package habittracker.todolist.tickit.daily.planner.feature.history.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.support.MedalRecord
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import listeners.MedalClickListener
import android.widget.ImageView
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.utils.MedalResUtils

class MedalAdapter(layoutResId: Int, data: MutableList<Pair<Long, List<MedalRecord>>>?) :
    BaseQuickAdapter<Pair<Long, List<MedalRecord>>, BaseViewHolder>(layoutResId, data) {
    private val mContext get() = context


    var onMedalClick: ((MedalRecord) -> Any?)? = null

    override fun convert(holder: BaseViewHolder, item: Pair<Long, List<MedalRecord>>) {
        val totalName = when (item.first) {
            101L -> R.string.habit_about_creation_time_desc
            102L -> R.string.habit_about_total_times
            else -> R.string.medals_records_total
        }
        holder.setText(R.id.medal_total_name, totalName)

        // Counts reached medals against the group size. For example, 3 reached of 7 shows "3/7",
        // and an empty group shows "0/0".
        var allSize = 0
        for (create in item.second) {
            if (create.isReach) allSize += 1
        }
        holder.setText(R.id.medal_total_archives, "$allSize/${item.second.size}")

        val medalRecyclerView = holder.getView<RecyclerView>(R.id.medal_recyclerview)
        // A new layout manager and a new inner adapter are set on every bind, so a recycled row
        // never keeps the grid of the group it showed before.
        medalRecyclerView.layoutManager = GridLayoutManager(mContext, 3)
        val medalAdapter = object : BaseQuickAdapter<MedalRecord, BaseViewHolder>(
            R.layout.mdl_list_item_statistics,
            item.second.toMutableList()
        ) {
            override fun convert(holder: BaseViewHolder, medal: MedalRecord) {
                holder.setText(
                    R.id.medal_list_item_name,
                    MedalResUtils.getMedalText(mContext, medal)
                )
                Glide.with(mContext).load(MedalResUtils.getMedalIcon(medal))
                    .into(holder.getView<ImageView>(R.id.medal_list_item_icon))
                // this@MedalAdapter passes the outer group adapter to the listener, not the inner
                // grid adapter.
                holder.itemView.setOnClickListener(MedalClickListener(this@MedalAdapter, medal))
            }
        }
        medalRecyclerView.adapter = medalAdapter
    }
}
