package habittracker.todolist.tickit.daily.planner.widget.chart


import app.session.IapManager
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.activity.m_2
import androidx.constraintlayout.widget.ConstraintLayout
import com.cytevex.widget.workoutchart.WorkoutChartView
import e5.ChartEntry
import fc.BaseChartLayout
import g5.ChartPoint
import habittracker.todolist.tickit.daily.planner.R
import j5.OnValueSelectedListener
import java.text.NumberFormat
import java.util.Locale
import tf.ChartData
import wh.DateUtils
import zg.ChartView

class CalendarChartLayout(context: Context, attrs: AttributeSet) : BaseChartLayout(context, attrs) {
    private val viewCache = mutableMapOf<Int, View>()
    private var finishedValues = listOf(0F, 0F, 0F, 0F, 0F, 0F, 0F)
    private var scheduledValues = listOf(0F, 0F, 0F, 0F, 0F, 0F, 0F)
    private var selectedIndex = -1
    var enableStart: Long = System.currentTimeMillis()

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
        textAverageVal.text = IapManager.decodeString("", "")
        val now = System.currentTimeMillis()
        val textWeekRange = getCachedView(R.id.tvWeekRange) as TextView
        textWeekRange.text = DateUtils.weekRangeText(now)
        val yearText = getCachedView(R.id.tvYear) as TextView
        yearText.text = DateUtils.year(now).toString()
        val workoutChartView = getCachedView(R.id.workoutChartView) as WorkoutChartView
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
                    val finish = finishedValues[index.toInt() - 1].let {
                        if (it == 0F) {
                            IapManager.decodeString("", "")
                        } else if (it < 1F) {
                            IapManager.decodeString("", "")
                        } else {
                            m_2.g(it, 0)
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
                            m_2.g(it, 0)
                        }
                    }
                    val scheduledTv = getCachedView(R.id.scheduledCalTv) as TextView
                    scheduledTv.text = schedule
                }
            }

        })
    }

    fun setCalendarInfo(info: ChartData) {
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
        var scheduled = 0F
        var finish = 0F
        if (info.entries.isNotEmpty()) {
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

    override fun getCachedView(res: Int): View? {
        if (!this.viewCache.containsKey(res)) {
            val v = this.findViewById<View>(res)
            if (v != null) {
                this.viewCache[res] = v
            }
        }
        return this.viewCache[res]
    }

}
