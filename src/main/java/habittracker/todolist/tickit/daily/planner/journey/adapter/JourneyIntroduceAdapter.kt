/*
 * Builds a journey introduction screen from typed entries. Type 0 is a title, and types 1, 2 and 3
 * are lists of keys, expectations and personalized items, each shown in its own nested
 * RecyclerView. The first bind of a nested list creates its layout manager and child adapter
 * (KeyIntroAdapter, ExpectIntroAdapter or PersonalizedIntroAdapter). Later binds of a recycled row
 * only swap that adapter's data.
 */
package habittracker.todolist.tickit.daily.planner.journey.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import model.ExpectItem
import model.IntroItem
import model.KeyListItem
import model.PersonalizedListItem
import model.TitleItem
import com.chad.library.adapter.base.entity.MultiItemEntity

import habittracker.todolist.tickit.daily.planner.R

import decoration.SpaceDecoration

class JourneyIntroduceAdapter(data: List<MultiItemEntity>): BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data.toMutableList()){
    /**
     * The numbers here must match the itemType values the entries report, or the multi-type
     * adapter cannot pick a layout for them.
     */
    init {
        addItemType(0, R.layout.item_introduce_title)
        addItemType(1, R.layout.item_introduce_key_list)
        addItemType(2, R.layout.item_introduce_expect_list)
        addItemType(3, R.layout.item_introduce_personalized_list)
        addItemType(4, R.layout.item_introduce_bottom)
    }

    override fun convert(helper: BaseViewHolder, item: IntroItem) {
        val t = item
        // Type 4 only inflates its layout; no views are bound for it.
        when(t.itemType){
            0 -> {
                val ti = t as TitleItem
                helper.setText(R.id.tvTitle, ti.title)
            }
            1 -> {
                val klt = t as KeyListItem
                val rv = helper.getView<RecyclerView>(R.id.recyclerView)
                // A null layout manager marks a row that has not been set up yet. A recycled row
                // already has an adapter, so only its data is replaced.
                if(rv.layoutManager == null){
                    // Keys are laid out in a grid of two columns.
                    rv.layoutManager = GridLayoutManager(mContext, 2)
                    rv.adapter = KeyIntroAdapter(R.layout.item_introduce_key, klt.keys)
                }else{
                    @Suppress("UNCHECKED_CAST")
                    (rv.adapter as BaseQuickAdapter<Any, BaseViewHolder>?)?.setNewData(klt.keys.toMutableList())
                }
            }
            2 -> {
                val elt = t as ExpectItem
                val rv = helper.getView<RecyclerView>(R.id.recyclerView)
                if(rv.layoutManager == null){
                    rv.layoutManager = LinearLayoutManager(mContext)
                    rv.adapter = ExpectIntroAdapter(R.layout.item_introduce_expect, elt.expects)
                }else{
                    @Suppress("UNCHECKED_CAST")
                    (rv.adapter as BaseQuickAdapter<Any, BaseViewHolder>?)?.setNewData(elt.expects.toMutableList())
                }
            }
            3 -> {
                val ei = t as PersonalizedListItem
                val rv = helper.getView<RecyclerView>(R.id.recyclerView)
                if(rv.layoutManager == null){
                    rv.layoutManager = LinearLayoutManager(mContext)
                    rv.addItemDecoration(SpaceDecoration())
                    // The item count is passed so the child adapter can hide the divider under its
                    // last row.
                    rv.adapter = PersonalizedIntroAdapter(ei.items.size, R.layout.item_introduce_personalized, ei.items)
                }else{
                    @Suppress("UNCHECKED_CAST")
                    (rv.adapter as BaseQuickAdapter<Any, BaseViewHolder>?)?.setNewData(ei.items.toMutableList())
                }
            }
        }
    }
}
