/*
 * A popup of actions for one habit on one day, whose contents depend on the habit's record. On
 * layout it shows the arrow that matches the computed gravity. When its view is created, it binds
 * its views, attaches click listeners and decides which views show from check-in status, habit
 * type and goal type. For a habit not yet checked in that has progress, it also shows the last
 * added amount as a duration or a count, with a leading minus.
 */
package habittracker.todolist.tickit.daily.planner.widget.popumenu

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.handler.ClickHandler
import app.handler.DispatchingClickListener
import app.support.StringUtils
import app.timer.ui.ActionClickHandler
import app.today.QueryBuilder
import razerdp.util.PopupUiUtils
import D3.ChoiceHelper
import habit.rules.HabitRules
import habit.stats.DayHabitInfo
import habittracker.todolist.tickit.daily.planner.R
import razerdp.basepopup.BaseLazyPopupWindow

class HabitSettingPopup(context: Context, val habitInfo: DayHabitInfo) : BaseLazyPopupWindow(context) {
    @JvmField
    var queryBuilder: QueryBuilder? = null
    var primaryActionView: View? = null
    var lastAddText: TextView? = null
    var hintView: View? = null
    var summaryView: View? = null
    var checkInButton: View? = null
    var dismissButton: View? = null
    var progressView: View? = null
    var progressText: TextView? = null
    var topArrow: View? = null
    var bottomArrow: View? = null

    override fun onPopupLayout(
        contentRect: Rect,
        anchorRect: Rect,
    ) {
        // Vertical gravity TOP shows the bottom arrow and hides the top one, and BOTTOM does the
        // reverse. Any other value leaves both arrows as they were. INVISIBLE rather than GONE
        // keeps the hidden arrow's space in the layout.
        val gravity = PopupUiUtils.computeGravity(contentRect, anchorRect)
        val verticalGravity = gravity and Gravity.VERTICAL_GRAVITY_MASK

        when (verticalGravity) {
            Gravity.TOP -> {
                bottomArrow?.visibility = View.VISIBLE
                topArrow?.visibility = View.INVISIBLE
            }

            Gravity.BOTTOM -> {
                topArrow?.visibility = View.VISIBLE
                bottomArrow?.visibility = View.INVISIBLE
            }
        }
    }

