/*
 * Shows a habit history screen with a month calendar, a horizontal row of summary cards and a
 * histogram, all fed by a CalendarViewModel. initViews binds every view, wires the click and
 * selection listeners, and requests history and stats. observeViewModel then passes each LiveData
 * result to a dispatcher object bound to this fragment. updateHistoryCalendar turns a list of day
 * completions into calendar marks and a browsable month range. exportStatistics logs an event and
 * sets a flag, and onPageShown uses that flag to show a short notice once.
 */
package app.habits.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads2.ActivityAdSlot
import app.ads2.AdHelper
import app.base.BaseFragment
import app.callbacks.DetailTitleAction
import app.callbacks.LazySourceProvider
import app.callbacks.LiveDataUpdateObserver
import app.callbacks.SwitchClickListener
import app.config.ConfigLoader
import app.crashreport.DateUtils
import app.logging.EventLogger
import font.FontUtil
import app.handler.LiveDataListDispatcher
import app.handler.LiveDataObserverDispatcher
import app.handler.MultiActionClickListener
import app.history.habitdetail.CalendarViewModel
import app.init.AppInitializer
import logging.Logger
import habit.stats.DayCompletion
import app.session.IapManager
import app.analytics.AnalyticsHub
import app.settings.AppSettings
import app.settings.AppSettings as SettingsHolder
import app.timer.ui.ActionClickHandler
import app.ui.SpaceItemDecoration
import app.util.AppUtils
import com.cytevex.widget.calendarview.Calendar
import com.zcy.pudding.Pudding
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.feature.history.HistogramLayoutManager
import habittracker.todolist.tickit.daily.planner.feature.history.adapter.CardInfoAdapter
import habittracker.todolist.tickit.daily.planner.feature.history.adapter.HistogramAdapter
import habittracker.todolist.tickit.daily.planner.widget.calendar.HistoryCalendarView

/**
 * Every view field is lateinit and is only assigned in initViews, so any method that touches a
 * view must run after it.
 */
class CalendarFragment : BaseFragment<CalendarViewModel>() {
    companion object {
        const val ZERO: Int = 0
    }

    lateinit var cardView: CardView
    lateinit var tipView: TextView
    /**
     * Set by exportStatistics and cleared by onPageShown right after the notice is shown, so each
     * export produces one notice.
     */
    var hasPendingExport = false
    lateinit var titleView: TextView
    lateinit var cardRecyclerView: RecyclerView
    lateinit var dateView: TextView
    lateinit var nextMonthButton: ImageView
    lateinit var calendarView: HistoryCalendarView
    lateinit var previousMonthButton: ImageView
    lateinit var histogramRecyclerView: RecyclerView
    lateinit var scrollView: ScrollView
    @JvmField
    val histogramAdapter = HistogramAdapter(
        arrayListOf()
    )
    /**
     * Starts from a fixed-size list of four null pairs; asList wraps the array, so the list cannot
     * grow or shrink.
     */
    @JvmField
    val cardInfoAdapter =
        CardInfoAdapter(
            arrayOfNulls<Pair<String, String>>(4).asList()
        )

    override val layoutRes: Int
        get() = R.layout.fragment_calendar

    /**
     * Private and renamed on the JVM side; it only returns the CalendarViewModel class.
     */
    @get:JvmName("calendarViewModelClass")
    private val viewModelClass: Class<CalendarViewModel>
        get() = CalendarViewModel::class.java

