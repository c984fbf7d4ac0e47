// Stand-in for the Pudding top-notification library, not served by any registry: shows a
// Choco banner over the top of an activity for a while, one banner per activity.
package com.zcy.pudding

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout

class Pudding private constructor(private val activity: Activity) {

    lateinit var choco: Choco

    private val handler = Handler(Looper.getMainLooper())

    /** Shows the banner for [durationMs], or until it is hidden when its duration is infinite. */
    @JvmOverloads
    fun show(durationMs: Long = 2000L) {
        val decor = activity.window.decorView as ViewGroup
        (choco.parent as? ViewGroup)?.removeView(choco)
        decor.addView(choco, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
        choco.show()
        if (!choco.enableInfiniteDuration) handler.postDelayed({ choco.hide(false) }, durationMs)
    }

    fun hide() = choco.hide(true)

    companion object {
        /** The banner of each activity, by the activity's toString(). */
        @JvmField
        val puddingMap = LinkedHashMap<String, Pudding>()

        @JvmStatic
        fun create(activity: Activity, block: Choco.() -> Any?): Pudding {
            val pudding = Pudding(activity)
            pudding.choco = Choco(activity).also { it.block() }
            puddingMap.remove(activity.toString())?.let { old ->
                if (old.choco.isAttachedToWindow) old.choco.hide(true)
            }
            puddingMap[activity.toString()] = pudding
            return pudding
        }
    }
}
