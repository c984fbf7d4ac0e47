package display

import android.content.Context
import util.DensityUtil

// Converts dp to pixels.
object DisplayUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = DensityUtil.dpToPx(context, dp)

    // The two leading strings are hidden labels that take no part in the conversion.
    @JvmStatic
    fun dp2px(label: String, key: String, context: Context, context2: Context, dp: Float): Int = dpToPx(context, dp)

    @JvmStatic
    fun dpToPx(label: String, key: String, context: Context, context2: Context, dp: Float): Int = dpToPx(context, dp)
}
