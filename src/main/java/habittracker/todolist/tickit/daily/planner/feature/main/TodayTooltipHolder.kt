package habittracker.todolist.tickit.daily.planner.feature.main

import Z2.b_2
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.util.AppUtils
import c3.e_2
import display.DisplayUtils
import habittracker.todolist.tickit.daily.planner.R

class TodayTooltipHolder(
    private val text: String,
    private val fragment: TodayFragment,
    private val titleRes: Int,
    private val arrowType: Int,
    radius: Int
) : e_2(80, radius) {

    override fun a(marginInfo: e_2.a_2, viewGroup: ViewGroup, view: View) {
        // Places the tip below the highlight, kept left of the center of the parent
        val bounds = a.a(viewGroup)
        marginInfo.b = (bounds.bottom + b).toInt()
        val left = bounds.left
        val right = viewGroup.right
        if (left > (viewGroup.left + right) / 2 - DisplayUtils.dpToPx(AppUtils.appContext(), 57.5f)) {
            val right1 = viewGroup.right
            marginInfo.a = (viewGroup.left + right1) / 2 - DisplayUtils.dpToPx(AppUtils.appContext(), 57.5f)
        } else {
            marginInfo.a = bounds.left.toInt()
        }
    }

    override fun b(view: View, controller: b_2) {
        view.findViewById<TextView>(R.id.tv_des)?.text = text
        view.findViewById<TextView>(R.id.tv_date)?.text =
            fragment.requireActivity().getString(titleRes)

        when (arrowType) {
            0 -> { view.findViewById<ImageView>(2131361927)?.visibility = View.VISIBLE }
            1 -> { view.findViewById<ImageView>(2131361926)?.visibility = View.VISIBLE }
            2 -> { view.findViewById<ImageView>(2131361925)?.visibility = View.VISIBLE }
        }
    }
}
