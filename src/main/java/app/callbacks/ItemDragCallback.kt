/*
 * Configures swiping for Today list items. It caps how far an item may travel, based on where the
 * group's bounds start relative to the group's horizontal midpoint. Before a swipe, it fills the
 * item's two hint labels with the hold-and-drag texts and makes the check image visible.
 */
package app.callbacks

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import util.DensityUtil
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment
import app.session.IapManager
import swipe.SwipeCallback
import swipeinfo.SwipeInfo
import app.util.AppUtils

class ItemDragCallback(fragment: TodayFragment, canLongClick: Int) : SwipeCallback(48, canLongClick) {
    val fragment = fragment

    override fun adjustDragLimit(limit: SwipeCallback.Limit, group: ViewGroup, view: View) {
        val decode: String? = IapManager.decodeString("", "")
        val decode6: String? = IapManager.decodeString("", "")
        val decode8: String? = IapManager.decodeString("", "")
        val left: Float = ViewBoundsHelper.getBounds(group).left.toFloat()
        val right: Int = group.right
        // 左边界越过中线左侧57.5dp时，把限制位置固定在该处
        if (left > (group.left + right) / 2 - DensityUtil.dpToPx(AppUtils.getAppContext(), 57.5f)) {
            val right1: Int = group.right
            limit.maxOffset = (group.left + right1) / 2 - DensityUtil.dpToPx(
                AppUtils.getAppContext(),
                57.5f
            )
        }

    }

    override fun onPrepareItemView(itemView: View, info: SwipeInfo) {
        with(fragment) {
            itemView.findViewById<TextView>(R.id.contd)?.apply {
                text = hostActivity.getResources().getString(R.string.hold_and_drag_to_indulge)
            }
            itemView.findViewById<TextView>(R.id.stat)?.apply {
                text = hostActivity.getResources().getString(R.string.hold_and_drag_to_skip)
            }

            itemView.findViewById<ImageView>(R.id.check_image)?.apply {
                visibility = View.VISIBLE
            }
        }


    }
}
