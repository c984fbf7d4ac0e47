/*
 * Extends a week bar chart layout with a bottom panel of per-day finished and scheduled counts and
 * an average completion rate for one week of habit statistics. setCalendarInfo turns a
 * WeekHistogramInfo into stored per-day lists, a target value and percentage bars for the base
 * chart. It also fills the rate text and shows the bottom panel only when the current time lies in
 * that week. refresh installs a bar-selection listener that shows the panel, reads the stored
 * lists and hands arrow placement to ArrowAlignListener. Views come from a lazily created cache,
 * and private extension properties at the end alias the stats model's fields.
 */
package habittracker.todolist.tickit.daily.planner.widget.chart

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cf.Helpers
import com.cytevex.widget.workoutchart.WorkoutChartView
import com.github.mikephil.charting.data.Entry as ChartEntry
import app.chart.WeekChartLayout as BaseChartLayout
import com.github.mikephil.charting.highlight.Highlight as ChartPoint
import habit.stats.DayCompletion
import habit.stats.WeekInfo
import habittracker.todolist.tickit.daily.planner.R
import com.github.mikephil.charting.listener.OnChartValueSelectedListener as OnValueSelectedListener
import java.text.NumberFormat
import java.util.Locale
import habit.stats.WeekHistogramInfo as ChartData
import app.crashreport.DateUtils
import app.marker.ChartMarker as ChartView

class CalendarChartLayout(context: Context, attrs: AttributeSet) : BaseChartLayout(context, attrs) {
    // Made on first use: the base constructor already looks views up, before this class's fields are set.
    private var viewCache: MutableMap<Int, View>? = null
    /**
     * One value per entry of the last week passed to setCalendarInfo, zero for days after today;
     * the seven zeros apply until then. The selection listener reads them at entry index minus
     * one.
     */
    private var finishedValues = listOf(0F, 0F, 0F, 0F, 0F, 0F, 0F)
    private var scheduledValues = listOf(0F, 0F, 0F, 0F, 0F, 0F, 0F)
    /**
     * Backs chartType; -1 makes alphaAt defer to the base class.
     */
    private var selectedIndex = -1

    /** The habit's goal type shown, or -1 for all habits. */
    var chartType: Int
        get() = selectedIndex
        set(value) {
            selectedIndex = value
        }

    /** The first day with a schedule; weeks before it are dimmed. */
    var firstDate: Long
        get() = enableStart
        set(value) {
            enableStart = value
        }

    /** The bar values of the week shown. */
    var chartValues: List<Float> = emptyList()

    /**
     * Each of these three getters casts the cached lookup, so an id absent from the layout makes
     * the access throw.
     */
    val labelView: TextView
        get() = getCachedView(R.id.tvAverageText) as TextView

    val valueView: TextView
        get() = getCachedView(R.id.completionRateTv) as TextView

    val divider: View
        get() = getCachedView(R.id.divider)!!
    /**
     * Defaults to the construction time; alphaAt only acts on it when it is positive.
     */
    var enableStart: Long = System.currentTimeMillis()

    /**
     * With chartType -1 the base class decides. Otherwise, when enableStart is positive and lies
     * within time's week, weekStart and weekEnd included, the result is enableStart's day-of-week
     * index as a float; any other time gives 1.
     */
    override fun alphaAt(time: Long): Float {
        if (selectedIndex == -1) {
            return super.alphaAt(time)
        }
        if (enableStart > 0) {
            if (DateUtils.weekStart(time) <= enableStart && enableStart <= DateUtils.weekEnd(time)) {
                return DateUtils.dayOfWeekIndex(enableStart).toFloat()
            }
        }
        return 1F
    }

    override fun refresh() {
        super.refresh()
        val textAverageVal = getCachedView(R.id.tvAverageValue) as TextView
        textAverageVal.text = Helpers.decode("", "")
        val now = System.currentTimeMillis()
        val textWeekRange = getCachedView(R.id.tvWeekRange) as TextView
        // Week range and year always come from the current time, not from the week last given to
        // setCalendarInfo.
        textWeekRange.text = DateUtils.weekRangeText(now)
        val yearText = getCachedView(R.id.tvYear) as TextView
        yearText.text = DateUtils.year(now).toString()
        val workoutChartView = getCachedView(R.id.week_chart) as WorkoutChartView
        // Bar selection drives the bottom panel: it is shown, ArrowAlignListener is queued for the
        // next layout pass, and the two count texts are filled.
        workoutChartView.setOnValueSelectedListener(object : OnValueSelectedListener {
            override fun onValueUnselected() {
                (getCachedView(R.id.layoutBottomCal)!! as ConstraintLayout).visibility = View.GONE

            }

            override fun onValueSelected(entry: ChartEntry?, p1: ChartPoint?) {
                (getCachedView(R.id.layoutBottomCal)!! as ConstraintLayout).visibility =
                    View.VISIBLE
                (getCachedView(R.id.layoutBottomCal)!! as ConstraintLayout).viewTreeObserver.addOnGlobalLayoutListener(
                    ArrowAlignListener(entry, this@CalendarChartLayout)
                )
                val index = entry?.index
                if (index != null) {
                    // Entry indices are one-based, so index 1 reads element 0. A value of 0 and a
                    // value below 1 each get a Helpers.decode text; only values of 1 or more are
                    // formatted by DateUtils.format with zero decimals.
                    val finish = finishedValues[index.toInt() - 1].let {
                        if (it == 0F) {
                            Helpers.decode("", "")
                        } else if (it < 1F) {
                            Helpers.decode("", "")
                        } else {
                            DateUtils.format(it, 0)
                        }
                    }
                    val finishedTv = getCachedView(R.id.finishedCalTv) as TextView
                    finishedTv.text = finish
                    val schedule = scheduledValues[index.toInt() - 1].let {
                        if (it == 0F) {
                            Helpers.decode("", "")
                        } else if (it < 1F) {
                            Helpers.decode("", "")
                        } else {
                            DateUtils.format(it, 0)
                        }
                    }
                    val scheduledTv = getCachedView(R.id.scheduledCalTv) as TextView
                    scheduledTv.text = schedule
                }
            }

        })
    }

