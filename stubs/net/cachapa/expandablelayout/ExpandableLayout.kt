// Stand-in for the ExpandableLayout library, not served by any registry: a frame that shows or hides its content, animating its height.
package net.cachapa.expandablelayout

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class ExpandableLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var isExpanded = false
        private set

    private var animator: ValueAnimator? = null

    /**
     * Attributes such as el_expanded and el_duration are ignored: this stub always starts
     * collapsed and animates for 300 ms, unlike the library, which reads them.
     */
    init {
        visibility = View.GONE
    }

    fun expand(animate: Boolean = true) = setExpanded(true, animate)

    fun collapse(animate: Boolean = true) = setExpanded(false, animate)

    fun setExpanded(expand: Boolean, animate: Boolean) {
        if (expand == isExpanded) return
        isExpanded = expand
        animator?.cancel()
        if (!animate) {
            layoutParams?.let { it.height = LayoutParams.WRAP_CONTENT; layoutParams = it }
            visibility = if (expand) View.VISIBLE else View.GONE
            return
        }
        visibility = View.VISIBLE
        measure(MeasureSpec.makeMeasureSpec((parent as? View)?.width ?: width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        val full = measuredHeight
        val from = if (expand) 0 else height
        val to = if (expand) full else 0
        animator = ValueAnimator.ofInt(from, to).apply {
            duration = 300
            addUpdateListener {
                val lp = layoutParams ?: return@addUpdateListener
                lp.height = it.animatedValue as Int
                layoutParams = lp
            }
            doOnEnd {
                val lp = layoutParams
                if (lp != null) { lp.height = LayoutParams.WRAP_CONTENT; layoutParams = lp }
                if (!isExpanded) visibility = View.GONE
            }
            start()
        }
    }

    private fun ValueAnimator.doOnEnd(action: () -> Unit) {
        addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: android.animation.Animator) = action()
        })
    }
}
