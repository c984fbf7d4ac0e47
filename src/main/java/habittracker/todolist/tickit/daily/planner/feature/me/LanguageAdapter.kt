/*
 * Fills each language row with its name and ticks its check box only when the row's position
 * equals OrderMerger's stored index.
 */
package habittracker.todolist.tickit.daily.planner.feature.me

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import habittracker.todolist.tickit.daily.planner.R
import app.locale.Language
import app.crashreport.OrderMerger

class LanguageAdapter(
    private val activity: LanguageSetActivity,
    data: MutableList<Language>
) : BaseQuickAdapter<Language, BaseViewHolder>(
    R.layout.ic_vdwhite_24dp,
    data
) {
    override fun convert(helper: BaseViewHolder, item: Language) {
        helper.setText(R.id.adContainer, item.name)
        val colorView = helper.getView<CheckBox>(R.id.btnMonth)
        // An index outside the list's positions leaves every row unchecked, and an index inside it
        // ticks exactly one row.
        colorView.isChecked = OrderMerger.getLanguageIndex(activity) == helper.layoutPosition
    }

}
