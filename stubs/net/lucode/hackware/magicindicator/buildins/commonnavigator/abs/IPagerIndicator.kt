// Stand-in for the MagicIndicator tab-indicator library, not served by any registry: a mark drawn under the selected tab.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import android.view.View

interface IPagerIndicator {

    /** Moves the mark under [target] (the selected tab view). */
    fun onPageSelected(target: View)
}
