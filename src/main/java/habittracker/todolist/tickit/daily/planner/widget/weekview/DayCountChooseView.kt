/*
 * A single-choice row: after inflating its layout, it treats every child from index 1 on as a
 * CheckableTextView and makes a click check that child and uncheck all the others. The flag getter
 * reads the children back as a binary string, and the setter maps a one-bit flag to one child and
 * simulates a click on it.
 */
package habittracker.todolist.tickit.daily.planner.widget.weekview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import habittracker.todolist.tickit.daily.planner.R

class DayCountChooseView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs, 0) {

    companion object {
        private const val DEFAULT_VALUE: Int = 0
    }

    private var dayCount = 6

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_day_count_choose, this, true)
        // This listener replaces the toggle listener each CheckableTextView installs, so clicking
        // an already checked item leaves it checked; a child at index 1 or later that is not a
        // CheckableTextView makes the cast throw.
        for (i in 1 until childCount) {
            val child = getChildAt(i)
            child.apply {
                this as CheckableTextView
                setOnClickListener {
                    // only the clicked item stays checked
                    for (j in 1 until childCount) {
                        (getChildAt(j) as CheckableTextView).isChecked = j == i
                    }
                }
            }
        }
    }

    /**
     * flag为2进制 例如
     *
     * 111111 -> 63
     * 100100 -> 36
     * 001110 -> 14
     *
     */
    var checkedDayFlag: Int
        get() {
            // Child 1 gives the most significant binary digit and the last child the least, so the
            // digit order follows the child order.
            val sb = StringBuilder()
            for (i in 1 until childCount) {
                val child = getChildAt(i)
                child.apply {
                    this as CheckableTextView
                    sb.append(getCheckedFlag())
                }
            }
            return sb.toString().trim().toInt(2)
        }
        set(flag) {
            // Bit 0b100000 selects child 1 and 0b1 selects child 6; for example flag 4 (0b100)
            // matches list index 3 and clicks child 4. A flag that is not exactly one of these
            // bits, including 0 or a multi-bit value, falls back to child 1.
            val flags: List<Int> = listOf(0b100000, 0b10000, 0b1000, 0b100, 0b10, 0b1)
            var index = 1
            for (i in flags.indices) {
                if (flags[i] == flag) {
                    index = i + 1
                    break
                }
            }
            // performClick runs the exclusive-check listener set in init, so the previous choice
            // is cleared as well.
            getChildAt(index).apply {
                this as CheckableTextView
                performClick()
            }
        }
}
