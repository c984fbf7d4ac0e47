/*
 * A page between one width to the left and the centre is shown as is, while a page coming in from
 * the right stays in place behind it, fading and shrinking with its distance.
 */
package transform

import android.view.View
import androidx.viewpager.widget.ViewPager

/** Pages slide out to the left and the next page rises from behind, growing and fading in. */
class DepthPageTransformer(private val minScaleOffset: Int) : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        when {
            position < -1 -> page.alpha = 0f
            position <= 0 -> {
                page.alpha = 1f
                page.translationX = 0f
                page.scaleX = 1f
                page.scaleY = 1f
            }
            position <= 1 -> {
                page.alpha = 1 - position
                // Cancels the pager's own slide.
                page.translationX = page.width * -position
                // At position 0.5 this is 0.75 + 0.25 × 0.5 = 0.875, plus minScaleOffset.
                val scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position)) + minScaleOffset
                page.scaleX = scale
                page.scaleY = scale
            }
            else -> page.alpha = 0f
        }
    }

    private companion object {
        const val MIN_SCALE = 0.75f
    }
}
