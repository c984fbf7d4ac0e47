// Stand-in for the MagicIndicator tab-indicator library, not served by any registry: drives indicators without a ViewPager.
package net.lucode.hackware.magicindicator

/** Selects a tab on every attached indicator. */
class FragmentContainerHelper {

    private val indicators = ArrayList<MagicIndicator>()

    fun attachMagicIndicator(magicIndicator: MagicIndicator) {
        indicators.add(magicIndicator)
    }

    fun select(selectedIndex: Int) = handlePageSelected(selectedIndex)

    fun handlePageSelected(selectedIndex: Int) {
        for (indicator in indicators) {
            indicator.onPageSelected(selectedIndex)
            indicator.onPageScrolled(selectedIndex, 0f, 0)
        }
    }
}
