/*
 * A checkable card button that shows an icon and a label. The constructor inflates the row, reads
 * the ButtonLayout attributes into fields and applies size, font, padding and gravity once. The
 * checked state chooses between two sets of background, text and icon tint colours. setChecked is
 * the one place that paints them, so toggle and the click listener both go through it. setIcon,
 * setText and setTextToIconSpace change the content after construction, and setIcon tints the new
 * drawable to match the current state.
 */
package habittracker.todolist.tickit.daily.planner.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Checkable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.AutoSizeableTextView
import habittracker.todolist.tickit.daily.planner.R
import util.DensityUtil
import font.FontUtil

class ButtonLayout(context: Context, attrs: AttributeSet?) : CardView(context, attrs, 0), Checkable {

    private lateinit var iconView: ImageView
    private lateinit var textView: TextView
    private lateinit var contentLayout: LinearLayout
    /**
     * Null means no icon: the ImageView is hidden at construction and setChecked leaves the image
     * alone.
     */
    private var icon: Drawable? = null
    private var checkedTintList: ColorStateList? = null
    private var uncheckedTintList: ColorStateList? = null
    private var iconSize: Int = 0
    private var text: String? = null
    /**
     * Starts false, so the final isChecked = checked in init paints the unchecked colours.
     */
    private var checked = false
    /**
     * The colour fields default to -1, which as an ARGB int is opaque white; setChecked passes
     * that value on when the attribute is absent.
     */
    private var checkedTextColor: Int = -1
    private var uncheckedTextColor: Int = -1
    private var autoSizeMinTextSize: Int = 0
    private var textSize: Int = 0
    private var autoSizeMaxTextSize: Int = 0
    private var allCaps: Boolean = true
    private var checkedBackgroundColor: Int = -1
    private var uncheckedBackgroundColor: Int = -1
    /**
     * Stays -1 without android:typeface, which the when below handles like 1 and maps to semibold.
     */
    private var typefaceStyle = -1
    private var paddingStart: Int = 0
    private var paddingEnd: Int = 0
    private var iconMarginEnd: Int = 0
    private var clickable: Boolean = false
    private var gravity: Int = Gravity.CENTER

