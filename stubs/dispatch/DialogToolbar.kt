// Stand-in for the Pudding notification library (not served by any registry): the bar a notice shows,
// an icon and a title on a coloured background.
package dispatch

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

open class DialogToolbar(context: Context) : LinearLayout(context) {
    val iconView = ImageView(context)
    val titleView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val pad = dp(16)
        setPadding(pad, pad, pad, pad)
        titleView.setTextColor(Color.WHITE)
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        addView(iconView, LayoutParams(dp(24), dp(24)).apply { marginEnd = dp(12) })
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        applyDefaultStyle()
        useDefaultIcon()
    }

    fun setTitle(resId: Int) = titleView.setText(resId)

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun setIcon(resId: Int) {
        iconView.setImageResource(resId)
        iconView.visibility = View.VISIBLE
    }

    fun hideIcon() {
        iconView.visibility = View.GONE
    }

    fun useDefaultIcon() = setIcon(android.R.drawable.ic_dialog_info)

    fun showBackIcon() = setIcon(android.R.drawable.ic_media_previous)

    fun showCloseIcon() = setIcon(android.R.drawable.ic_menu_close_clear_cancel)

    /** Dark bar: an ordinary notice. */
    fun applyDefaultStyle() = setBackgroundColor(0xFF333333.toInt())

    /** Blue bar: a notice about something done. */
    fun applyPrimaryStyle() = setBackgroundColor(0xFF2F80ED.toInt())

    /** Red bar: a failure. */
    fun applySecondaryStyle() = setBackgroundColor(0xFFD64545.toInt())

    /** Amber bar: a hint. */
    fun useTipStyle() = setBackgroundColor(0xFFE09B1A.toInt())

    /** Green bar: a confirmation. */
    fun useConfirmStyle() = setBackgroundColor(0xFF2E9E5B.toInt())

    /** Back to the plain look before a notice is filled in. */
    fun prepare() {
        applyDefaultStyle()
        useDefaultIcon()
    }

    private fun dp(value: Int) = Math.round(value * resources.displayMetrics.density)
}
