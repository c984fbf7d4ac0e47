// Stand-in for the banner view of the Pudding library, not served by any registry: the notice bar
// (DialogToolbar: an icon and a title on a coloured band) with a second line of text, sliding in
// from the top.
package com.zcy.pudding

import dispatch.DialogToolbar
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

class Choco(context: Context) : DialogToolbar(context) {

    /** When true the banner stays until it is hidden. */
    var enableInfiniteDuration = false

    private val text = TextView(context)

    init {
        // The title and a second line of text stand one above the other beside the icon.
        val pad = (16 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad * 2, pad, pad)
        text.setTextColor(Color.LTGRAY)
        removeView(titleView)
        val texts = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(titleView)
            addView(text)
        }
        addView(texts, LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        setOnClickListener { hide(false) }
    }

    fun setText(resId: Int) = text.setText(resId)

    fun setText(value: String?) {
        text.text = value
    }

    internal fun show() {
        translationY = -200f * resources.displayMetrics.density
        animate().translationY(0f).setDuration(300L).start()
    }

    /** Slides the banner out, or takes it away at once when [now]. */
    fun hide(now: Boolean) {
        val parent = parent as? ViewGroup ?: return
        if (now) {
            parent.removeView(this)
        } else {
            animate().translationY(-height.toFloat()).setDuration(300L)
                .withEndAction { (this.parent as? ViewGroup)?.removeView(this) }.start()
        }
    }
}
