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
import bi.Icons
import cf.Styleables
import habittracker.todolist.tickit.daily.planner.R
import hf.GuideItem

class GuideHabitView : RelativeLayout {
    private var iconColor = Color.WHITE
    private var selected: Boolean = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_guide_habit_item, this)
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, Styleables.GuideHabitView)
            val icon = typedArray.getInteger(R.styleable.GuideHabitView_habit_icon, 58)
            iconColor = typedArray.getColor(R.styleable.GuideHabitView_habit_color, Color.WHITE)
            selected = typedArray.getBoolean(R.styleable.GuideHabitView_habit_select, false)
            val typeName = typedArray.getString(R.styleable.GuideHabitView_habit_name)
            typedArray.recycle()
            try {
                (findCachedView(R.id.nameTv) as TextView).text = typeName?.trim()
                val iconResId = Icons.iconRes(context, icon)
                val drawable = createTintedDrawable(iconResId, iconColor)
                (findCachedView(R.id.iconIv) as ImageView).setImageDrawable(drawable)
                setSelect(selected)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private var viewCache: MutableMap<Int, View> = mutableMapOf()

    private fun createTintedDrawable(id: Int, color: Int): Drawable {
        val drawable = context.resources.getDrawable(id, null)
        val wrapDrawable = DrawableCompat.wrap(drawable)
        DrawableCompat.setTint(wrapDrawable, color)
        return wrapDrawable
    }

    fun setSelect(selected: Boolean) {
        this.selected = selected
        (findCachedView(R.id.bgIv) as ImageView).setImageResource(if (selected) R.drawable.bg_guide_select_ripple else R.drawable.bg_guide_unselect_ripple)
        if (selected) {
            val wrapDrawable = DrawableCompat.wrap((findCachedView(R.id.iconIv) as ImageView).drawable)
            DrawableCompat.setTint(wrapDrawable, Color.WHITE)
        } else {
            val wrapDrawable = DrawableCompat.wrap((findCachedView(R.id.iconIv) as ImageView).drawable)
            DrawableCompat.setTint(wrapDrawable, iconColor)
        }
    }

    fun getSelect() = selected

    fun setBean(bean: GuideItem) {
        try {
            (findCachedView(R.id.nameTv) as TextView).text = bean.name
            val iconResId = Icons.iconRes(context, bean.icon)
            val drawable = createTintedDrawable(iconResId, bean.color)
            (findCachedView(R.id.iconIv) as ImageView).setImageDrawable(drawable)
            iconColor = bean.color
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun findCachedView(id: Int): View? {
        return viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
    }
}