    /**
     * requireView throws if the view does not exist yet, so this must run after the layout is
     * inflated.
     */
    override fun initViews() {
        val r = requireView()
        cardView = r.findViewById(2131361938)
        tipView = r.findViewById(2131362804)
        titleView = r.findViewById(2131362853)
        cardRecyclerView = r.findViewById(2131362064)
        dateView = r.findViewById(2131363042)
        nextMonthButton = r.findViewById(2131362015)
        calendarView = r.findViewById(2131362053)
        previousMonthButton = r.findViewById(2131362021)
        histogramRecyclerView = r.findViewById(2131362710)
        scrollView = r.findViewById(2131362759)
        val context = requireContext()
        IapManager.decode("", "")
        AppInitializer.init(context)
        ConfigLoader.load(context)

        // The card row scrolls horizontally: j1 sets the orientation and i adds the spacing
        // decoration.
        cardRecyclerView.run {
            layoutManager = LinearLayoutManager(requireActivity()).apply {
                j1(
                    LinearLayoutManager.HORIZONTAL
                )
            }
            i(
                SpaceItemDecoration(
                    requireActivity(),
                    12,
                    4
                )
            )
            adapter = cardInfoAdapter
        }

        // The header shows today's date as formatted by DateUtils; refreshView sets it again the
        // same way.
        dateView.text =
            DateUtils.formatDate(System.currentTimeMillis())

        nextMonthButton.setOnClickListener(
            ActionClickHandler(this, 10)
        )

        previousMonthButton.setOnClickListener(
            MultiActionClickListener(this, 15)
        )

        // Week labels use a font loaded from a resource, and selecting a day calls back through a
        // CalendarSelectListener bound to this fragment.
        calendarView.run {
            setWeekTypeface(
                FontUtil.loadFont(
                    2131296259,
                    requireActivity()
                )
            )
            setOnCalendarSelectListener(
                CalendarSelectListener(this@CalendarFragment)
            )
        }

        histogramRecyclerView.run {
            layoutManager = HistogramLayoutManager(requireActivity())
            adapter = histogramAdapter
        }

        // The tip starts invisible, but its click listener is attached now, so it responds as soon
        // as it is made visible.
        tipView.run {
            this.visibility = View.INVISIBLE
            setOnClickListener(
                SwitchClickListener(this@CalendarFragment, 13)
            )
        }

        // History and stats are requested only after every view and listener is set up.
        viewModel.loadHistory()
        viewModel.loadStats()

        // The lazily created cached ad is loaded with the activity; onResume later releases it,
        // and onPageShown may detach its view.
        ActivityAdSlot.cachedAdLazy.value.load(
            requireActivity(),
            LazySourceProvider(this, 6)
        )
    }

    /**
     * Each observer uses this fragment as its lifecycle owner, so LiveData delivers only while the
     * fragment is active and removes the observer once it is destroyed.
     */
    override fun observeViewModel() {
        viewModel.run {
            historyLiveData.observe(
                this@CalendarFragment,
                LiveDataUpdateObserver(this@CalendarFragment, 5)
            )
            dateLiveData.observe(
                this@CalendarFragment,
                LiveDataObserverDispatcher(this@CalendarFragment, 4)
            )
            statsLiveData.observe(
                this@CalendarFragment,
                LiveDataListDispatcher(this@CalendarFragment, 4)
            )
        }
    }

    /**
     * Moves the calendar to today and reloads both data sets, which keeps the screen correct if
     * the date changed while the fragment stayed alive.
     */
    fun refreshView() {
        calendarView.updateCurrentDate()
        dateView.text =
            DateUtils.formatDate(System.currentTimeMillis())
        viewModel.loadHistory()
        viewModel.loadStats()
    }

    /** A tapped day is announced, as the habit detail calendar does, for the Today page to show. */
    fun onCalendarSelected(calendar: Calendar) {
        AnalyticsHub.getInstance().post(IapManager.decodeString("", ""), calendar)
    }

    /**
     * context is null when the fragment is not attached, so the app context is used instead; the
     * three view model values are logged as strings.
     */
    fun exportStatistics() {
        EventLogger.logEvent(
            context ?: AppUtils.getAppContext(),
            EventLogger.EventType.CALENDAR_STATS,
            viewModel.eventParam1.toString(),
            viewModel.eventParam2.toString(),
            viewModel.eventParam3.toString()
        )
        hasPendingExport = true
    }

    override fun onResume() {
        super.onResume()
        ActivityAdSlot.cachedAdLazy.value.release(
            requireActivity()
        )
    }

