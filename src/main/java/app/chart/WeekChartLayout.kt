/*
 * Hosts a weekly workout chart inside a RelativeLayout and keeps the summary text views around it
 * in step with the chart. The constructor first overrides the default style fields with any XML
 * attributes. It then calls setupChart, which inflates the chart layout into this view and copies
 * those fields onto the WorkoutChartView with id week_chart. Later, bindData (reached through
 * setChartValues or setWeekData) gives the chart a week of values and fills the week-range,
 * average and year labels. Every view lookup goes through findCachedView, so a view only exists to
 * callers once the layout has been inflated.
 */
package app.chart

import habittracker.todolist.tickit.daily.planner.R
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.crashreport.DateUtils
import app.marker.ChartMarker
import app.chart.ChartAttrIds as ChartStyleable
import app.prefs.SharedStorage
import com.cytevex.widget.workoutchart.WorkoutChartView

open class WeekChartLayout : RelativeLayout {
    /**
     * The target value, passed on to the chart view.
     */
    @set:JvmName("applyTargetValue")
    var targetValue: Float = 0f
        set(targetValue) {
            // The property initializer writes the field directly, so the default 0f never reaches
            // the chart. Only later assignments forward the value, including setTargetValue below,
            // and they need week_chart to be inflated already.
            field = targetValue
            findCachedView<WorkoutChartView>(R.id.week_chart)!!.setTargetValue(targetValue)
        }

    /**
     * A HashMap that holds a list of view IDs and their produced views.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Auto-fill flag read from the view's attributes.
     */
    var autoFillData = true

    /**
     * Enable the marker.
     */
    var showMarker = true

    /**
     * Color for empty data.
     * Defaults to #88FFD4B3
     */
    var emptyColor = Color.parseColor("#88FFD4B3")

    /**
     * Highlight color. Defaults to #FF7000
     */
    var highLightColor = Color.parseColor("#FF7000")

    /**
     * Color for Triangle indicator. Defaults to #FF7000
     */
    var triangleColor = highLightColor

    /**
     * Color for data. Defaults to #FFA000
     */
    var dataColor = Color.parseColor("#FFA000")

    /**
     * Shadow color.
     * Defaults to #EEEEEE
     */
    var shadowColor = Color.parseColor("#EEEEEE")

    /**
     * Highlighted shadow color.
     * Defaults to #EEEEEE
     */
    var shadowHighLightColor = Color.parseColor("#EEEEEE")

    /**
     * Show indicator at the bottom of the chart view. Defaults to true
     */
    var showBottomIndicator = true

    /**
     * Only highlight today.
     */
    var highLightTodayOnly = true

    /**
     * Enable shadow
     */
    var showShadow = false

    /**
     * Support decimal data value. Defaults to false
     */
    var supportDecimal = false

    /**
     * Marker supports decimal data value. Defaults to false
     */
    var markerSupportDecimal = false

    /**
     * Property initializers have already run when this body starts, so a null attrs or an unset
     * attribute keeps the defaults declared above. setupChart comes last so that refresh sees
     * every value read here.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (attrs != null) {
            // getIndex returns positions within ChartStyleable.defaultAttrIds, so each ATTR_ID
            // constant must equal its attribute's position in that array.
            val typedArray: TypedArray = context.obtainStyledAttributes(attrs, ChartStyleable.defaultAttrIds)
            val length = typedArray.indexCount

            // indexCount covers only the attributes that have a value, so absent attributes are
            // never visited.
            for (i in 0 until length) {
                val mappedID = typedArray.getIndex(i)

                when (mappedID) {
                    ATTR_ID_AUTO_FILL -> {
                        autoFillData = typedArray.getBoolean(mappedID, false)
                    }

                    ATTR_ID_SHOW_SHADOW -> {
                        showShadow = typedArray.getBoolean(mappedID, false)
                    }

                    ATTR_ID_SHOW_MARKER -> {
                        showMarker = typedArray.getBoolean(mappedID, true)
                    }

                    ATTR_ID_EMPTY_COLOR -> {
                        emptyColor = typedArray.getColor(
                            mappedID, Color.parseColor("#FFD4B3")
                        )
                    }

                    ATTR_ID_HIGH_LIGHT_COLOR -> {
                        highLightColor = typedArray.getColor(
                            mappedID, Color.parseColor("#FF7000")
                        )
                    }

                    // The fallback is whatever highLightColor holds at this moment, which may
                    // already come from the XML.
                    ATTR_ID_TRIANGLE_COLOR -> {
                        triangleColor = typedArray.getColor(
                            mappedID, highLightColor
                        )
                    }

                    ATTR_ID_DATA_COLOR -> {
                        dataColor = typedArray.getColor(
                            mappedID, Color.parseColor("#FFA000")
                        )
                    }

                    ATTR_ID_SHADOW_COLOR -> {
                        shadowColor = typedArray.getColor(
                            mappedID, Color.parseColor("#EEEEEE")
                        )
                    }

                    ATTR_ID_SHADOW_HIGH_LIGHT_COLOR -> {
                        shadowHighLightColor = typedArray.getColor(
                            mappedID, Color.parseColor("#EEEEEE")
                        )
                    }

                    ATTR_ID_SHOW_BOTTOM_INDICATOR -> {
                        showBottomIndicator = typedArray.getBoolean(mappedID, true)
                    }

                    ATTR_ID_SUPPORT_DECIMAL -> {
                        supportDecimal = typedArray.getBoolean(mappedID, false)
                    }

                    ATTR_ID_MARKER_SUPPORT_DECIMAL -> {
                        markerSupportDecimal = typedArray.getBoolean(mappedID, false)
                    }

                    ATTR_ID_HIGHLIGHT_TODAY_ONLY -> {
                        highLightTodayOnly = typedArray.getBoolean(mappedID, true)
                    }
                }
            }

            // The TypedArray must not be read after recycle, so this stays after the loop.
            typedArray.recycle()
        }

        setupChart()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View?> findCachedView(id: Int): T? {
        // The cache is created on first use.
        val cache: HashMap<Int, View?> = viewCache ?: HashMap<Int, View?>().also { viewCache = it }

        // getOrPut treats a null value as missing, so a lookup that found nothing is retried next
        // time. A view that was found is cached and never evicted. The cast is unchecked, so a
        // wrong T only fails where the caller uses the result.
        return cache.getOrPut(id) { findViewById(id) } as T
    }

    /**
     * Delegates to the open alphaAt so that subclasses can supply their own factor.
     */
    fun getWeekFactor(timestamp: Long): Float = alphaAt(timestamp)

