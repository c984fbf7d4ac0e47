/*
 * Tip placed next to a guide highlight on the Today screen. The guide library calls offsetMargin
 * to position the inflated view_today_tip layout and onLayoutInflated to fill it. The text, title
 * resource and arrow type come from TodayFragment.createTooltipBuilder.
 */
package habittracker.todolist.tickit.daily.planner.feature.main

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.util.AppUtils
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.model.RelativeGuide
import util.DensityUtil as DisplayUtils
import habittracker.todolist.tickit.daily.planner.R

class TodayTooltipHolder(
    private val text: String,
    private val fragment: TodayFragment,
    private val titleRes: Int,
    private val arrowType: Int,
    radius: Int
) : RelativeGuide(R.layout.view_today_tip, Gravity.BOTTOM, radius) {

    /**
     * The top edge sits padding pixels below the highlight's bottom. The left edge follows the
     * highlight but is capped at the parent's horizontal center minus 57.5 dp. Example: with a
     * parent from 0 to 1080 and 57.5 dp near 172 px, a highlight at 100 stays at 100 and one at
     * 500 gets about 368.
     */
    override fun offsetMargin(marginInfo: RelativeGuide.MarginInfo, viewGroup: ViewGroup, view: View) {
        // Places the tip below the highlight, kept left of the center of the parent
        val bounds = highLight.getRectF(viewGroup)
        marginInfo.topMargin = (bounds.bottom + padding).toInt()
        val left = bounds.left
        val right = viewGroup.right
        if (left > (viewGroup.left + right) / 2 - DisplayUtils.dpToPx(AppUtils.appContext(), 57.5f)) {
            val right1 = viewGroup.right
            marginInfo.leftMargin = (viewGroup.left + right1) / 2 - DisplayUtils.dpToPx(AppUtils.getAppContext(), 57.5f)
        } else {
            marginInfo.leftMargin = bounds.left.toInt()
        }
    }

    override fun onLayoutInflated(view: View, controller: Controller) {
        view.findViewById<TextView>(R.id.tv_des)?.text = text
        view.findViewById<TextView>(R.id.tv_date)?.text =
            fragment.requireActivity().getString(titleRes)

        // Only 0, 1 and 2 reveal an image view, each a different one; any other value leaves the
        // views as inflated.
        when (arrowType) {
            0 -> { view.findViewById<ImageView>(2131361927)?.visibility = View.VISIBLE }
            1 -> { view.findViewById<ImageView>(2131361926)?.visibility = View.VISIBLE }
            2 -> { view.findViewById<ImageView>(2131361925)?.visibility = View.VISIBLE }
        }
    }
}
