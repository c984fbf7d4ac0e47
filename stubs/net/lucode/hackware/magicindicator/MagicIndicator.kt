// Stand-in for the MagicIndicator tab-indicator library, not served by any registry: a frame that hands page changes to its navigator.
package net.lucode.hackware.magicindicator

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerNavigator

/** Shows the tabs of [navigator] and passes page changes on to it. */
class MagicIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var navigator: IPagerNavigator? = null
        set(value) {
            if (field === value) return
            (field as? View)?.let { removeView(it) }
            field = value
            if (value != null) {
                addView(value as View, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
                value.notifyDataSetChanged()
            }
        }

    fun onPageSelected(position: Int) {
        navigator?.onPageSelected(position)
    }

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        navigator?.onPageScrolled(position, positionOffset)
    }

    fun onPageScrollStateChanged(state: Int) {}
}
