package com.cytevex.widget.workoutchart

import app.chart.BarMarkerView
import app.chart.ChartAttrIds
import app.chart.RoundedBarRenderer
import app.chart.RoundedBarDataSet
import app.crashreport.DateUtils
import app.settings.AppSettings
import util.DensityUtil
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import habittracker.todolist.tickit.daily.planner.R

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat

import com.github.mikephil.charting.charts.BarChart

class WorkoutChartView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    var emptyColor = Color.parseColor("#88FFD4B3")
    var highLightColor = Color.parseColor("#FF7000")
    var triangleColor = Color.parseColor("#FF7000")
    var dataColor = Color.parseColor("#FFA000")
    var shadowColor = Color.parseColor("#EEEEEE")
    var shadowHighLightColor = Color.parseColor("#EEEEEE")
    var showBottomIndicator = true
    var autoInflate = true
    var showShadow = false
    var markerColor = 0
    var averageLineColor = 0
    var bottomTextColor = 0
    var bottomHighlightTextColor = 0
    var showMarker = false
    var averageValue = 0f
    var totalValue = 0f
    var targetValue = 0f
    var markerSupportDecimal = false
    var showMaxMarkerDefault = true
    var highLightTodayOnly = true
    private var chartMarker: BarMarkerView? = null

    fun setChartMarker(chartMarker: BarMarkerView?) {
        this.chartMarker = chartMarker
    }

    var onValueSelectedListener: OnChartValueSelectedListener? = null
    private var viewCache: HashMap<Int, View?>? = null

    // looks up the chart view once and keeps it cached
    fun getBarChart(): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var v: View? = viewCache!!.get(R.id.chart)
        if (v == null) {
            v = findViewById(R.id.chart)
            viewCache!!.put(R.id.chart, v)
        }
        return v
    }

    init {
        attrs?.let {
            val a = context.obtainStyledAttributes(it, ChartAttrIds.alternateAttrIds)
            val indexCount = a.indexCount
            for (i in 0 until indexCount) {
                val attr = a.getIndex(i)
                when (attr) {
                    15 -> {
                        this.showShadow = a.getBoolean(attr, false)
                    }
                    5 -> {
                        this.emptyColor = a.getColor(attr, Color.parseColor("#FFD4B3"))
                    }
                    6 -> {
                        this.highLightColor = a.getColor(attr, Color.parseColor("#FF7000"))
                    }
                    4 -> {
                        this.dataColor = a.getColor(attr, Color.parseColor("#FFA000"))
                    }
                    10 -> {
                        this.shadowColor = a.getColor(attr, Color.parseColor("#EEEEEE"))
                    }
                    8 -> {
                        markerColor = a.getColor(attr, 0)
                    }
                    1 -> {
                        averageLineColor = a.getColor(attr, 0)
                    }
                    3 -> {
                        bottomTextColor = a.getColor(attr, 0)
                    }
                    2 -> {
                        bottomHighlightTextColor = a.getColor(attr, 0)
                    }
                    13 -> {
                        showMarker = a.getBoolean(attr, false)
                    }
                    0 -> {
                        autoInflate = a.getBoolean(attr, true)
                    }
                    12 -> {
                        showBottomIndicator = a.getBoolean(attr, true)
                    }
                    9 -> {
                        markerSupportDecimal = a.getBoolean(attr, false)
                    }
                    14 -> {
                        showMaxMarkerDefault = a.getBoolean(attr, true)
                    }
                    7 -> {
                        highLightTodayOnly = a.getBoolean(attr, true)
                    }
                }
            }
            a.recycle()
        }
        if (autoInflate) {
            setupChart()
        }
    }

    // maps an x position (1..7) to a weekday label, shifted by the first day of the week
    class WeekLabelFormatter(private val labels: Array<String>, private val weekStart: Int) : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            var index = (value + weekStart - 1).toInt()
            if (index < 0 || index > 7) {
                if (index < 0) {
                    index = 7 - index
                } else if (index > 7) {
                    index -= 7
                }
            }
            return labels[index - 1]
        }
    }

    fun setupChart() {
        LayoutInflater.from(context).inflate(R.layout.layout_chart_bundle, this)
        (getBarChart() as BarChart).setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onNothingSelected() {
                onValueSelectedListener?.onNothingSelected()
            }

            override fun onValueSelected(e: Entry?, h: Highlight?) {
                Log.d("onValueSelected", e?.toString() ?: "")
                onValueSelectedListener?.onValueSelected(e, h)
            }
        });
        (getBarChart() as BarChart).setPinchZoom(false)
        (getBarChart() as BarChart).setScaleEnabled(false)
        (getBarChart() as BarChart).setDescription(null);
        (getBarChart() as BarChart).getLegend()
            .isEnabled = false
        (getBarChart() as BarChart).setRenderer(
            RoundedBarRenderer(
                (getBarChart() as BarChart),
                (getBarChart() as BarChart).getAnimator(),
                (getBarChart() as BarChart).getViewPortHandler(),
                context,
                highLightTodayOnly,
                bottomTextColor,
                bottomHighlightTextColor
            )
        );
        (getBarChart() as BarChart).setDrawValueAboveBar(true)
        (getBarChart() as BarChart).setDrawBarShadow(showShadow)
        (getBarChart() as BarChart).setHighlightPerDragEnabled(false)
        (getBarChart() as BarChart).setVisibleXRangeMaximum(7f)
        val xAxis = (getBarChart() as BarChart).xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawAxisLine(false)
        xAxis.setAxisLineColor(Color.parseColor("#ff000000"))
        xAxis.setAxisLineWidth(1f)
        xAxis.setDrawGridLines(false)
        xAxis.setDrawLabels(false)
        xAxis.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
        (getBarChart() as BarChart).getAxisRight()
            .isEnabled = false

        val leftAxis = (getBarChart() as BarChart).getAxisLeft()
        leftAxis.isEnabled = true
        leftAxis.setDrawAxisLine(false)
        leftAxis.setDrawGridLines(false)
        leftAxis.enableGridDashedLine(20f, 20f, 0f)
        leftAxis.setGridLineWidth(1.2f)
        leftAxis.setDrawLabels(false)
        leftAxis.setLabelCount(5)
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        leftAxis.axisMinimum = 0f
        val currentDayOfWeek = DateUtils.getDayOfWeek(System.currentTimeMillis())
        setDefaultData(currentDayOfWeek.toFloat(), currentDayOfWeek.toFloat(), currentDayOfWeek)
    }

    fun setChartData(
        barDataSet: RoundedBarDataSet,
        extraBarData: RoundedBarDataSet?
    ) {
        val topPadding: Float
        if (showMarker && totalValue > 0) {
            topPadding = 35f
            val bMarker = chartMarker ?: BarMarkerView(context)
            bMarker?.setChartView((getBarChart() as BarChart))
            bMarker?.setMarkerColor(markerColor)
            bMarker?.showDecimals = markerSupportDecimal
            (getBarChart() as BarChart).setMarker(bMarker)
        } else {
            topPadding = 0f
        }
        // set padding
        (getBarChart() as BarChart).setExtraLeftOffset(0f)
        (getBarChart() as BarChart).setExtraTopOffset(topPadding)
        (getBarChart() as BarChart).setExtraRightOffset(0f)
        (getBarChart() as BarChart).setExtraBottomOffset(45f)
        barDataSet.setDrawIcons(false)
        barDataSet.isHighlightEnabled = true
        // dataColor becomes the only bar color
        barDataSet.setColor(dataColor)
        barDataSet.highlightColor = highLightColor
        barDataSet.arrowColor = triangleColor
        barDataSet.barShadowColor = shadowColor
        barDataSet.notHighlightColor = emptyColor
        barDataSet.valueFormatter =
            WeekLabelFormatter(context.resources.getStringArray(R.array.weeks), AppSettings.weekStart)
        val dataSets = ArrayList<IBarDataSet>()
        extraBarData?.let { dataSets.add(it) }
        dataSets.add(barDataSet)
        val barData = BarData(dataSets)

        barData.barWidth = 0.25f
        for (dataSet in dataSets) {
            dataSet.calcMinMax()
        }
        (getBarChart() as BarChart).setData(barData)
    }

    fun setWeekValues(
        yVals: List<Float>,
        highLightDayIndex: Float,
        highLightMinIndex: Float,
        highLightMaxIndex: Float
    ) {
        val entries = ArrayList<BarEntry>()
        var totalValue = 0f
        var topValueDay = 0.0f
        var topValue = 0.0f
        for (i in 1..7.5.toInt()) {
            val value: Float = yVals.get(i - 1)
            if (value > topValue) {
                topValue = value
                topValueDay = i.toFloat()
            }
            totalValue += value
            entries.add(
                BarEntry(
                    i.toFloat(),
                    value
                )
            )
        }
        this.totalValue = totalValue
        val set1 = RoundedBarDataSet(entries)
        if (highLightDayIndex >= 0) {
            set1.drawHighlightArrow =
                showBottomIndicator
        } else {
            set1.drawHighlightArrow =
                showBottomIndicator
            set1.useHighlightColor = false
        }
        if (!highLightTodayOnly) {
            set1.useHighlightColor = true
        }
        set1.highlightMin = highLightMinIndex
        set1.highlightMax = highLightMaxIndex
        set1.highlightValue = highLightDayIndex

        val targetEntries = ArrayList<BarEntry>()
        for (i in 1..7.5.toInt()) {
            targetEntries.add(
                BarEntry(
                    i.toFloat(),
                    targetValue
                )
            )
        }
        val barChartSet = RoundedBarDataSet(targetEntries, 0)
        barChartSet.notHighlightColor = Color.rgb(215, 215, 215)
        barChartSet.drawHighlightArrow = true
        barChartSet.highlightMin = 0f;
        barChartSet.highlightMax = 7f;
        barChartSet.useHighlightColor = true;
        barChartSet.highlightValue = 0f;
        barChartSet.drawBarOnly = false
        barChartSet.arrowColor = Color.rgb(255, 187, 115)
        barChartSet.drawBarOnly = true
        barChartSet.setColor(shadowColor)
        barChartSet.highlightColor = shadowHighLightColor;
        barChartSet.isHighlightEnabled = false;
        barChartSet.barShadowColor = shadowColor
        barChartSet.notHighlightColor = emptyColor
        barChartSet.drawHighlightArrow = showBottomIndicator
        setChartData(set1, barChartSet)
        if (totalValue > 0 && highLightMaxIndex >= highLightMinIndex) {
            setCharAverageLine(totalValue / ((highLightMaxIndex - highLightMinIndex + 1)))
        } else {
            setCharAverageLine(0f)
        }
        if (highLightDayIndex > 0) {
            (getBarChart() as BarChart).highlightValue(highLightDayIndex, 1);
        } else if (showMaxMarkerDefault) {
            (getBarChart() as BarChart).highlightValue(topValueDay, 1);
        }
    }

    fun setDefaultData(
        highLightDayIndex: Float,
        highLightMinIndex: Float,
        scrollDayIndex: Int
    ) {
        val yVals = ArrayList<BarEntry>()
        for (i in 1..7.5.toInt()) {
            yVals.add(
                BarEntry(
                    i.toFloat(),
                    0f
                )
            )
        }
        val set1 = RoundedBarDataSet(yVals)
        set1.drawHighlightArrow = showBottomIndicator
        set1.highlightMin = highLightDayIndex
        set1.highlightMax = highLightMinIndex
        set1.highlightValue = scrollDayIndex.toFloat()
        var maxValue = (getBarChart() as BarChart).getAxisLeft()
        maxValue.mAxisMaximum = 1.0f;
        setChartData(set1, null)
        setCharAverageLine(0f)
        (getBarChart() as BarChart).highlightValue(scrollDayIndex.toFloat(), 0)
    }

    fun setCharAverageLine(value: Float) {
        averageValue = value
        (getBarChart() as BarChart).getAxisLeft().removeAllLimitLines()
        if (value == 0f) return
        (getBarChart() as BarChart).getAxisLeft().setDrawLimitLinesBehindData(true)
        val ll = LimitLine(value, "")
        ll.setTextStyle(Paint.Style.FILL_AND_STROKE)
        ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP)
        if (averageLineColor < 0) {
            ll.lineColor = averageLineColor
        } else {
            ll.lineColor = ContextCompat.getColor(context, R.color.chart_average_line)
        }
        ll.setLineWidth(0.5f)
        ll.enableDashedLine(
            DensityUtil.dpToPx(context, 5f).toFloat(),
            DensityUtil.dpToPx(context, 5f).toFloat(), 0f
        )
        (getBarChart() as BarChart).getAxisLeft().addLimitLine(ll)
        if ((getBarChart() as BarChart).getAxisLeft().limitLines.size > 6) {
            Log.e(
                "MPAndroiChart",
                "Warning! You have more than 6 LimitLines on your axis, do you really want that?"
            )
        }
    }

}