    init {

        // Inflated with this card as the parent, so the three views below are found as its
        // children. The lateinit fields must be bound before setChecked runs.
        LayoutInflater.from(context).inflate(R.layout.layout_button_layout, this)
        iconView = findViewById(R.id.iv)
        textView = findViewById(R.id.tv)
        contentLayout = findViewById(R.id.contentLayout)
        // All styling, the click listener and the first setChecked run only inside this branch. A
        // ButtonLayout built without attributes keeps the layout's defaults until setChecked is
        // called.
        if (attrs != null) {
            val typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ButtonLayout)
            val n = typedArray.indexCount
            // Walks only the attributes that are present, so the fields for absent ones keep their
            // declared defaults.
            for (i in 0 until n) {
                val attr = typedArray.getIndex(i)
                if (attr == R.styleable.ButtonLayout_android_textSize) {
                    // Dimensions arrive already converted to pixels, e.g. 14sp at density 2 and
                    // font scale 1 gives 28, which is why setTextSize below uses COMPLEX_UNIT_PX.
                    textSize = typedArray.getDimensionPixelSize(attr, 0)
                } else if (attr == R.styleable.ButtonLayout_btnl_iconColor) {
                    icon = typedArray.getDrawable(attr)
                } else if (attr == R.styleable.ButtonLayout_btnl_iconSize) {
                    iconSize =
                        typedArray.getDimensionPixelSize(attr, 0)
                } else if (attr == R.styleable.ButtonLayout_btnl_checkedIconTint) {
                    checkedTintList = typedArray.getColorStateList(attr)
                } else if (attr == R.styleable.ButtonLayout_btnl_uncheckedIconTint) {
                    uncheckedTintList = typedArray.getColorStateList(attr)
                } else if (attr == R.styleable.ButtonLayout_btnl_text) {
                    text = typedArray.getString(attr)
                } else if (attr == R.styleable.ButtonLayout_android_typeface) {
                    typefaceStyle = typedArray.getInt(attr, 0)
                } else if (attr == R.styleable.ButtonLayout_btnl_checkedTextColor) {
                    checkedTextColor = typedArray.getColor(attr, -1)
                } else if (attr == R.styleable.ButtonLayout_btnl_uncheckedTextColor) {
                    uncheckedTextColor =
                        typedArray.getColor(attr, -1)
                } else if (attr == R.styleable.ButtonLayout_btnl_checkedBackground) {
                    checkedBackgroundColor =
                        typedArray.getColor(attr, -1)
                } else if (attr == R.styleable.ButtonLayout_btnl_uncheckedBackground) {
                    uncheckedBackgroundColor =
                        typedArray.getColor(attr, -1)
                } else if (attr == R.styleable.ButtonLayout_btnl_clickable) {
                    clickable = typedArray.getBoolean(attr, false)
                } else if (attr == R.styleable.ButtonLayout_btnl_paddingStart) {
                    paddingStart = typedArray.getDimensionPixelSize(attr, 0)
                } else if (attr == R.styleable.ButtonLayout_btnl_paddingEnd) {
                    paddingEnd = typedArray.getDimensionPixelSize(attr, 0)
                } else if (attr == R.styleable.ButtonLayout_btnl_iconMarginEnd) {
                    iconMarginEnd =
                        typedArray.getDimensionPixelSize(attr, 0)
                } else if (attr == R.styleable.ButtonLayout_android_textAllCaps) {
                    allCaps = typedArray.getBoolean(attr, true)
                } else if (attr == R.styleable.ButtonLayout_android_gravity) {
                    gravity = typedArray.getInt(attr, Gravity.CENTER)
                } else if (attr == R.styleable.ButtonLayout_android_autoSizeMaxTextSize) {
                    autoSizeMaxTextSize = typedArray.getDimensionPixelSize(attr, 0)
                } else if (attr == R.styleable.ButtonLayout_android_autoSizeMinTextSize) {
                    autoSizeMinTextSize = typedArray.getDimensionPixelSize(attr, 0)
                }
            }
            // Recycled only after every value has been copied into fields; the TypedArray must not
            // be read after this.
            typedArray.recycle()



            cardElevation = 0f

            // Without btnl_clickable no listener is set here, and the state changes only when
            // setChecked or toggle is called from outside.
            if (clickable) {
                setOnClickListener {
                    toggle()
                }
            }

            if (icon != null) {
                val iconParams: LinearLayout.LayoutParams = iconView.layoutParams as LinearLayout.LayoutParams
                // A size of 0 or less keeps the width and height from the inflated layout.
                if (iconSize > 0) {
                    iconParams.width = iconSize
                    iconParams.height = iconSize
                }

                if (iconMarginEnd > 0) {
                    iconParams.marginEnd = iconMarginEnd
                } else {
                    // Falls back to 6dp, so a margin of exactly 0 cannot be set through the
                    // attribute; setTextToIconSpace has no such check.
                    iconParams.marginEnd = DensityUtil.dpToPx(getContext(), 6f)
                }
                iconView.layoutParams = iconParams
                iconView.visibility = VISIBLE
            } else {
                iconView.visibility = GONE
            }


            textView.text = text
            textView.isAllCaps = allCaps

            if (textSize > 0) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            }
            // Auto-sizing is set up only when both bounds are given, and it steps by 1 px between
            // them.
            if (autoSizeMaxTextSize > 0 && autoSizeMinTextSize > 0) {
                // From API 27 the platform TextView method is called. Below that, only a TextView
                // that implements AutoSizeableTextView gets auto-sizing, and otherwise none is
                // set.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                    textView.setAutoSizeTextTypeUniformWithConfiguration(
                        autoSizeMinTextSize,
                        autoSizeMaxTextSize,
                        1,
                        TypedValue.COMPLEX_UNIT_PX
                    )
                } else if (textView is AutoSizeableTextView) {
                    (textView as AutoSizeableTextView).setAutoSizeTextTypeUniformWithConfiguration(
                        autoSizeMinTextSize,
                        autoSizeMaxTextSize,
                        1,
                        TypedValue.COMPLEX_UNIT_PX
                    )
                }
            }

            // Skipped in the layout editor preview, where the font helper is not used.
            if (!isInEditMode) {
                when(typefaceStyle) {
                    1 -> {
                        textView.typeface = FontUtil.getFont(R.font.roboto_semibold, getContext())
                    }
                    2 -> {
                        textView.typeface = FontUtil.getFont(R.font.roboto_medium, getContext())
                    }
                    else -> {
                        textView.typeface = FontUtil.getFont(R.font.roboto_semibold, getContext())
                    }
                }
            }

            // Each setPaddingRelative call here sets top and bottom padding to 0, which replaces
            // any vertical padding from the layout.
            if (paddingStart > 0) {
                contentLayout.setPaddingRelative(paddingStart, 0, 0, 0)
            }

            if (paddingEnd > 0) {
                // Re-reads the current start padding, so a value set in the step above is kept.
                contentLayout.setPaddingRelative(contentLayout.paddingStart, 0, paddingEnd, 0)
            }

            contentLayout.gravity = gravity
            // Copies the card's own minimum width onto the inner row.
            contentLayout.minimumWidth = minimumWidth

            // Paints the initial state with the colours and tints read above.
            isChecked = checked
        }
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun setChecked(checked: Boolean) {
        // Always repaints, even when the value is unchanged, so calling it also reapplies the
        // colours.
        this.checked = checked
        if (this.checked) {
            setCardBackgroundColor(checkedBackgroundColor)
            textView.setTextColor(checkedTextColor)
            if (icon != null) {
                icon?.setTintList(checkedTintList)
            }
        } else {
            setCardBackgroundColor(uncheckedBackgroundColor)
            textView.setTextColor(uncheckedTextColor)
            if (icon != null) {
                icon?.setTintList(uncheckedTintList)
            }
        }
        if (icon != null) {
            // The drawable is set again after tinting so that the ImageView shows the new tint
            // list.
            iconView.setImageDrawable(icon)
        }
    }

    override fun toggle() {
        // Flips the field, then passes the same value through setChecked to repaint.
        this.checked = !this.checked
        isChecked = checked
    }

    fun setIcon(@DrawableRes resId: Int) {
        icon = ContextCompat.getDrawable(context, resId)
        if (checked) {
            icon?.setTintList(checkedTintList)
        } else {
            icon?.setTintList(uncheckedTintList)
        }
        iconView.setImageDrawable(icon)
        // That one drawable resource hides the icon view; any other id shows it.
        iconView.visibility = if (resId == R.drawable.ic_color_food_transparent) GONE else VISIBLE
    }

    fun setText(@StringRes resId: Int) {
        textView.setText(resId)
    }

    fun setText(text: String) {
        textView.text = text
    }

    /**
     * space is in pixels and takes effect at once, including 0.
     */
    fun setTextToIconSpace(space: Int) {
        iconMarginEnd = space
        val iconParams: LinearLayout.LayoutParams = iconView.layoutParams as LinearLayout.LayoutParams
        iconParams.marginEnd = iconMarginEnd
        iconView.layoutParams = iconParams
    }

    companion object {
        /** The value a button without one shows. */
        @JvmField
        val NO_VALUE: Int = 0
    }
}
