/*
 * A selectable guide card that shows a tinted icon and a label. The constructor reads the icon
 * number, tint, initial selection and text from attributes, resolves the icon through PellaVoUtils
 * and applies the selection. The select property then switches the mark, the state icon and the
 * icon tint together.
 */
package habittracker.todolist.tickit.daily.planner.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.habitmaterial.PellaVoUtils

class GuideTargetView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    /**
     * Tint for the unselected icon; a selected icon is always tinted white instead.
     */
    private var tintColor = 0xFFFFFFFF.toInt()
    var textView: TextView
    private var iconView: ImageView
    private var selectedMarkView: ImageView
    private var stateIconView: ImageView
    private var selected = false

    init {
        // 加载布局
        LayoutInflater.from(context).inflate(R.layout.layout_lib_guide_target, this)
        val ctx = context as Context
        textView = findViewById<TextView>(R.id.text_view)
        iconView = findViewById<ImageView>(R.id.icon_view)
        selectedMarkView = findViewById<ImageView>(R.id.select_mark)
        stateIconView = findViewById<ImageView>(R.id.state_icon)

        attrs?.let {
            val typedArray = ctx.obtainStyledAttributes(it, R.styleable.GuideTargetView)
            // Stored as a number and mapped to a drawable by PellaVoUtils.getIconRes; 58 is used
            // when the attribute is absent.
            val icon = typedArray.getInteger(R.styleable.GuideTargetView_LibraryIcon, 58)
            tintColor = typedArray.getColor(R.styleable.GuideTargetView_tint, 0xFFFFFFFF.toInt())
            selected = typedArray.getBoolean(R.styleable.GuideTargetView_libSelect, false)
            val text_id = typedArray.getString(R.styleable.GuideTargetView_text)
            typedArray.recycle()
            // Any exception here is printed and the remaining steps are skipped, including the
            // select assignment, so the view keeps the inflated layout's state.
            try {
                textView.text = text_id
                val iconResId = PellaVoUtils.getIconRes(icon)
                val drawable3: Drawable = getContext().resources.getDrawable(iconResId, null)
                DrawableCompat.setTint(drawable3, tintColor)
                iconView.setImageDrawable(drawable3)
                select = selected
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    var select: Boolean
        get() = selected
        set(select) {
        this.selected = select
        selectedMarkView.visibility = if (select) View.VISIBLE else View.GONE
        stateIconView.setImageResource(if (select) R.drawable.ic_checked else R.drawable.ic_unchecked)
        if (select) {
            // Tints the drawable that the ImageView currently holds, so an icon must have been set
            // before select is assigned.
            DrawableCompat.setTint(iconView.drawable, 0xFFFFFFFF.toInt())
        } else {
            DrawableCompat.setTint(iconView.drawable, tintColor)
        }
    }

}
