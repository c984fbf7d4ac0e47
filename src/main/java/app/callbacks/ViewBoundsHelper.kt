package app.callbacks

import android.graphics.RectF
import android.view.ViewGroup
import com.app.hubert.guide.core.GuideLayout

/** Bounds within a guide layout. */
object ViewBoundsHelper {
    /** The first highlight of the guide page shown in [group], or the whole group. */
    @JvmStatic
    fun getBounds(group: ViewGroup): RectF {
        val highLight = (group as? GuideLayout)?.guidePage?.highLights?.firstOrNull()
        return highLight?.getRectF(group) ?: RectF(0f, 0f, group.width.toFloat(), group.height.toFloat())
    }
}
