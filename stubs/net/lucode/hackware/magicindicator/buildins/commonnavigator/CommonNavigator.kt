// Stand-in for the MagicIndicator tab-indicator library, not served by any registry: a scrolling row of tab views.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/** Lays out the adapter's tab views in a row and marks the selected one. */
class CommonNavigator(context: Context) : FrameLayout(context), IPagerNavigator {

    private val scrollView = HorizontalScrollView(context)
    val titleContainer = LinearLayout(context)
    private var adapter: CommonNavigatorAdapter? = null
    private var indicator: IPagerIndicator? = null
    private var leftPadding = 0
    private var rightPadding = 0
    private var selectedIndex = -1

    init {
        scrollView.isHorizontalScrollBarEnabled = false
        scrollView.isFillViewport = true
        titleContainer.orientation = LinearLayout.HORIZONTAL
        scrollView.addView(titleContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        addView(scrollView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setAdapter(adapter: CommonNavigatorAdapter?) {
        this.adapter = adapter
        notifyDataSetChanged()
    }

    fun setLeftPadding(padding: Int) {
        leftPadding = padding
        titleContainer.setPadding(leftPadding, 0, rightPadding, 0)
    }

    fun setRightPadding(padding: Int) {
        rightPadding = padding
        titleContainer.setPadding(leftPadding, 0, rightPadding, 0)
    }

    override fun notifyDataSetChanged() {
        titleContainer.removeAllViews()
        (indicator as? View)?.let { removeView(it) }
        val adapter = adapter ?: return
        for (i in 0 until adapter.getCount()) {
            val title = adapter.getTitleView(i, context)
            if (title is View) {
                titleContainer.addView(title, LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT))
            }
        }
        indicator = adapter.getIndicator(context)
        (indicator as? View)?.let { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
        val selected = selectedIndex
        selectedIndex = -1
        if (selected >= 0) onPageSelected(selected)
    }

    override fun onPageSelected(position: Int) {
        val count = titleContainer.childCount
        if (position !in 0 until count || position == selectedIndex) return
        selectedIndex = position
        for (i in 0 until count) {
            val title = titleContainer.getChildAt(i) as? IPagerTitleView ?: continue
            if (i == position) title.onSelected(i, count) else title.onDeselected(i, count)
        }
        val target = titleContainer.getChildAt(position)
        indicator?.onPageSelected(target)
        scrollView.post { scrollView.smoothScrollTo(target.left - (width - target.width) / 2, 0) }
    }

    /**
     * The scroll offset is ignored here, so titles and indicator change only on selection, unlike
     * the library, which moves the indicator while a page is dragged.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float) {}
}
