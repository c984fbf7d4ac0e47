/*
 * A seven-day picker whose state is a 7-bit flag in which bit 64 stands for day 1 and bit 1 for
 * day 7. The setter lays those days onto the views tvDay1 to tvDay7 in an order chosen by the
 * week-start preference and stamps each view with its day number. The getter rebuilds the flag by
 * sorting the views' flag strings by that day number, so the bit order stays fixed whatever the
 * on-screen order. Clicking a day toggles it and refreshes the title text from the current flag.
 */
package habittracker.todolist.tickit.daily.planner.widget.weekview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import habittracker.todolist.tickit.daily.planner.R

import java.util.TreeMap

import prefs.AppPrefs

import util.WeekUtils

class WeekDaysChooseView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs, 0) {

    companion object {
        private const val DEFAULT_VALUE: Int = 0
    }

    /**
     * Read once at construction; a later change to the preference does not reorder a view that
     * already exists.
     */
    val weekStart = AppPrefs.getWeekStart()
    /**
     * Scratch map from day number to that view's flag string, cleared and refilled on every
     * getCheckFlagStr call.
     */
    val checkedMap = HashMap<Int, String>()

    /**
     * flag为2进制 例如
     *
     * 1111111 -> 127 即 每天
     * 1010010 -> 82
     * 0001110 -> 14
     *
     */
    var weekChooseFlag: Int
        get() = getCheckFlagStr().trim().toInt(2)
        set(flag) {
            // Each day bit is tested on its own; for example 82 = 0b1010010 sets day1, day3 and
            // day6.
            val day1 = (flag and 64) == 64
            val day2 = (flag and 32) == 32
            val day3 = (flag and 16) == 16
            val day4 = (flag and 8) == 8
            val day5 = (flag and 4) == 4
            val day6 = (flag and 2) == 2
            val day7 = (flag and 1) == 1

            // Value 2 keeps tvDay1 as day 1, 7 puts day 6 first, and any other value puts day 7
            // first. In every branch a view's checked state and its dayIndex name the same day,
            // which keeps the getter consistent with the setter.
            when (weekStart) {
                2 -> {
                    findViewById<CheckableTextView>(R.id.tvDay1)
                        .isChecked = day1
                    findViewById<CheckableTextView>(R.id.tvDay2)
                        .isChecked = day2
                    findViewById<CheckableTextView>(R.id.tvDay3)
                        .isChecked = day3
                    findViewById<CheckableTextView>(R.id.tvDay4)
                        .isChecked = day4
                    findViewById<CheckableTextView>(R.id.tvDay5)
                        .isChecked = day5
                    findViewById<CheckableTextView>(R.id.tvDay6)
                        .isChecked = day6
                    findViewById<CheckableTextView>(R.id.tvDay7)
                        .isChecked = day7
                    findViewById<CheckableTextView>(R.id.tvDay1)
                        .dayIndex = 1
                    findViewById<CheckableTextView>(R.id.tvDay2)
                        .dayIndex = 2
                    findViewById<CheckableTextView>(R.id.tvDay3)
                        .dayIndex = 3
                    findViewById<CheckableTextView>(R.id.tvDay4)
                        .dayIndex = 4
                    findViewById<CheckableTextView>(R.id.tvDay5)
                        .dayIndex = 5
                    findViewById<CheckableTextView>(R.id.tvDay6)
                        .dayIndex = 6
                    findViewById<CheckableTextView>(R.id.tvDay7)
                        .dayIndex = 7
                }
                // For flag 82 in this branch, tvDay1 (day 6), tvDay3 (day 1) and tvDay5 (day 3)
                // end up checked.
                7 -> {
                    findViewById<CheckableTextView>(R.id.tvDay1)
                        .isChecked = day6
                    findViewById<CheckableTextView>(R.id.tvDay2)
                        .isChecked = day7
                    findViewById<CheckableTextView>(R.id.tvDay3)
                        .isChecked = day1
                    findViewById<CheckableTextView>(R.id.tvDay4)
                        .isChecked = day2
                    findViewById<CheckableTextView>(R.id.tvDay5)
                        .isChecked = day3
                    findViewById<CheckableTextView>(R.id.tvDay6)
                        .isChecked = day4
                    findViewById<CheckableTextView>(R.id.tvDay7)
                        .isChecked = day5
                    findViewById<CheckableTextView>(R.id.tvDay1)
                        .dayIndex = 6
                    findViewById<CheckableTextView>(R.id.tvDay2)
                        .dayIndex = 7
                    findViewById<CheckableTextView>(R.id.tvDay3)
                        .dayIndex = 1
                    findViewById<CheckableTextView>(R.id.tvDay4)
                        .dayIndex = 2
                    findViewById<CheckableTextView>(R.id.tvDay5)
                        .dayIndex = 3
                    findViewById<CheckableTextView>(R.id.tvDay6)
                        .dayIndex = 4
                    findViewById<CheckableTextView>(R.id.tvDay7)
                        .dayIndex = 5
                }
                else -> {
                    findViewById<CheckableTextView>(R.id.tvDay1)
                        .isChecked = day7
                    findViewById<CheckableTextView>(R.id.tvDay2)
                        .isChecked = day1
                    findViewById<CheckableTextView>(R.id.tvDay3)
                        .isChecked = day2
                    findViewById<CheckableTextView>(R.id.tvDay4)
                        .isChecked = day3
                    findViewById<CheckableTextView>(R.id.tvDay5)
                        .isChecked = day4
                    findViewById<CheckableTextView>(R.id.tvDay6)
                        .isChecked = day5
                    findViewById<CheckableTextView>(R.id.tvDay7)
                        .isChecked = day6
                    findViewById<CheckableTextView>(R.id.tvDay1)
                        .dayIndex = 7
                    findViewById<CheckableTextView>(R.id.tvDay2)
                        .dayIndex = 1
                    findViewById<CheckableTextView>(R.id.tvDay3)
                        .dayIndex = 2
                    findViewById<CheckableTextView>(R.id.tvDay4)
                        .dayIndex = 3
                    findViewById<CheckableTextView>(R.id.tvDay5)
                        .dayIndex = 4
                    findViewById<CheckableTextView>(R.id.tvDay6)
                        .dayIndex = 5
                    findViewById<CheckableTextView>(R.id.tvDay7)
                        .dayIndex = 6
                }
            }

            // The title is computed through the getter only after all seven views are updated, so
            // it reflects the flag just applied.
            findViewById<TextView>(R.id.tvTitle).text = WeekUtils.getWeekStr(context, weekChooseFlag)
        }