    override fun onViewCreated(contentView: View) {
        // 在此添加事件监听
        primaryActionView = findViewById<View>(R.id.iv_primary_action)
        lastAddText = findViewById<TextView>(R.id.tv_last_add)
        hintView = findViewById<View>(R.id.tv_tap_hint)
        summaryView = findViewById<View>(R.id.tv_completed_summary)
        checkInButton = findViewById<View>(R.id.iv_checkin_button)
        dismissButton = findViewById<View>(R.id.iv_dismiss_button)
        progressView = findViewById<View>(R.id.fl_progress_bar)
        progressText = findViewById<TextView>(R.id.tv_progress_text)
        topArrow = findViewById<View>(R.id.iv_top_arrow)
        bottomArrow = findViewById<View>(R.id.iv_bottom_arrow)

        primaryActionView?.setOnClickListener(ClickHandler(this, 8))
        findViewById<View>(R.id.iv_checkin_action)?.setOnClickListener(DispatchingClickListener(this, 5))
        findViewById<View>(R.id.iv_add_button)?.setOnClickListener(app.callbacks.MultiActionClickListener(this, 8))
        findViewById<View>(R.id.iv_add_complete_button)?.setOnClickListener(ActionClickHandler(this, 6))

        dismissButton?.setOnClickListener(app.handler.MultiActionClickListener(this, 8))

        val record = habitInfo.habitRecord

        val isCheckedIn = HabitRules.isCheckedIn(habitInfo.habitRecord.status)
        val habitType = habitInfo.habitType
        if (isCheckedIn) {
            // Type 1 hides the primary action once checked in. In the unchecked branch, type 1
            // instead forces it visible.
            if (habitType == 1) {
                primaryActionView?.visibility = View.GONE
            } else {
                primaryActionView?.visibility = View.VISIBLE
            }
            // Progress shows only when the goal type is above 0 and the status is not 2. Goal type
            // 1 formats the value as a duration, and any other goal type fills it into the
            // progress string as a count.
            if (habitInfo.goalType > 0 && record.status != 2) {
                progressView?.visibility = View.VISIBLE
                if (habitInfo.goalType == 1) {
                    progressText?.text = StringUtils.formatDuration(0,record.progressValue.toInt())
                } else {
                    progressText?.text = context.getString(R.string.dialog_habit_progress_complete, record.progressValue.toInt().toString())
                }
            } else {
                progressView?.visibility = View.GONE
            }
            summaryView?.visibility = View.VISIBLE
            hintView?.visibility = View.GONE
        } else {
            val record = habitInfo.habitRecord
            // The primary action shows only when there is a goal and some progress. The last-add
            // text is set only when lastAddValue is above 0; otherwise it keeps what the layout
            // holds.
            if (habitInfo.goalType > 0 && record.progressValue > 0) {
                primaryActionView?.visibility = View.VISIBLE
                if (record.lastAddValue > 0) {
                    if (habitInfo.goalType == 1) {
                        lastAddText?.let {
                            // Traced: 7500 gives hours 125, so h is 2 and m is 5, giving 2 +
                            // text_hours + 5 + text_min. 7200 gives hours 120 and m 0, giving
                            // formatPlural(2, text_hours). 150 gives hours 2, giving "2 " +
                            // text_min. 45 gives hours 0, giving "45 " + dialog_habit_unit_minute.
                            val minutes = record.lastAddValue.toInt()
                            val hours = minutes / 60
                            val formatted =
                                if (hours >= 60) {
                                    val h = hours / 60
                                    val m = hours % 60
                                    if (m > 0) {
                                        // An h of exactly 1 uses the singular text_hour, and any
                                        // larger h uses text_hours.
                                        if (h > 1) {
                                            "$h"+context.getString(R.string.text_hours)+"$m"+context.getString(R.string.text_min)
                                        } else {
                                            ""+h+ context.getString(R.string.text_hour)+""+m+context.getString(R.string.text_min)
                                        }
                                    } else {
                                        if (h > 1) {
                                            ChoiceHelper.formatPlural(h, context.getString(R.string.text_hours))
                                        } else {
                                            ChoiceHelper.formatPlural(h, context.getString(R.string.text_hour))
                                        }
                                    }
                                } else {
                                    if (hours >= 1) {
                                        "${hours}${" "}${context.getString(R.string.text_min)}"
                                    } else {
                                        "${record.lastAddValue.toInt() % 60} ${context.getString(R.string.dialog_habit_unit_minute)}"
                                    }
                                }
                            it.text = "-$formatted"
                        }
                    } else {
                        // Goal types other than 1 show the last added count, with its minus,
                        // inside the progress string.
                        lastAddText?.text = context.getString(R.string.dialog_habit_progress_complete, "-${record.lastAddValue.toInt()}")
                    }
                }
            }else{
                primaryActionView?.visibility = View.GONE
            }
            summaryView?.visibility = View.GONE

            // The hint is hidden for habit type 2 and shown for all other types.
            if (habitType == 2) {
                hintView?.visibility = View.GONE
            } else {
                hintView?.visibility = View.VISIBLE
            }

            // Runs after the progress check, so for type 1 it overrides the GONE set above.
            if (habitType == 1) {
                primaryActionView?.visibility = View.VISIBLE
            }
        }

    }

    init {
        setAutoMirrorEnable(true)
        setBackground(null as Drawable?)
        // 加载弹窗的内容视图
        setContentView(R.layout.layout_habit_set_more)
    }
}
