// Stand-in for the MagicIndicator tab-indicator library, not served by any registry: the source of a navigator's tabs.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import android.content.Context

abstract class CommonNavigatorAdapter {

    abstract fun getCount(): Int

    abstract fun getTitleView(index: Int, context: Context): IPagerTitleView

    abstract fun getIndicator(context: Context): IPagerIndicator?
}
