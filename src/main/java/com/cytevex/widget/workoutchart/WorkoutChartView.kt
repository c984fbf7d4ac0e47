/*
 * A FrameLayout that holds an MPAndroidChart BarChart with seven daily bars. The init block copies
 * the XML attributes into the public fields and then, if autoInflate is set, calls setupChart.
 * setupChart inflates the chart, builds the renderer, sets up the axes and loads zero bars through
 * setDefaultData. setWeekValues builds a value set and a constant target set and hands both to
 * setChartData. setChartData applies the color fields and the marker and installs the BarData;
 * after that, setWeekValues draws the average line and passes a chosen day to the chart. The
 * renderer keeps the values it was built with, while the color fields are read again on each data
 * call.
 */
package com.cytevex.widget.workoutchart

import app.chart.BarMarkerView
import app.chart.ChartAttrIds
import app.chart.RoundedBarRenderer
import chart.WeekDayLabels
import app.chart.RoundedBarDataSet as WorkoutBarDataSet
import config.WeekConfig
import app.crashreport.DateUtils
import util.DensityUtil
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.listener.OnChartValueSelectedListener as d_2
import com.github.mikephil.charting.utils.Utils as f_2
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import habittracker.todolist.tickit.daily.planner.R

import android.content.Context
import android.graphics.Color
import android.graphics.DashPathEffect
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

    /**
     * The color fields are read each time a data set is built, so a change takes effect on the
     * next setWeekValues or setDefaultData call. Matching XML attributes can overwrite them in
     * init.
     */
    var emptyColor = Color.parseColor("#88FFD4B3")
    var highLightColor = Color.parseColor("#FF7000")
    var triangleColor = Color.parseColor("#FF7000")
    var dataColor = Color.parseColor("#FFA000")
    var shadowColor = Color.parseColor("#EEEEEE")
    /**
     * No attribute sets this field. setWeekValues uses it only for the target set.
     */
    var shadowHighLightColor = Color.parseColor("#EEEEEE")
    var showBottomIndicator = true
    /**
     * When this is false, setupChart (or b) must be called before any data method. Each of those
     * casts getBarChart() to BarChart, and the chart view does not exist until the layout is
     * inflated.
     */
    var autoInflate = true
    var showShadow = false
    var markerColor = 0
    /**
     * setCharAverageLine uses this color only when it is negative, which is true of any color int
     * whose alpha is 0x80 or higher. The default 0 falls back to R.color.chart_average_line.
     */
    var averageLineColor = 0
    /**
     * These two colors and highLightTodayOnly are passed to RoundedBarRenderer inside setupChart.
     * Changing them afterwards does not reach the renderer.
     */
    var bottomTextColor = 0
    var bottomHighlightTextColor = 0
    var showMarker = false
    /**
     * setCharAverageLine writes averageValue. setWeekValues writes totalValue, and setChartData
     * reads it to decide whether to show the marker.
     */
    var averageValue = 0f
    var totalValue = 0f
    /**
     * The Kotlin setter would have the same JVM signature as the explicit setTargetValue(Float)
     * below, so it gets a different JVM name. The value becomes the height of every target bar on
     * the next setWeekValues call.
     */
    @set:JvmName("applyTargetValue")
    var targetValue = 0f
    var markerSupportDecimal = false
    var showMaxMarkerDefault = true
    var highLightTodayOnly = true
    /**
     * When this is null, setChartData creates a new BarMarkerView every time it shows a marker.
     */
    private var chartMarker: BarMarkerView? = null

    fun setChartMarker(chartMarker: BarMarkerView?) {
        this.chartMarker = chartMarker
    }

    /**
     * This property setter is renamed for the same signature clash as with
     * setOnValueSelectedListener. The chart's listener reads this field each time a callback
     * fires, so it can be set after setupChart.
     */
    @set:JvmName("assignOnValueSelectedListener")
    var onValueSelectedListener: d_2? = null

    fun setOnValueSelectedListener(listener: d_2?) {
        onValueSelectedListener = listener
    }

    fun setTargetValue(targetValue: Float) {
        this.targetValue = targetValue
    }
    private var viewCache: HashMap<Int, View?>? = null

    // looks up the chart view once and keeps it cached
    fun getBarChart(): View? {
        // The map is created lazily and holds only the chart's id.
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var v: View? = viewCache!!.get(R.id.chart)
        // A null lookup is stored, but because the value is null it is looked up again next time.
        // A call made before inflation therefore does not stick.
        if (v == null) {
            v = findViewById(R.id.chart)
            viewCache!!.put(R.id.chart, v)
        }
        return v
    }

    init {
        attrs?.let {
            // getIndex returns positions in ChartAttrIds.alternateAttrIds, and only the attributes
            // written in the XML are listed. Fields whose attributes are missing keep their
            // declared defaults.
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
            // The TypedArray must not be used after recycle, so every value is read first.
            a.recycle()
        }
        // This runs after all attributes are read, so the renderer and the chart settings get the
        // values from the XML.
        if (autoInflate) {
            setupChart()
        }
    }

    // maps an x position (1..7) to a weekday label, shifted by the first day of the week
    class WeekLabelFormatter : ValueFormatter() {
        /**
         * The position is moved by WeekConfig.firstDayOfWeek and brought back into 1..7. For
         * example, with firstDayOfWeek 2, position 1 gives index 2 and names[1], and position 7
         * gives 8, which becomes 1 and names[0].
         */
        override fun a(value: Float): String {
            var index = (value + WeekConfig.firstDayOfWeek - 1).toInt()
            if (index < 0 || index > 7) {
                if (index < 0) {
                    index = 7 - index
                } else if (index > 7) {
                    index -= 7
                }
            }
            return WeekDayLabels.names[index - 1]
        }
    }

    /**
     * Must run once before any data call. The inflate attaches layout_chart_bundle to this view,
     * and getBarChart can only find R.id.chart after that.
     */
    fun setupChart() {
        LayoutInflater.from(context).inflate(R.layout.layout_chart_bundle, this)
        (getBarChart() as BarChart).setOnChartValueSelectedListener(object : d_2 {
            override fun a() {
                onValueSelectedListener?.a()
            }

            override fun b(e: Entry?, h: Highlight?) {
                Log.d("onValueSelected", e?.toString() ?: "")
                onValueSelectedListener?.b(e, h)
            }
        });
        (getBarChart() as BarChart).setPinchZoom(false)
        (getBarChart() as BarChart).setScaleEnabled(false)
        (getBarChart() as BarChart).setDescription(null);
        (getBarChart() as BarChart).getLegend()
            .a = false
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
        xAxis.D = XAxis.XAxisPosition.BOTTOM
        xAxis.q = false
        xAxis.j = Color.parseColor("#ff000000")
        xAxis.k = f_2.c(1f)
        xAxis.p = false
        xAxis.r = false
        xAxis.d = Typeface.create("sans-serif", Typeface.NORMAL)
        (getBarChart() as BarChart).getAxisRight()
            .a = false

        // The right axis is turned off above, so labels and the average line are on the left axis.
        val leftAxis = (getBarChart() as BarChart).getAxisLeft()
        leftAxis.a = true
        leftAxis.q = false
        leftAxis.p = false
        leftAxis.s = DashPathEffect(floatArrayOf(20f, 20f), 0f)
        leftAxis.i = f_2.c(1.2f)
        leftAxis.r = false
        leftAxis.o = 5
        leftAxis.G = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        leftAxis.y = true
        leftAxis.A = 0f
        leftAxis.B = Math.abs(leftAxis.z - 0)
        // The chart starts with seven zero bars, and today's day of week is passed as all three
        // indices.
        val currentDayOfWeek = DateUtils.getDayOfWeek(System.currentTimeMillis())
        setDefaultData(currentDayOfWeek.toFloat(), currentDayOfWeek.toFloat(), currentDayOfWeek)
    }

    /**
     * b, e and d are thin aliases for setupChart, setDefaultData and setWeekValues.
     */
    fun b() = setupChart()

    fun e(highLightDayIndex: Float, highLightMinIndex: Float, scrollDayIndex: Int) =
        setDefaultData(highLightDayIndex, highLightMinIndex, scrollDayIndex)

    /**
     * Each element is cast to Number and converted to Float, so a non-numeric element throws
     * ClassCastException. setWeekValues reads the first seven elements.
     */
    fun d(yVals: List<Any>, highLightDayIndex: Float, highLightMinIndex: Float, highLightMaxIndex: Float) =
        setWeekValues(yVals.map { (it as Number).toFloat() }, highLightDayIndex, highLightMinIndex, highLightMaxIndex)

    fun setChartData(
        barDataSet: WorkoutBarDataSet,
        extraBarData: WorkoutBarDataSet?
    ) {
        // The marker needs showMarker set and a positive total from the last setWeekValues call.
        // When it is shown, 35 of extra top offset leaves room for it; otherwise the offset is 0.
        val topPadding: Float
        if (showMarker && totalValue > 0) {
            topPadding = 35f
            // chartMarker is reused when set. Otherwise a new BarMarkerView is built and given
            // markerColor and the decimal setting.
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
        barDataSet.k = false
        barDataSet.e = true
        // dataColor becomes the only bar color
        if (barDataSet.a == null) {
            barDataSet.a = ArrayList()
        }
        barDataSet.a.clear()
        barDataSet.a.add(dataColor)
        barDataSet.t = highLightColor
        barDataSet.arrowColor = triangleColor
        barDataSet.v = shadowColor
        barDataSet.notHighlightColor = emptyColor
        barDataSet.f = WeekLabelFormatter()
        val dataSets = ArrayList<IBarDataSet>()
        // The optional extra set is added before barDataSet, so it is first in the BarData list.
        extraBarData?.let { dataSets.add(it) }
        dataSets.add(barDataSet)
        val barData = BarData(dataSets)
        // The eight fields get -Float.MAX_VALUE and Float.MAX_VALUE in turn before barData.a()
        // runs over the list assigned to barData.i.
        barData.a = -3.4028235E38f
        barData.b = 3.4028235E38f
        barData.c = -3.4028235E38f
        barData.d = 3.4028235E38f
        barData.e = -3.4028235E38f
        barData.f = 3.4028235E38f
        barData.g = -3.4028235E38f
        barData.h = 3.4028235E38f
        barData.i = dataSets
        barData.a()

        barData.j = 0.25f
        for (dataSet in dataSets) {
            dataSet.s()
        }
        (getBarChart() as BarChart).setData(barData)
    }

    /**
     * Only yVals[0..6] are read, because 7.5.toInt() is 7, so a list shorter than seven throws
     * IndexOutOfBoundsException. The strict greater-than keeps the earliest day on ties and leaves
     * topValueDay at 0 when no value is positive. Example: [2,5,5,1,0,0,0] gives topValueDay 2 and
     * a total of 13.
     */
    fun setWeekValues(
        yVals: List<Float>,
        highLightDayIndex: Float,
        highLightMinIndex: Float,
        highLightMaxIndex: Float
    ) {
        val entries = ArrayList<BarEntry>()
        // This local shadows the field and is copied to it after the loop, before setChartData
        // reads it.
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
        val set1 = WorkoutBarDataSet(entries)
        // A negative highlight index turns off the highlight color. When highLightTodayOnly is
        // false, the check below turns it back on.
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

        // The background set has one bar per day, each as tall as targetValue.
        val targetEntries = ArrayList<BarEntry>()
        for (i in 1..7.5.toInt()) {
            targetEntries.add(
                BarEntry(
                    i.toFloat(),
                    targetValue
                )
            )
        }
        val barChartSet = WorkoutBarDataSet(targetEntries, 0)
        barChartSet.notHighlightColor = Color.rgb(215, 215, 215)
        barChartSet.drawHighlightArrow = true
        barChartSet.highlightMin = 0f;
        barChartSet.highlightMax = 7f;
        barChartSet.useHighlightColor = true;
        barChartSet.highlightValue = 0f;
        barChartSet.drawBarOnly = false
        barChartSet.arrowColor = Color.rgb(255, 187, 115)
        barChartSet.drawBarOnly = true
        if (barChartSet.a == null) {
            barChartSet.a = ArrayList()
        }
        barChartSet.a.clear()
        barChartSet.a.add(shadowColor)
        barChartSet.t = shadowHighLightColor;
        barChartSet.e = false;
        barChartSet.v = shadowColor
        // Later assignments override earlier ones, so this set ends with notHighlightColor =
        // emptyColor, drawBarOnly = true and drawHighlightArrow = showBottomIndicator.
        barChartSet.notHighlightColor = emptyColor
        barChartSet.drawHighlightArrow = showBottomIndicator
        setChartData(set1, barChartSet)
        // The total covers all seven days, but it is divided by the number of days in the
        // highlight range. With min 1, max 7 and total 14 the line sits at 2. With min 3 and max 5
        // the same total gives about 4.67. A zero total or an inverted range clears the line.
        if (totalValue > 0 && highLightMaxIndex >= highLightMinIndex) {
            setCharAverageLine(totalValue / ((highLightMaxIndex - highLightMinIndex + 1)))
        } else {
            setCharAverageLine(0f)
        }
        // A positive highlightDay index is passed to the chart. Otherwise, if showMaxMarkerDefault
        // is set, the top-value day is passed, which is 0 when no value was positive.
        if (highLightDayIndex > 0) {
            (getBarChart() as BarChart).c(highLightDayIndex, 1);
        } else if (showMaxMarkerDefault) {
            (getBarChart() as BarChart).c(topValueDay, 1);
        }
    }

    /**
     * Draws seven zero bars with no target set. This does not change totalValue.
     */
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
        val set1 = WorkoutBarDataSet(yVals)
        set1.drawHighlightArrow = showBottomIndicator
        set1.highlightMin = highLightDayIndex
        set1.highlightMax = highLightMinIndex
        set1.highlightValue = scrollDayIndex.toFloat()
        var maxValue = (getBarChart() as BarChart).getAxisLeft()
        maxValue.z = 1.0f;
        setChartData(set1, null)
        // Passing 0 clears any average line from an earlier week.
        setCharAverageLine(0f)
        (getBarChart() as BarChart).c(scrollDayIndex.toFloat(), 0)
    }

    /**
     * The list t that receives the LimitLine is cleared first, so each call leaves at most one
     * line from this method. A value of 0 returns with the list empty.
     */
    fun setCharAverageLine(value: Float) {
        averageValue = value
        (getBarChart() as BarChart).getAxisLeft().t.clear()
        if (value == 0f) return
        (getBarChart() as BarChart).getAxisLeft().u = true
        val ll = LimitLine()
        ll.g = 0f
        ll.h = 2f
        ll.i = Color.rgb(237, 91, 91)
        ll.j = Paint.Style.FILL_AND_STROKE
        ll.k = ""
        ll.m = LimitLine.LimitLabelPosition.RIGHT_TOP
        ll.g = value
        ll.l = null
        // Negative ints cover color ints with a high alpha, such as 0xFF… values. 0 and other
        // non-negative values use R.color.chart_average_line.
        if (averageLineColor < 0) {
            ll.i = averageLineColor
        } else {
            ll.i = ContextCompat.getColor(context, R.color.chart_average_line)
        }
        ll.h = f_2.c(0.5f)
        ll.l = DashPathEffect(
            floatArrayOf(
                DensityUtil.dpToPx(context, 5f).toFloat(),
                DensityUtil.dpToPx(context, 5f).toFloat()
            ), 0f
        )
        (getBarChart() as BarChart).getAxisLeft().t
            .add(ll)
        // This only logs. No line is removed.
        if ((getBarChart() as BarChart).getAxisLeft().t.size > 6) {
            Log.e(
                "MPAndroiChart",
                "Warning! You have more than 6 LimitLines on your axis, do you really want that?"
            )
        }
    }

}
