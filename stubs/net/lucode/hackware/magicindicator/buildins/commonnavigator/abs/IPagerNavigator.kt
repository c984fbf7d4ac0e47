// Stand-in for the MagicIndicator tab-indicator library, not served by any registry: what a navigator hears of page changes.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

interface IPagerNavigator {
    fun notifyDataSetChanged()
    fun onPageSelected(position: Int)
    fun onPageScrolled(position: Int, positionOffset: Float)
}
