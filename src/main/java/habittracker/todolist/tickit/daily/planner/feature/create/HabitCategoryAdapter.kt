package habittracker.todolist.tickit.daily.planner.feature.create

import android.graphics.PorterDuff
import android.widget.ImageView
import category.HabitCategory
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import habittracker.todolist.tickit.daily.planner.R
import resource.ResourceUtil

class HabitCategoryAdapter(
    layoutResId: Int,
    data: List<HabitCategory>?
) : BaseQuickAdapter<HabitCategory, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: HabitCategory) {

        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_content, item.des)
        val holderView = holder.getView<ImageView>(R.id.iv_logo)
        holderView.setColorFilter(ResourceUtil.getColor(mContext, item.color), PorterDuff.Mode.SRC_IN)

        holderView.setImageResource(item.logo)
        holder.addOnClickListener(R.id.layout_all)

        holder.setGone(R.id.line, false)
    }
}
