/*
 * Fills each row of a list with text from a string resource id, one Int id per item.
 */
package habittracker.todolist.tickit.daily.planner.journey.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import habittracker.todolist.tickit.daily.planner.R

class ExpectIntroAdapter(layoutId: Int, data: List<Any>?)
    : BaseQuickAdapter<Any, BaseViewHolder>(layoutId, data?.toMutableList()){
    override fun convert(helper: BaseViewHolder, item: Any) {
        // Every item must be an Int; any other type throws here.
        val e = item as Int
        helper.setText(R.id.tvExpect, e)
    }
}
