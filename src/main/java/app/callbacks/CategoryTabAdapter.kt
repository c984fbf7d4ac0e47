/*
 * Builds the Today page's tab strip from the ButtonItem list held in the fragment's dayDelegate,
 * with one tab for each item showing its title and icon. When the navigator selects a tab, its
 * index is written to the view model's selectedCategory and its button is checked; deselecting
 * unchecks it. Taps on a button go to a separate click listener built with the same index.
 */
package app.callbacks

import android.content.Context
import android.view.LayoutInflater
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment
import habittracker.todolist.tickit.daily.planner.widget.ButtonLayout
import model.ButtonItem
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter as TabNavigatorAdapter
import app.callbacks.TodayItemClickListener2 as CategoryTabClickListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator as TabIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView as TabTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView as LayoutTitleView

/**
 * Today页面切换版块的Adapter
 *
 */
class CategoryTabAdapter(frag: TodayFragment) : TabNavigatorAdapter() {

    val fragment = frag

    override fun getCount(): Int {
        // The unchecked cast needs dayDelegate to hold a non-null list, and getTitleView indexes
        // that same list with every index below this count.
        return (fragment.dayDelegate.value as List<ButtonItem>).size
    }

    override fun getTitleView(index: Int, context: Context): TabTitleView {
        val commonPagerTitleView = LayoutTitleView(context)
        // Indices 0 to 3 inflate the simple title layout and every later index inflates the big
        // one; for example, index 4 gets the big layout.
        val customLayout =
            if (index <= 3) LayoutInflater.from(context).inflate(R.layout.layout_ximalaya_simple_title, null)
            else LayoutInflater.from(context).inflate(R.layout.layout_ximalaya_big_title, null)
        val buttonLayout = customLayout.findViewById<ButtonLayout>(R.id.ll_content)
        buttonLayout.setText((fragment.dayDelegate.value as List<ButtonItem>)[index].title)
        buttonLayout.setIcon((fragment.dayDelegate.value as List<ButtonItem>)[index].icon)
        commonPagerTitleView.setContentView(customLayout)

        // use pager title listeners.
        commonPagerTitleView.setOnPagerTitleChangeListener(PageListener(fragment, buttonLayout))

        buttonLayout.setOnClickListener(CategoryTabClickListener(fragment, index))

        return commonPagerTitleView
    }

    class PageListener(val fragment: TodayFragment, val layout: ButtonLayout) : CommonPagerTitleView.OnPagerTitleChangeListener {
        override fun onSelected(i: Int) {
            // The private select extension below only assigns the index to the LiveData value, and
            // LiveData requires that assignment to happen on the main thread.
            fragment.viewModel.selectedCategory.select(i)
            layout.setChecked(true)
        }

        override fun onDeselected() {
            layout.setChecked(false)
        }

    }

    override fun getIndicator(context: Context): TabIndicator? {
        // No indicator is drawn, so only the checked button shows which tab is selected.
        return null
    }

}

/** Selects the day-part tab [index]. */
private fun androidx.lifecycle.MutableLiveData<Int>.select(index: Int) {
    value = index
}
