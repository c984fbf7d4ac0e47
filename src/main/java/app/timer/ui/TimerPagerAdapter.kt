/*
 * Supplies an effectively endless run of TimerFragment pages whose background colors repeat every
 * five positions. Each getItem call builds a new fragment carrying the color resource in its
 * arguments, and only the current fragment is resumed.
 */
package app.timer.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import habittracker.todolist.tickit.daily.planner.R
import app.session.IapManager

class TimerPagerAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Integer.MAX_VALUE pages lets the user keep swiping, so positions are folded with % 5
     * wherever they are used.
     */
    override fun getCount(): Int = Integer.MAX_VALUE

    override fun getPageTitle(position: Int): CharSequence {
        return ""
    }

    override fun getItem(position: Int): Fragment {
        // Calculate actual position within the 5-color range
        val actualPosition = position % 5

        // Determine color resource based on position
        val colorRes = when (actualPosition) {
            0 -> R.color.timer_bg_color_1
            1 -> R.color.timer_bg_color_2
            // The resource order is not numeric: slot 2 gets color 4 and slot 4 gets color 3, so
            // position 7 gives timer_bg_color_4.
            2 -> R.color.timer_bg_color_4
            3 -> R.color.timer_bg_color_5
            4 -> R.color.timer_bg_color_3
            else -> R.color.timer_bg_color_1 // Fallback
        }
        val bundle = Bundle()
        // This key must equal TimerFragment.colorArgKey for the fragment to find the color.
        bundle.putInt(IapManager.decodeString("", ""), colorRes)
        return TimerFragment().apply {
            arguments = bundle
        }
    }
}