    fun setupChart() = refresh()

    /**
     * Gives callers a plain setter method. The property's setter is renamed to applyTargetValue so
     * the two JVM signatures do not clash.
     */
    fun setTargetValue(targetValue: Float) {
        this.targetValue = targetValue
    }

    /** The chart view, looked up once. */
    val workoutChart: WorkoutChartView
        get() = findCachedView(R.id.week_chart)!!

    open fun getCachedView(res: Int): View? = findCachedView(res)

    /**
     * Copies the values into a new ArrayList<Any> because bindData takes a MutableList<Any>.
     */
    fun setChartValues(startTimestamp: Long, timestamp: Long, values: List<Float>, chartMarker: ChartMarker?) =
        bindData(startTimestamp, timestamp, ArrayList<Any>(values), chartMarker)

    fun setWeekData(startTimestamp: Long, timestamp: Long, values: List<Float>, chartMarker: ChartMarker?) =
        setChartValues(startTimestamp, timestamp, values, chartMarker)

    /**
     * Returns 1 unless a positive date stored in preferences falls inside the week of timestamp.
     * In that case it returns DateUtils.getDayOfWeek of that stored date. For example, if the
     * stored date is in the same week and that day maps to 3, the result is 3f.
     */
    open fun alphaAt(timestamp: Long): Float {
        val sharedPreferences = SharedStorage.appPreferences

        var factor = 1f
        // The key is UPDATE_DATE followed by the key_suffix string. A missing entry reads as 0L,
        // which keeps the factor at 1.
        val updateDate = sharedPreferences.getLong(UPDATE_DATE + context?.getString(R.string.key_suffix), 0L)

        if (updateDate > 0) {
            val firstOfWeek = DateUtils.getWeekStart(timestamp)
            val lastOfWeek = DateUtils.getWeekEnd(timestamp)

            // Both bounds are inclusive, so a stored date exactly at the week start or end still
            // counts.
            if (firstOfWeek <= updateDate && lastOfWeek >= updateDate) {
                factor = DateUtils.getDayOfWeek(updateDate).toFloat()
            }
        }

        return factor
    }

    /**
     * Field changes made after construction reach the chart only through this method.
     */
    open fun refresh() {
        // Inflates with this as the parent, so the children are attached here. A second call
        // inflates another copy, while findCachedView keeps returning the views it cached first.
        LayoutInflater.from(context).inflate(getChartLayoutRes(), this)

        // supportDecimal is not copied to the chart. bindData uses it only to format the average
        // label.
        findCachedView<WorkoutChartView>(R.id.week_chart)!!.showShadow = showShadow
        findCachedView<WorkoutChartView>(R.id.week_chart)!!.showMarker = showMarker
        findCachedView<WorkoutChartView>(R.id.week_chart)!!.emptyColor = emptyColor
        findCachedView<WorkoutChartView>(R.id.week_chart)!!.highLightColor = highLightColor
        findCachedView<WorkoutChartView>(R.id.week_chart)!!.triangleColor = triangleColor
        findCachedView<WorkoutChartView>(R.id.week_chart)!!.dataColor = dataColor
        findCachedView<WorkoutChartView>(R.id.week_chart)!!.shadowColor = shadowColor
        findCachedView<WorkoutChartView>(R.id.week_chart)!!.shadowHighLightColor = shadowHighLightColor
        findCachedView<WorkoutChartView>(R.id.week_chart)!!.showBottomIndicator = showBottomIndicator
        findCachedView<WorkoutChartView>(R.id.week_chart)!!.markerSupportDecimal = markerSupportDecimal
        findCachedView<WorkoutChartView>(R.id.week_chart)!!.highLightTodayOnly = highLightTodayOnly
        // b() is called only after every setting above has been copied.
        findCachedView<WorkoutChartView>(R.id.week_chart)!!.b()

        // Initial chart state for the current day
        val timestamp = System.currentTimeMillis()
        val dayOfWeek = DateUtils.getDayOfWeek(timestamp)
        val weekFactor = getWeekFactor(timestamp)
        
        // Passes today's week factor, the day of week as a float, and the same day as an int.
        findCachedView<WorkoutChartView>(R.id.week_chart)!!.e(weekFactor, dayOfWeek.toFloat(), dayOfWeek)
    }

