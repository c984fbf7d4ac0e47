// Stand-in for the MagicIndicator tab-indicator library, not served by any registry: a tab made of any content view.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class CommonPagerTitleView(context: Context) : FrameLayout(context), IPagerTitleView {

    /** Told when this tab gets or loses the selection. */
    interface OnPagerTitleChangeListener {
        fun onSelected(index: Int)

        fun onDeselected()
    }

    private var listener: OnPagerTitleChangeListener? = null

    fun setContentView(contentView: View) {
        removeAllViews()
        addView(contentView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    fun setOnPagerTitleChangeListener(listener: OnPagerTitleChangeListener?) {
        this.listener = listener
    }

    override fun onSelected(index: Int, totalCount: Int) {
        listener?.onSelected(index)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        listener?.onDeselected()
    }
}
