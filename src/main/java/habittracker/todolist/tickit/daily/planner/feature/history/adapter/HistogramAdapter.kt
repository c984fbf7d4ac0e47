/*
 * Binds each week of habit history to a CalendarChartLayout row, with an optional month heading.
 * With chartType left at -1, the whole week info goes to the chart's calendar view. Otherwise the
 * adapter builds per-day values from finished counts, uses the largest value up to today as the
 * target, and passes the week's start and end times with a marker. It then writes a footer with
 * the average over scheduled days. Days after today get a value of 0 and are left out of the
 * average. Implementing LoadMoreModule gives the adapter the loadMoreModule that the statistics
 * screen uses for paging.
 */
package habittracker.todolist.tickit.daily.planner.feature.history.adapter

import android.view.View
import app.crashreport.DateUtils
import app.support.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import habit.stats.WeekHistogramInfo
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.widget.chart.CalendarChartLayout
import java.text.DecimalFormat
import app.marker.ChartMarker
import text.StringDecoder
import com.chad.library.adapter.base.module.LoadMoreModule

class HistogramAdapter @JvmOverloads constructor(
    data: List<WeekHistogramInfo> = mutableListOf()
) : BaseQuickAdapter<WeekHistogramInfo, BaseViewHolder>(
    R.layout.adapter_statistics_histogram,
    data.toMutableList()
), LoadMoreModule {
    /**
     * -1 selects the calendar view. 1 and 2 select the footer formats below. Any other value draws
     * the chart with the duration label and an empty value text.
     */
    @JvmField
    var chartType = -1
    override fun convert(holder: BaseViewHolder, item: WeekHistogramInfo) {

        val monthText: String = item.yearMonth

        if (monthText.isEmpty()) {
            holder.setGone(R.id.tv_year_month, false)
        } else {
            holder.setGone(R.id.tv_year_month, true)
            holder.setText(R.id.tv_year_month, monthText)
        }

        val chart =
            holder.getView<CalendarChartLayout>(R.id.chart_layout)
        if (chartType == -1) {
            chart.setCalendarInfo(item)
        } else {
            chart.chartType = chartType
            val items = item.dayCompletionList
            val records: MutableList<Float> = ArrayList(items.size)
            for (dayInfo in items) {
                val create = dayInfo.scheduledCount
                val date = dayInfo.date
                if (create > 0) {
                    // firstDate only ever moves back here, to the earliest day in this week that
                    // had a scheduled count.
                    if (date < chart.firstDate) chart.firstDate = date
                }
                var progress = 0f
                // Comparing day numbers drops the time of day, so every moment of today counts as
                // not in the future.
                if (DateUtils.dayNumber(date) <= DateUtils.dayNumber(
                        System.currentTimeMillis()
                    )
                ) {
                    progress = (dayInfo.finishedCount / 1f)
                }
                records.add(progress)
            }
            chart.chartValues = records
            var maxValue = 0f
            if (items.isNotEmpty()) {
                // Starts from the first day's count, then raises it for any non-future day with a
                // larger finished count. For example, counts 2, 5 and 3 give a target of 5.
                maxValue = items[0].finishedCount / 1f
                for (count2 in items) {
                    if (DateUtils.dayNumber(
                            count2.date
                        ) <= DateUtils.dayNumber(
                            System.currentTimeMillis()
                        )
                    ) {
                        if (count2.finishedCount > maxValue) {
                            maxValue = count2.finishedCount / 1f
                        }
                    }
                }
                chart.setTargetValue(maxValue)
            } else {
                chart.setTargetValue(0f)
            }
            val pair = item.weekInfo
            val weekStartTime = pair.startTime
            val weekEndTime = pair.endTime
            val marker = ChartMarker(chart.context)
            marker.setTypeSuffix(chartType)
            chart.setWeekData(
                weekStartTime, weekEndTime, chart.chartValues, marker
            )
            // The average divides finished counts only over days that were scheduled and are not
            // in the future. For example, finished counts 3 and 1 on two scheduled past days, plus
            // an unscheduled day with 4, give 4 / 2 = 2.
            var validDay = 0
            var validValue = 0f
            for (day in items) {
                if (day.scheduledCount > 0) {
                    if (DateUtils.dayNumber(day.date)
                        <= DateUtils.dayNumber(
                            System.currentTimeMillis()
                        )
                    ) {
                        validDay += 1
                        validValue += (day.finishedCount / 1f)
                    }
                }
            }
            // With no valid days the average is 0 rather than a division by zero.
            val average = if (validDay > 0) validValue / validDay else 0f
            val valueBuilder = StringBuilder()
            var labelRes = R.string.chart_footer_duration
            // Removes any value-selected listener left from an earlier bind of this recycled row.
            chart.workoutChart.setOnValueSelectedListener(null)
            val formatter = DecimalFormat(StringDecoder.decode("", ""))
            when (chartType) {
                1 -> {
                    // Type 1 truncates the average toward zero before formatting, so 2.7 becomes
                    // 2.
                    val sec = average.toInt()
                    valueBuilder.append(
                        StringUtils.formatNumber(
                            1, sec
                        )
                    )
                }

                2 -> {
                    // Type 2 formats the average with the decoded DecimalFormat pattern inside
                    // quantity_unit and switches the label to the quantity footer.
                    valueBuilder.append(
                        chart.context.resources.getString(
                            R.string.quantity_unit,
                            formatter.format(average)
                        )
                    )
                    labelRes = R.string.chart_footer_quantity
                }
            }
            chart.labelView.setText(chart.context.resources.getString(labelRes))
            chart.valueView.text = valueBuilder
            chart.divider.visibility = View.GONE
        }


    }

}
