package habittracker.todolist.tickit.daily.planner.widget.chart


import app.session.IapManager
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.chart.WeekChartLayout
import app.crashreport.DateUtils
import app.marker.ChartMarker
import com.cytevex.widget.workoutchart.WorkoutChartView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import habit.stats.WeekHistogramInfo
import habittracker.todolist.tickit.daily.planner.R
import java.text.NumberFormat
import java.util.Locale

class CalendarChartLayout(context: Context, attrs: AttributeSet) : WeekChartLayout(context, attrs) {
    var finishedValues = listOf(0F, 0F, 0F, 0F, 0F, 0F, 0F)
    private var scheduledValues = listOf(0F, 0F, 0F, 0F, 0F, 0F, 0F)
    var chartType = -1
    var enableStart: Long = System.currentTimeMillis()

    override fun getWeekFactor(time: Long): Float {
        if (chartType == -1) {
            return super.getWeekFactor(time)
        }
        if (enableStart > 0) {
            if (DateUtils.startOfWeek(time) <= enableStart && enableStart <= DateUtils.endOfWeek(time)) {
                return DateUtils.getDayOfWeek(enableStart).toFloat()
            }
        }
        return 1F
    }

    override fun setupChart() {
        super.setupChart()
        val textAverageVal = getCachedView(R.id.tvAverageValue) as TextView
        textAverageVal.text = IapManager.decodeString("", "")
        val now = System.currentTimeMillis()
        val textWeekRange = getCachedView(R.id.tvWeekRange) as TextView
        textWeekRange.text = DateUtils.weekRangeText(now)
        val yearText = getCachedView(R.id.tvYear) as TextView
        yearText.text = DateUtils.getYear(now).toString()
        val workoutChartView = getCachedView(R.id.week_chart) as WorkoutChartView
        workoutChartView.onValueSelectedListener = object : OnChartValueSelectedListener {
            override fun onNothingSelected() {
                (getCachedView(R.id.layoutBottomCal)!! as ConstraintLayout).visibility = View.GONE

            }

            override fun onValueSelected(entry: Entry?, p1: Highlight?) {
                (getCachedView(R.id.layoutBottomCal)!! as ConstraintLayout).visibility =
                    View.VISIBLE
                (getCachedView(R.id.layoutBottomCal)!! as ConstraintLayout).viewTreeObserver.addOnGlobalLayoutListener(
                    ArrowAlignListener(entry, this@CalendarChartLayout)
                )
                val index = entry?.x
                if (index != null) {
                    val finish = finishedValues[index.toInt() - 1].let {
                        if (it == 0F) {
                            IapManager.decodeString("", "")
                        } else if (it < 1F) {
                            IapManager.decodeString("", "")
                        } else {
                            DateUtils.format(it, 0)
                        }
                    }
                    val finishedTv = getCachedView(R.id.finishedCalTv) as TextView
                    finishedTv.text = finish
                    val schedule = scheduledValues[index.toInt() - 1].let {
                        if (it == 0F) {
                            IapManager.decodeString("", "")
                        } else if (it < 1F) {
                            IapManager.decodeString("", "")
                        } else {
                            DateUtils.format(it, 0)
                        }
                    }
                    val scheduledTv = getCachedView(R.id.scheduledCalTv) as TextView
                    scheduledTv.text = schedule
                }
            }

        }
    }

    fun setCalendarInfo(info: WeekHistogramInfo) {
        finishedValues = emptyList<Float>().toMutableList().apply {
            info.dayCompletionList.forEach {
                val today = DateUtils.dayNumber(System.currentTimeMillis())
                if (today < DateUtils.dayNumber(it.date)) {
                    add(0F)
                } else {
                    add(it.finishedCount.toFloat())
                }
            }
        }.toList()
        scheduledValues = emptyList<Float>().toMutableList().apply {
            info.dayCompletionList.forEach {
                val today = DateUtils.dayNumber(System.currentTimeMillis())
                if (today < DateUtils.dayNumber(it.date)) {
                    add(0F)
                } else {
                    add(it.scheduledCount.toFloat())
                }
            }
        }.toList()
        var scheduled = 0F
        var finish = 0F
        if (info.dayCompletionList.isNotEmpty()) {
            var maxTarget = info.dayCompletionList[0].finishedCount
            info.dayCompletionList.forEach {
                val today = DateUtils.dayNumber(System.currentTimeMillis())

                if (today >= DateUtils.dayNumber(it.date)) {
                    scheduled += it.scheduledCount
                    finish += it.finishedCount
                    if (maxTarget < it.finishedCount) {
                        maxTarget = it.finishedCount
                    }
                }
            }
            targetValue = maxTarget.toFloat()
        } else {
            scheduled = 0F
            finish = 0F
            targetValue = 0F
        }

        val chart = ChartMarker(context)
        chart.setTypeSuffix(-1)
        bindData(info.weekInfo.startTime, info.weekInfo.endTime, info.dayCompletionList.map { chartInfo ->
            val value = if (chartInfo.scheduledCount == 0) {
                0F
            } else {
                val today = DateUtils.dayNumber(System.currentTimeMillis())
                if (today < DateUtils.dayNumber(chartInfo.date)) {
                    0F
                } else {
                    chartInfo.finishedCount * 1F / (chartInfo.scheduledCount * 1F) * 100
                }
            }
            value
        }, chart)
        info.dayCompletionList.forEach {
            if (it.scheduledCount > 0) {
                val today = DateUtils.dayNumber(System.currentTimeMillis())
                today < DateUtils.dayNumber(it.date)

            }
        }
        val now = System.currentTimeMillis()
        if (info.weekInfo.startTime <= now && now <= info.weekInfo.endTime) {
            // Within the current week only the days up to today count as scheduled
            val index = DateUtils.getDayOfWeek(now)
            scheduled = 0F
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
            completionRateTv.text = if (finish * 1.0 <= scheduled * 1.0) {
                val percent = NumberFormat.getPercentInstance(Locale.ENGLISH)
                percent.format((finish * 1.0 / (scheduled * 1.0)))
            } else {
                IapManager.decodeString("", "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            completionRateTv.text = IapManager.decodeString("", "")
        }
    }

    fun getCachedView(res: Int): View? = findCachedView<View>(res)

}
