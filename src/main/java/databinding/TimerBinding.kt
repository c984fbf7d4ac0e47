/*
 * Holds every view of the focus timer screen, all passed in by the caller: the ad container, the
 * start, stop, finish and side buttons, the countdown view, the page indicator and ViewPager, and
 * the title, tip and progress texts. The fields after the constructor give some of these views
 * second names.
 */
package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import habittracker.todolist.tickit.daily.planner.feature.timer.CountDownView
import habittracker.todolist.tickit.daily.planner.widget.ButtonLayout
import net.lucode.hackware.magicindicator.MagicIndicator

/** The focus timer screen. */
class TimerBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val adContainer: FrameLayout,
    @JvmField val flFinish: ButtonLayout,
    @JvmField val flLeftBtn: ButtonLayout,
    @JvmField val flRightBtn: ButtonLayout,
    @JvmField val flStart: ButtonLayout,
    @JvmField val flStop: ButtonLayout,
    @JvmField val bottomSpace: Space,
    @JvmField val countDownView: CountDownView,
    @JvmField val indicator: MagicIndicator,
    @JvmField val titleText: TextView,
    @JvmField val tipText: AppCompatTextView,
    @JvmField val progressText: TextView,
    @JvmField val line: View,
    @JvmField val timeLayout: LinearLayout,
    @JvmField val toolbarLayout: LinearLayout,
    @JvmField val viewPager: ViewPager,
    @JvmField val pagerLayout: LinearLayout,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    /** The same views under the names the timer's observers use. */
    @JvmField val mainButton: ButtonLayout = flStart
    /**
     * Each alias is the same object as its source field, set once at construction. For example,
     * sideButton is flStop.
     */
    @JvmField val sideButton: ButtonLayout = flStop
    @JvmField val leftControl: ButtonLayout = flLeftBtn
    @JvmField val rightControl: ButtonLayout = flRightBtn
    @JvmField val runningHint: AppCompatTextView = tipText
    /**
     * runningHint and tvStatus both name tipText, so text set through either one replaces what the
     * other shows.
     */
    @JvmField val tvStatus: AppCompatTextView = tipText
    @JvmField val timeText: TextView = progressText
    @JvmField val finishedView: ButtonLayout = flFinish
}
