package colors

import common.JourneyUtils

// Colour helpers of the journey screens.
object ColorHelper {
    // The colour with its alpha scaled by fraction.
    @JvmStatic
    fun applyAlpha(fraction: Float, color: Int): Int = JourneyUtils.alpha(fraction, color)
}