    init {
        // Inflation must come before the first assignment, because the setter looks the day views
        // up by id. The initial 127 also gives every view its dayIndex; before any setter call
        // they all share the default 0, and the getter would collapse them into one map entry.
        LayoutInflater.from(context).inflate(R.layout.layout_week_days_choose, this, true)
        // 默认全选
        weekChooseFlag = 127
        for (i in 1 until childCount) {
            val child = getChildAt(i)
            child.apply {
                this as CheckableTextView
                // This replaces the view's own click listener, so toggle is called here explicitly
                // before the title is refreshed.
                setOnClickListener {
                    toggle()
                    this@WeekDaysChooseView.findViewById<TextView>(R.id.tvTitle).text =
                        WeekUtils.getWeekStr(context, weekChooseFlag)
                }
            }
        }
    }

    /**
     * 获取选中flag串
     *
     */
    fun getCheckFlagStr(): String {
        // Children from index 1 on must be CheckableTextViews. Keys are dayIndex, so views sharing
        // a dayIndex overwrite each other; the TreeMap copy iterates the keys in ascending order,
        // which puts day 1's flag first.
        checkedMap.clear()
        for (i in 1 until childCount) {
            val child = getChildAt(i)
            child.apply {
                this as CheckableTextView
                val flag = getCheckedFlag()
                checkedMap[this.dayIndex] = flag
            }
        }
        val sb = StringBuilder()
        for (flag in TreeMap<Int, String>(checkedMap).values) {
            sb.append(flag)
        }
        return sb.toString()
    }

    /**
     * Delegates unchanged to ConstraintLayout.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return super.onInterceptTouchEvent(ev)
    }
}