    /**
     * Subclasses may return another layout. It must contain week_chart, and bindData also needs
     * tvWeekRange, tvAverageValue and tvYear.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    @LayoutRes
    open fun getChartLayoutRes(): Int = R.layout.include_chart_week

    @Suppress("unused")
    fun bindData(startTimestamp: Long, timestamp: Long, values: MutableList<Any>, chartMarker: ChartMarker?) {
        findCachedView<WorkoutChartView>(R.id.week_chart)!!.setChartMarker(chartMarker)

        // The factor and the header both come from startTimestamp; timestamp is used only for the
        // range check below.
        val weekFactor = getWeekFactor(startTimestamp)

        val dateHeader: TextView = findCachedView(R.id.tvWeekRange)!!
        dateHeader.text = String.format("%s - %s", DateUtils.formatDate(DateUtils.getWeekStart(startTimestamp)), DateUtils.formatDate(DateUtils.getWeekEnd(startTimestamp)))

        val currentTime = System.currentTimeMillis()
        // If the range does not include now, the chart gets -1f and 7f. For a week that ended
        // yesterday, for example, the call is d(values, -1f, factor, 7f). Otherwise today's day of
        // week fills both slots.
        if (startTimestamp > currentTime || timestamp < currentTime) {
            findCachedView<WorkoutChartView>(R.id.week_chart)!!.d(values, -1f, weekFactor, 7f)
        } else {
            val dayOfWeek = DateUtils.getDayOfWeek(currentTime)
            findCachedView<WorkoutChartView>(R.id.week_chart)!!.d(values, dayOfWeek.toFloat(), weekFactor, dayOfWeek.toFloat())
        }

        // Read after d(), so it reflects the values just passed.
        val averageValue = findCachedView<WorkoutChartView>(R.id.week_chart)!!.averageValue

        // With supportDecimal the average is shown to one decimal. Without it, 0 shows "0", values
        // of 1 or more are formatted with no decimals, and anything else shows "<1" (negative
        // values included).
        if (supportDecimal) {
            val averageText: TextView = findCachedView(R.id.tvAverageValue)!!
            averageText.text = DateUtils.formatNumber(averageValue, 1)
        } else {
            if (averageValue == 0f) {
                val averageText: TextView = findCachedView(R.id.tvAverageValue)!!
                averageText.text = "0"
            } else {
                if (averageValue >= 1) {
                    val averageText: TextView = findCachedView(R.id.tvAverageValue)!!
                    averageText.text = DateUtils.formatNumber(averageValue, 0)
                } else {
                    val averageText: TextView = findCachedView(R.id.tvAverageValue)!!
                    averageText.text = "<1"
                }
            }
        }

        val weekName : TextView = findCachedView(R.id.tvYear)!!
        // The year comes from startTimestamp, not from the current date.
        weekName.text = DateUtils.getYear(startTimestamp).toString()
    }

    /**
     * UPDATE_DATE is the preference key prefix read by alphaAt.
     */
    companion object {
        /**
         * Preference key prefix for the update date.
         */
        private const val UPDATE_DATE = "__udt"

        /**
         * These are positions within ChartStyleable.defaultAttrIds matched in the constructor, not
         * resource ids.
         */
        const val ATTR_ID_AUTO_FILL = 0
        const val ATTR_ID_EMPTY_COLOR = 5
        const val ATTR_ID_HIGH_LIGHT_COLOR = 6
        const val ATTR_ID_HIGHLIGHT_TODAY_ONLY = 7
        const val ATTR_ID_DATA_COLOR = 4
        const val ATTR_ID_MARKER_SUPPORT_DECIMAL = 9
        const val ATTR_ID_SHADOW_COLOR = 10
        const val ATTR_ID_SHADOW_HIGH_LIGHT_COLOR = 11
        const val ATTR_ID_SHOW_BOTTOM_INDICATOR = 12
        const val ATTR_ID_SHOW_MARKER = 13
        const val ATTR_ID_SHOW_SHADOW = 14
        const val ATTR_ID_SUPPORT_DECIMAL = 15
        const val ATTR_ID_TRIANGLE_COLOR = 16
    }
}
