// Stand-in for the MagicIndicator tab-indicator library, not served by any registry: a tab view that knows when it is selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

interface IPagerTitleView {

    fun onSelected(index: Int, totalCount: Int)

    fun onDeselected(index: Int, totalCount: Int)
}