    /**
     * Builds one calendar mark per DayCompletion, then sets which months can be browsed. The code
     * takes the first entry as the earliest date and the last entry as the latest, so the list
     * must be in ascending date order.
     */
    fun updateHistoryCalendar(list: List<DayCompletion>) {
        val calendarMap = HashMap<String, Calendar>()
        for (day in list) {
            val year = DateUtils.getYear(day.date)
            val month = DateUtils.getMonth(day.date)
            val dayOfMonth = DateUtils.getDayOfMonth(day.date)
            val calendarInfo = Calendar()
            calendarInfo.year = year
            calendarInfo.month = month
            calendarInfo.day = dayOfMonth
            val dayCompleted = day.finishedCount
            // For example, 4 or more done out of 4 calls markAllFinished. 3 of 4 gives 3 * 100 / 4
            // = 75, so the scheme is "75". 2 of 3 gives 66 because of integer division. No
            // finished habits, or nothing scheduled, clears both the scheme and its text.
            if (dayCompleted > 0) {
                val scheduled = day.scheduledCount
                if (scheduled > 0) {
                    if (dayCompleted >= scheduled) {
                        calendarInfo.markAllFinished()
                    } else {
                        calendarInfo.setScheme((dayCompleted * 100 / scheduled).toString())
                    }
                } else {
                    calendarInfo.scheme = null
                    calendarInfo.schemeText = ""
                }
            } else {
                calendarInfo.scheme = null
                calendarInfo.schemeText = ""
            }
            // The map is keyed by the Calendar's string form, so if two entries describe the same
            // day, only the later one stays in the map.
            calendarMap[calendarInfo.toString()] = calendarInfo
        }

        // The range ends at the later of now and the last history date; when all history lies in
        // the past, it stays at now.
        var currentTimeMillis = System.currentTimeMillis()
        calendarView.setSchemeDate(calendarMap)
        if (!list.isEmpty()) {
            currentTimeMillis = Math.max(list.last().date, currentTimeMillis)
        }
        // If history reaches back before the end month, the range runs from the first entry's
        // month to the end month and the back button is shown. Otherwise only the end month can be
        // viewed and both buttons are hidden.
        if (!list.isEmpty() && list.first().date < DateUtils.getMonthStart(currentTimeMillis)) {
            previousMonthButton.visibility = View.VISIBLE
            nextMonthButton.visibility =
                if (list.last().date > DateUtils.getMonthEnd(currentTimeMillis)) View.VISIBLE else View.INVISIBLE
            calendarView.setRange(
                DateUtils.getYear(list.first().date),
                DateUtils.getMonth(list.first().date),
                DateUtils.getYear(currentTimeMillis),
                DateUtils.getMonth(currentTimeMillis)
            )
        } else {
            previousMonthButton.visibility = View.INVISIBLE
            nextMonthButton.visibility = View.INVISIBLE
            calendarView.setRange(
                DateUtils.getYear(currentTimeMillis),
                DateUtils.getMonth(currentTimeMillis),
                DateUtils.getYear(currentTimeMillis),
                DateUtils.getMonth(currentTimeMillis)
            )
        }
        // The listener is given this exact list and end time; the next update replaces it with
        // fresh values.
        calendarView.setOnMonthChangeListener(
            CalendarMonthChangeListener(this, list, currentTimeMillis)
        )
        // The calendar scrolls to the current date only after its range is set, and the week start
        // is read from settings on every update.
        calendarView.scrollToCurrent()
        calendarView.setWeekStart(
            SettingsHolder.settings.weekStart()
        )
    }

    /**
     * Runs when the page becomes visible. It detaches the ad if ads are removed, shows the export
     * notice for 2000 ms if one is pending, and logs an item selection.
     */
    override fun onPageShown() {
        if (AdHelper.isAdRemoved()) {
            // Ads are off: detach the cached ad view from its container
            val adView = ActivityAdSlot.cachedAdLazy.value.adView
            if (adView != null) {
                (adView.parent as? ViewGroup)?.removeAllViews()
            }
        }
        if (hasPendingExport) {
            Pudding.create(
                requireActivity(),
                DetailTitleAction(3)
            )
                .show(2000L)
            hasPendingExport = false
        }
        val event = IapManager.decode("", "")
        val activity = requireActivity()
        Logger.log("event = $event - ")
        IapManager.logItemSelection(
            activity,
            event,
            ""
        )
    }

    /**
     * Any of the four matched names reloads history and stats; every other event name is ignored.
     */
    override fun onEvent(event: String, vararg args: Any?) {
        when (event) {
            IapManager.decode("", ""),
            IapManager.decode("", ""),
            IapManager.decode("", ""),
            IapManager.decode("", "") -> {
                viewModel.loadHistory()
                viewModel.loadStats()
            }
        }
    }

    /**
     * Returns four names built with the same decode calls as the branch in onEvent.
     */
    override fun eventNames(): Array<String> {
        return arrayOf(
            IapManager.decode("", ""),
            IapManager.decode("", ""),
            IapManager.decode("", ""),
            IapManager.decode("", "")
        )
    }
}

/**
 * Sets the orientation of a LinearLayoutManager; it is used here to make the card row horizontal.
 */
private fun LinearLayoutManager.j1(orientation: Int) {
    this.orientation = orientation
}

/**
 * Adds one item decoration; each call adds another, so calling it twice stacks the spacing.
 */
private fun RecyclerView.i(decoration: RecyclerView.ItemDecoration) = addItemDecoration(decoration)
