package habittracker.todolist.tickit.daily.planner.feature.create

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The holder of this package's adapters. Their setGone(id, visible) shows the view when
 * `visible` is true and hides it (GONE) otherwise.
 */
open class QuickViewHolder(view: View) : BaseViewHolder(view) {
    override fun setGone(viewId: Int, isGone: Boolean): BaseViewHolder = super.setGone(viewId, !isGone)
}
