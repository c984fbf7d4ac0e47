package ext

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import habittracker.todolist.tickit.daily.planner.habitmaterial.PellaVoUtils

/** Habit icons as drawables. */
object IconUtils {
    /** The drawable of habit icon [iconId]. */
    @JvmStatic
    fun getIconDrawable(iconId: Int, context: Context): Drawable? =
        ContextCompat.getDrawable(context, PellaVoUtils.getIconRes(iconId))
}