    fun setCalendarInfo(info: ChartData) {
        // Each day after today, by DateUtils.dayNumber, is stored as 0, so future days show no
        // counts. The list length follows info.entries, not a fixed seven.
        finishedValues = emptyList<Float>().toMutableList().apply {
            info.entries.forEach {
                val today = DateUtils.dayNumber(System.currentTimeMillis())
                if (today < DateUtils.dayNumber(it.time)) {
                    add(0F)
                } else {
                    add(it.finished.toFloat())
                }
            }
        }.toList()
        scheduledValues = emptyList<Float>().toMutableList().apply {
            info.entries.forEach {
                val today = DateUtils.dayNumber(System.currentTimeMillis())
                if (today < DateUtils.dayNumber(it.time)) {
                    add(0F)
                } else {
                    add(it.scheduled.toFloat())
                }
            }
        }.toList()
        // These totals cover only days up to and including today.
        var scheduled = 0F
        var finish = 0F
        if (info.entries.isNotEmpty()) {
            // Seeded from the first entry whatever its date; later entries raise it only when
            // their day is today or earlier. The result becomes the chart's target, and an empty
            // week uses 0.
            var maxTarget = info.entries[0].finished
            info.entries.forEach {
                val today = DateUtils.dayNumber(System.currentTimeMillis())

                if (today >= DateUtils.dayNumber(it.time)) {
                    scheduled += it.scheduled
                    finish += it.finished
                    if (maxTarget < it.finished) {
                        maxTarget = it.finished
                    }
                }
            }
            setTargetValue(maxTarget.toFloat())
        } else {
            scheduled = 0F
            finish = 0F
            setTargetValue(0F)
        }

        val chart = ChartView(context)
        chart.setTypeSuffix(-1)
        // Each bar is finished as a percentage of scheduled, so 3 of 4 gives 75. Days with nothing
        // scheduled or after today give 0.
        setChartValues(info.range.start, info.range.end, info.entries.map { chartInfo ->
            val value = if (chartInfo.scheduled == 0) {
                0F
            } else {
                val today = DateUtils.dayNumber(System.currentTimeMillis())
                if (today < DateUtils.dayNumber(chartInfo.time)) {
                    0F
                } else {
                    chartInfo.finished * 1F / (chartInfo.scheduled * 1F) * 100
                }
            }
            value
        }, chart)
        info.entries.forEach {
            if (it.scheduled > 0) {
                val today = DateUtils.dayNumber(System.currentTimeMillis())
                today < DateUtils.dayNumber(it.time)

            }
        }
        val now = System.currentTimeMillis()
        if (info.range.start <= now && now <= info.range.end) {
            // Within the current week only the days up to today count as scheduled
            val index = DateUtils.dayOfWeekIndex(now)
            scheduled = 0F
            // Replaces the scheduled total with the sum of the first dayOfWeekIndex(now) entries,
            // so an index of 3 adds elements 0 to 2; finish keeps its earlier total. subList
            // throws if the index exceeds the list size.
            scheduledValues.subList(0, index).forEach {
                scheduled += it
            }
            (getCachedView(R.id.layoutBottomCal)!! as ConstraintLayout).visibility = View.VISIBLE
        } else {
            (getCachedView(R.id.layoutBottomCal)!! as ConstraintLayout).visibility = View.GONE
        }
        val tvAverageText = getCachedView(R.id.tvAverageText) as TextView
        tvAverageText.text = context.resources.getString(R.string.avg_completion_rate)
        val completionRateTv = getCachedView(R.id.completionRateTv) as TextView

        try {
            // finish 3 with scheduled 4 gives 0.75, which the English percent format shows as
            // "75%". No schedule, or more finished than scheduled, shows a Helpers.decode text
            // instead.
            completionRateTv.text = if (scheduled > 0 && finish * 1.0 <= scheduled * 1.0) {
                val percent = NumberFormat.getPercentInstance(Locale.ENGLISH)
                percent.format((finish * 1.0 / (scheduled * 1.0)))
            } else {
                Helpers.decode("", "")
            }
        } catch (e: Exception) {
            // Any failure while formatting is printed and replaced by the fallback text.
            e.printStackTrace()
            completionRateTv.text = Helpers.decode("", "")
        }
    }

    override fun getCachedView(res: Int): View? {
        // Only views that were found are stored, so a missing id is searched again on each call.
        val viewCache = this.viewCache ?: mutableMapOf<Int, View>().also { this.viewCache = it }
        if (!viewCache.containsKey(res)) {
            val v = this.findViewById<View>(res)
            if (v != null) {
                viewCache[res] = v
            }
        }
        return viewCache[res]
    }

}

/**
 * Private aliases for the stats model's fields, used only in this file.
 */
private val ChartData.entries: List<DayCompletion>
    get() = dayCompletionList

private val ChartData.range: WeekInfo
    get() = weekInfo

private val WeekInfo.start: Long
    get() = startTime

private val WeekInfo.end: Long
    get() = endTime

private val DayCompletion.time: Long
    get() = date

private val DayCompletion.finished: Int
    get() = finishedCount

private val DayCompletion.scheduled: Int
    get() = scheduledCount
