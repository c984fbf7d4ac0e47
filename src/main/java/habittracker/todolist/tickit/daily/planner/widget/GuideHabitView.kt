/*
 * Selectable tile showing a habit name and a tinted icon. The constructor reads the name, icon
 * index, color and selected state from XML attributes, draws them and applies the selection.
 * setBean later swaps in a TargetHabit's name, icon and color. Selecting swaps the background
 * ripple and tints the icon white, and clearing restores iconColor. Child views are looked up once
 * and cached by id.
 */
package habittracker.todolist.tickit.daily.planner.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import app.guide.TargetHabit
import habittracker.todolist.tickit.daily.planner.habitmaterial.PellaVoUtils
import habittracker.todolist.tickit.daily.planner.R

class GuideHabitView : RelativeLayout {
    /**
     * Icon tint used when not selected; the select setter restores it.
     */
    private var iconColor = Color.WHITE
    private var selected: Boolean = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_guide_habit_item, this)
        // Without attributes only the layout is inflated, and the text, icon and selection keep
        // whatever the layout defines.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GuideHabitView)
            val icon = typedArray.getInteger(R.styleable.GuideHabitView_habit_icon, 58)
            iconColor = typedArray.getColor(R.styleable.GuideHabitView_habit_color, Color.WHITE)
            selected = typedArray.getBoolean(R.styleable.GuideHabitView_habit_select, false)
            val typeName = typedArray.getString(R.styleable.GuideHabitView_habit_name)
            // All values are copied out before the array is returned to the pool.
            typedArray.recycle()
            try {
                (findCachedView(R.id.nameTv) as TextView).text = typeName?.trim()
                val iconResId = PellaVoUtils.getIconRes(icon)
                val drawable = createTintedDrawable(iconResId, iconColor)
                (findCachedView(R.id.iconIv) as ImageView).setImageDrawable(drawable)
                // Runs the setter so the background and tint match the attribute.
                select = selected
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private var viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Wraps the drawable and tints the wrapper; the resource is loaded without a theme.
     */
    private fun createTintedDrawable(id: Int, color: Int): Drawable {
        val drawable = context.resources.getDrawable(id, null)
        val wrapDrawable = DrawableCompat.wrap(drawable)
        DrawableCompat.setTint(wrapDrawable, color)
        return wrapDrawable
    }

    var select: Boolean
        get() = selected
        set(selected) {
        this.selected = selected
        (findCachedView(R.id.bgIv) as ImageView).setImageResource(if (selected) R.drawable.bg_guide_select_ripple else R.drawable.bg_guide_unselect_ripple)
        if (selected) {
            // Retints whatever drawable the icon currently holds, so it follows the last icon set
            // by setBean or the constructor.
            val wrapDrawable = DrawableCompat.wrap((findCachedView(R.id.iconIv) as ImageView).drawable)
            DrawableCompat.setTint(wrapDrawable, Color.WHITE)
        } else {
            val wrapDrawable = DrawableCompat.wrap((findCachedView(R.id.iconIv) as ImageView).drawable)
            DrawableCompat.setTint(wrapDrawable, iconColor)
        }
    }

    /**
     * Leaves the selection alone: the new icon carries bean.habitColor even while selected, until
     * select is set again.
     */
    fun setBean(bean: TargetHabit) {
        try {
            (findCachedView(R.id.nameTv) as TextView).text = bean.habitName
            val iconResId = PellaVoUtils.getIconRes(bean.habitIconId)
            val drawable = createTintedDrawable(iconResId, bean.habitColor)
            (findCachedView(R.id.iconIv) as ImageView).setImageDrawable(drawable)
            iconColor = bean.habitColor
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Memoizes findViewById by id; misses are not cached and return null, which makes the callers'
     * casts throw.
     */
    private fun findCachedView(id: Int): View? {
        return viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
    }
}
