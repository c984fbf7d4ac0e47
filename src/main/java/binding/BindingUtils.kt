package binding

import android.app.Activity
import android.view.View
import app.util.AppUtils

/** Finds the root view of an activity's layout, for hand-written bindings. */
object BindingUtils {
    @JvmStatic
    fun findRootView(activity: Activity): View = AppUtils.findRootView(activity)
}
