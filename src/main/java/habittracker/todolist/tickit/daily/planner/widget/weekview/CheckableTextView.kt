/*
 * A text view that implements Checkable and swaps its background drawable and text color whenever
 * its checked state is set, so its appearance always follows the stored flag. Unless a styled
 * boolean attribute turns it off, a click toggles the state, but a container may replace that
 * click listener with its own.
 */
package habittracker.todolist.tickit.daily.planner.widget.weekview



import codec.StringCodec
import app.session.IapManager
import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import common.StyleableAttrs

import habittracker.todolist.tickit.daily.planner.R

class CheckableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    androidx.appcompat.widget.AppCompatTextView(context, attrs, 0), Checkable {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    private var checked = false
    var dayIndex: Int = DEFAULT_VALUE

    init {
        // Index 0 of the styled attribute set is read as the clickable switch and defaults to true
        // when absent; the array is recycled right after that one read.
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.checkableTextView)
        val clickable = typedArray.getBoolean(0, true)
        typedArray.recycle()
        if (clickable) {
            setOnClickListener { toggle() }
        }
        // Assigning through setChecked applies the unchecked background and text color at
        // construction, not just the field value.
        isChecked = false
    }

    /**
     * Returns one of two decoded strings chosen by the checked state; the week and day-count views
     * join these per child and parse the result as base 2.
     */
    fun getCheckedFlag(): String = if (isChecked) StringCodec.decode("", "") else StringCodec.decode("", "")

    override fun isChecked(): Boolean = checked

    override fun setChecked(checked: Boolean) {
        if (checked) {
            setBackgroundResource(R.drawable.bg_habit_week_day_checked_ripple)
            setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            setBackgroundResource(R.drawable.bg_habit_week_day_unchecked_ripple)
            setTextColor(ContextCompat.getColor(context, R.color.dark_acacae))
        }
        this.checked = checked
    }

    fun setCheckedFlag(check: Int) {
        // Only 1 checks the view; 0 and any other value uncheck it.
        isChecked = check == 1
    }

    override fun toggle() {
        isChecked = !checked
    }
}
