/*
 * A settings popup menu shown against an anchor, with an arrow on the side chosen from the
 * computed gravity. onViewCreated binds the main container and both arrows and routes taps on the
 * container to a SwitchClickListener. onPopupLayout picks the visible arrow and, for some
 * languages, shifts both arrows sideways. popupAnimator holds the adapter and note the menu was
 * opened for.
 */
package habittracker.todolist.tickit.daily.planner.widget.popumenu

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.animation.Animator
import app.callbacks.SwitchClickListener
import util.DensityUtil
import razerdp.util.PopupUiUtils
import app.util.AppUtils
import habittracker.todolist.tickit.daily.planner.R
import razerdp.basepopup.BaseLazyPopupWindow

class MenuPopup(context: Context) : BaseLazyPopupWindow(context) {

    var backgroundView: View? = null

    var topArrow: View? = null
    var bottomArrow: View? = null
    /** The adapter and the note that the menu was opened for. */
    @JvmField
    var popupAnimator: Pair<habittracker.todolist.tickit.daily.planner.feature.history.adapter.NoteDetailAdapter, habittracker.todolist.tickit.daily.planner.habitdata.model.HabitNote>? = null

    override fun onPopupLayout(
        contentRect: Rect,
        anchorRect: Rect,
    ) {
        // Same rule as the habit popup: TOP shows the bottom arrow, BOTTOM shows the top one, and
        // other gravities change nothing.
        val gravity = PopupUiUtils.computeGravity(contentRect, anchorRect)
        val verticalGravity = gravity and Gravity.VERTICAL_GRAVITY_MASK

        when (verticalGravity) {
            Gravity.TOP -> {
                bottomArrow?.visibility = View.VISIBLE
                topArrow?.visibility = View.INVISIBLE
            }

            Gravity.BOTTOM -> {
                topArrow?.visibility = View.VISIBLE
                bottomArrow?.visibility = View.INVISIBLE
            }
        }
        // For languages AppUtils reports as special, both arrows move 7dp, converted to pixels,
        // toward positive x. The shift applies only when both arrows are bound. Because it adds to
        // translationX, each call of onPopupLayout adds another 7dp.
        if (AppUtils.isSpecialLanguage(context)) {
            // Shift both arrows by 7dp
            topArrow?.let { topArrowView ->
                bottomArrow?.let { bottomArrowView ->
                    topArrowView.translationX += DensityUtil.dpToPx(context, 7f)
                    bottomArrowView.translationX += DensityUtil.dpToPx(context, 7f)
                }
            }
        }
    }

    override fun onViewCreated(contentView: View) {
        backgroundView = findViewById<View>(R.id.main_container)
        topArrow = findViewById<View>(R.id.iv_top_arrow)
        bottomArrow = findViewById<View>(R.id.iv_bottom_arrow)
        // Taps anywhere on the main container go to SwitchClickListener along with this popup and
        // the value 8.
        backgroundView?.setOnClickListener(SwitchClickListener(this, 8))
    }

    init {
        setContentView(R.layout.popup_setting)
    }
}
