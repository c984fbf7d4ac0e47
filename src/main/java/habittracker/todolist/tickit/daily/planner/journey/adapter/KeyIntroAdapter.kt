package habittracker.todolist.tickit.daily.planner.journey.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import habittracker.todolist.tickit.daily.planner.R

import intro.KeyItem

class KeyIntroAdapter(layoutId: Int, data: List<Any>?)
    :BaseQuickAdapter<Any, BaseViewHolder>(layoutId, data){
    override fun convert(helper: BaseViewHolder, item: Any) {
        val t = item as KeyItem
        helper.setImageResource(R.id.keyIv, t.iconRes)
        helper.setText(R.id.keyTv, t.text)
    }
}
