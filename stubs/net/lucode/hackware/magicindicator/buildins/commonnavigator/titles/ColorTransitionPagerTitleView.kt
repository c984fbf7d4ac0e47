// Stand-in for the MagicIndicator tab-indicator library, not served by any registry: a text tab that changes colour and face when selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class ColorTransitionPagerTitleView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs), IPagerTitleView {

    var normalColor: Int = 0
    var selectedColor: Int = 0
    var normalTypeface: Typeface? = null
    var selectedTypeface: Typeface? = null

    override fun onSelected(index: Int, totalCount: Int) {
        setTextColor(selectedColor)
        selectedTypeface?.let { typeface = it }
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        setTextColor(normalColor)
        normalTypeface?.let { typeface = it }
    }
}
