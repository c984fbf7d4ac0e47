/*
 * Shows personalized intro entries with an icon, days text, an optional title and a description,
 * and a divider under every row but the last.
 */
package habittracker.todolist.tickit.daily.planner.journey.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import model.PersonalizedItem

import habittracker.todolist.tickit.daily.planner.R

class PersonalizedIntroAdapter(private val listSize: Int, layoutId: Int, data: List<Any>)
    : BaseQuickAdapter<Any, BaseViewHolder>(layoutId, data.toMutableList()){
        override fun convert(helper: BaseViewHolder, item: Any) {
            val t = item as PersonalizedItem
            helper.setImageResource(R.id.ivIcon, t.iconRes)
            helper.setText(R.id.tvDays, t.days)
            // A titleRes of zero or less counts as no title, so no string resource is looked up
            // for it.
            if(t.titleRes > 0){
                helper.setGone(R.id.tvTitle, true)
                helper.setText(R.id.tvTitle, t.titleRes)
            }else{
                helper.setGone(R.id.tvTitle, false)
            }
            helper.setText(R.id.tvDes, t.description)
            // listSize is fixed when the adapter is built. With 3 items, positions 0 and 1 keep
            // the divider and position 2 hides it.
            if(helper.layoutPosition == listSize - 1){
                helper.setVisible(R.id.divider, false)
            }else{
                helper.setVisible(R.id.divider, true)
            }
        }
    }
