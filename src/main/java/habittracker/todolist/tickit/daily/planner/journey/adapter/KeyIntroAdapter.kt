/*
 * Binds each ButtonItem to one row: its id field is used as a drawable resource for the image, and
 * its value field as the label.
 */
package habittracker.todolist.tickit.daily.planner.journey.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import habittracker.todolist.tickit.daily.planner.R

import model.ButtonItem

class KeyIntroAdapter(layoutId: Int, data: List<Any>?)
    :BaseQuickAdapter<Any, BaseViewHolder>(layoutId, data?.toMutableList()){
    override fun convert(helper: BaseViewHolder, item: Any) {
        val t = item as ButtonItem
        helper.setImageResource(R.id.keyIv, t.id)
        helper.setText(R.id.keyTv, t.value)
    }
}
