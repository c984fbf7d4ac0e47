/*
 * Passes screen height queries on to DensityUtil.
 */
package display

import android.content.Context
import util.DensityUtil

/** Screen sizes. */
object ScreenUtils {

    @JvmStatic
    fun getScreenHeight(context: Context): Int = DensityUtil.getScreenHeight(context)
}
