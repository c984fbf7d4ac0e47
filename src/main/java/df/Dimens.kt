package df

import android.content.Context
import util.DensityUtil

/** Dimension helpers. */
object Dimens {
    /** [dp] in pixels for [context]; the two strings and the first context are not used. */
    @JvmStatic
    fun dpToPx(tag: String, name: String, owner: Context, context: Context, dp: Float): Int = DensityUtil.dpToPx(context, dp)
}
