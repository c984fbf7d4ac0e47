/*
 * Drives the Today screen: it binds the header, category tabs, calendar footer and habit list,
 * observes the TodayViewModel's LiveData, and turns row taps into view-model updates. The habit
 * actions (finish all, add reps, undo and timer) edit the result of item.copyItem() and pass it to
 * the view model with a coroutine callback. List refreshes run GroupedHabitsLoadTask off the main
 * thread and come back through DiffUpdateTask, which pads the list with addEmptyPlaceholder before
 * diffing it into todayAdapter. bindViews must run before initViews and bindData, because both use
 * the lateinit views it fills. Creating a habit may go through HabitLimitCheckTask and
 * StartHabitCreateTask first, and the guide pages come from createTooltipBuilder with
 * TodayTooltipHolder.
 */
package habittracker.todolist.tickit.daily.planner.feature.main



import core.AppKit
import app.session.IapManager
import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import app.base.BaseFragment
import com.cytevex.widget.calendarview.CalendarView
import com.zcy.pudding.Pudding
import app.crashreport.DateUtils
import prefs.CounterPrefs
import app.debug.DebugPrefs
import util.DensityUtil as DisplayUtils
import repository.HabitRepository
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.feature.create.HabitCreateActivity
import habittracker.todolist.tickit.daily.planner.feature.create.NotePopup
import habittracker.todolist.tickit.daily.planner.feature.timer.TimerActivity
import habittracker.todolist.tickit.daily.planner.feature.today.TodayAdapter
import app.support.StringUtils as DateFormatter
import app.support.NegativeHabitRecordInserter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.locale.Languages
import logging.Logger
import app.callbacks.ActionRunnable as GuideRunnable
import app.callbacks.CategoryTabAdapter
import app.callbacks.ScreenActionHandler as DayExpandClickListener
import app.callbacks.ClickDispatcher as EmptyAddClickListener
import app.callbacks.FragmentPageRunnable
import app.callbacks.DeferredTask as ToolbarConfigurer
import app.callbacks.LazyViewProvider as EmptyViewFactory
import app.callbacks.ListSupplier as ContainerHelperFactory
import app.callbacks.LiveDataObserver as GroupedHabitsObserver
import app.callbacks.LiveDataObserver2 as CategoryObserver
import app.callbacks.LiveDataUpdateObserver
import app.callbacks.OptionSupplier as TodayDefaultsFactory
import app.callbacks.DefaultTodayDelegate as MainViewModel
import app.callbacks.MedalResRefresher
import app.callbacks.MultiTypeHandler
import app.callbacks.OnFinishAllClickCoroutine
import app.callbacks.OnFinishRepCoroutine
import app.callbacks.OnUndoCoroutine
import app.callbacks.DetailTitleAction as PuddingConfigs
import app.callbacks.RoundedBorderDecorator
import app.callbacks.TodayClickListener
import app.callbacks.ViewUpdateObserver
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import periods.DayPeriods
import remote.RemoteFlags
import habit.rules.HabitRules
import app.settings.AppSettings
import app.settings.AppSettings as GuidePrefs
import app.settings.AppSettings as UserSettings
import setup.ComponentInitializer
import startup.ModuleInitializer
import todaydata.GroupedHabitsLoadTask
import todaydata.HabitListEntryDiff
import app.today.HabitItem
import todaydata.HabitLimitCheckTask
import app.today.HabitListEntry
import todaydata.ListFooterEntry
import app.today.TodayViewModel
import todaydata.UndoRecordTask
import com.chad.library.adapter.base.BaseQuickAdapter
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighlightOptions
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.math.max

class TodayFragment : BaseFragment<TodayViewModel>() {

    // ======== Views ========
    lateinit var headerView: View
    lateinit var contentLayout: View
    lateinit var recyclerView: RecyclerView
    lateinit var magicIndicator: MagicIndicator
    lateinit var ivDayExpand: ImageView
    lateinit var vFooterDate: LinearLayout
    lateinit var calendarView: CalendarView
    lateinit var tvDate: TextView
    lateinit var tvSubTitle: TextView
    lateinit var ivArrow: ImageView
    lateinit var adLayout: FrameLayout
    lateinit var clHeader: ConstraintLayout
    lateinit var tv_title: TextView
    lateinit var vFooter: ConstraintLayout

    // ======== State ========
    var calendarGuide: Controller? = null
    /**
     * Set by StartHabitCreateTask when it shows the habit-limit dialog; onDestroyView cancels it
     * so the dialog is not left over a view that is gone.
     */
    var dialog: Dialog? = null
    var selectedTab = 0
    var habitGuide: Controller? = null

    @JvmField
    var notePopup: NotePopup? = null

    lateinit var mainViewModel: MainViewModel
    var dayNavigatorView: CommonNavigator? = null
    var selectedCalendar: com.cytevex.widget.calendarview.Calendar? = null

    /**
     * Starts with an empty list, and rows are pushed later, for example by DiffUpdateTask through
     * setDiffNewData. The same instance is exposed to Java as adapter.
     */
    val todayAdapter: TodayAdapter = TodayAdapter(ArrayList())

    var guideStep = 3

    /**
     * These three values are created on first read from supplier objects, through the private lazy
     * overloads at the end of this file. emptyView is first read in initViews, when it is set on
     * the adapter.
     */
    val emptyView: View by lazy(EmptyViewFactory(this, 1))
    val fragmentContainerHelper: FragmentContainerHelper by lazy(ContainerHelperFactory(0))
    val todayDefaults by lazy(TodayDefaultsFactory(0))
    fun getIndicatorHelper(): FragmentContainerHelper = fragmentContainerHelper

    /** The list adapter, for the Java callbacks. */
    @JvmField
    val adapter: TodayAdapter = todayAdapter

    /** The copy of the habit setting popup that the setting guide shows over the list. */
    lateinit var adContainer: View

    /** The setting guide on screen, removed when its highlight is tapped. */
    @JvmField
    var attachedPopup: Controller? = null

    /** The same copy of the habit setting popup, as the setting guide places it. */
    lateinit var popupPreview: View

    /** The highlighted row of that copy, its done mark and its time. */
    lateinit var previewLayout: ConstraintLayout
    lateinit var previewMark: View
    lateinit var previewTime: TextView

    /**
     * Aliases for Java callers that forward straight to the handlers below; the position reaches
     * onCheckClick but is not used there.
     */
    fun onCompleteClick(position: Int, item: HabitItem) = onCheckClick(position, item)

    fun onIncrementClick(value: Int, item: HabitItem) = onFinishRepClick(value, item)

    fun completeHabit(item: HabitItem) = onFinishAllClick(item)

    fun updateRecord(item: HabitItem) = onUndoClick(item)

    /**
     * Does not reload the list: it forwards to updateStatusBar, which at most posts the guide
     * runnable.
     */
    fun scheduleReload() = updateStatusBar()

    /** The day picked in the calendar. */
    var calendarListener: com.cytevex.widget.calendarview.Calendar?
        get() = selectedCalendar
        set(value) { selectedCalendar = value }

    /** The date shown above the calendar. */
    val dateLabel: TextView get() = tvDate

    /** The day picked before, null until the first pick. */
    val calendarState: com.cytevex.widget.calendarview.Calendar? get() = selectedCalendar

    fun setEntries(list: MutableList<HabitListEntry>) = addEmptyPlaceholder(list)

    /** The bar that jumps back to today. */
    val jumpToTodayBar: LinearLayout get() = vFooterDate
    /**
     * Each read wraps todayDefaults in a new, already initialised Lazy, so reading this property
     * forces todayDefaults to be built.
     */
    val dayDelegate: Lazy<Any?> get() = lazyOf(todayDefaults)

    override val layoutRes: Int get() = R.layout.fragment_today

    @get:JvmName("todayViewModelClass")
    private val viewModelClass: Class<TodayViewModel>
        get() = TodayViewModel::class.java

    companion object {
        const val INITIAL_PAGE = 0
    }

    override val requiredPermissions: Array<String>
        get() = arrayOf(
            AppKit.decode("", ""),
            AppKit.decode("", ""),
            AppKit.decode("", ""),
            AppKit.decode("", "")
        )

    override fun bindViews() {
        super.bindViews()
        val context = requireContext()
        ModuleInitializer.init(context)
        ComponentInitializer.init(context)

        // Set toolbar title
        val title = requireActivity().getString(R.string.text_menu_today).uppercase(Languages.currentLocale)
        toolbar?.title = title

        val root = rootView
        headerView = root.findViewById(R.id.header_view)
        contentLayout = root.findViewById(R.id.content_layout)
        recyclerView = root.findViewById(R.id.rv_list)
        magicIndicator = root.findViewById(R.id.magic_indicator)
        ivDayExpand = root.findViewById(R.id.iv_day_expand)
        vFooterDate = root.findViewById(R.id.v_footer_date)
        calendarView = root.findViewById(R.id.calendarView)
        tvDate = root.findViewById(R.id.tv_date)
        tvSubTitle = root.findViewById(R.id.tv_sub_title)
        ivArrow = root.findViewById(R.id.iv_arrow)
        adLayout = root.findViewById(R.id.adLayout)
        clHeader = root.findViewById(R.id.clHeader)
        tv_title = root.findViewById(R.id.tv_title)
        vFooter = root.findViewById(R.id.vFooter)
        popupPreview = root.findViewById(R.id.popup_preview)
        // adContainer and popupPreview name the same view, so a change made through either one
        // shows on the popup copy that the setting guide uses.
        adContainer = popupPreview
        previewLayout = root.findViewById(R.id.preview_layout)
        previewMark = root.findViewById(R.id.preview_mark)
        previewTime = root.findViewById(R.id.preview_time)

        AppUtils.fitStatusBar(headerView, true)
    }

    /**
     * Runs after bindViews, whose lateinit views it uses. The shared MainViewModel is scoped to
     * the host activity, and the cast requires the fragment to sit in MainActivity.
     */
    override fun initViews() {
        val activity = requireActivity() as MainActivity
        mainViewModel = ViewModelProvider(activity).get(MainViewModel::class.java)
        // Every initialisation puts the selected date back on the current moment, so the list and
        // the summary start on today.
        viewModel.selectedDate = System.currentTimeMillis()

        // Setup RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        todayAdapter.setEmptyView(emptyView)
        // The empty view stays off until addEmptyPlaceholder turns it on, so no empty message
        // appears before the first list arrives.
        todayAdapter.isUseEmpty(false)
        recyclerView.adapter = todayAdapter
        todayAdapter.bindToRecyclerView(recyclerView)
        todayAdapter.listener = this
        todayAdapter.openLoadAnimation(1)
        todayAdapter.contentView = contentLayout

        emptyView.findViewById<View>(R.id.iv_first).setOnClickListener(EmptyAddClickListener(this, 0))

        // Post after layout
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                try {
                    updateStatusBar()
                    recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                } catch (e: Exception) {
                    // Errors are ignored; the listener is removed in any case.
                } finally {
                    recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })

        // Setup day navigator
        val dayNav = CommonNavigator(requireActivity())
        dayNavigatorView = dayNav
        // Both sides use the right-padding dimension, so the tab strip gets equal insets at its
        // two ends.
        dayNav.setRightPadding(resources.getDimensionPixelSize(R.dimen.magic_indicator_padding_right))
        dayNavigatorView?.setLeftPadding(resources.getDimensionPixelSize(R.dimen.magic_indicator_padding_right))
        dayNavigatorView?.setAdapter(CategoryTabAdapter(this))
        magicIndicator.navigator = dayNavigatorView

        fragmentContainerHelper.attachMagicIndicator(magicIndicator)
        // Opens on the tab for the current period of the day, as given by
        // DayPeriods.periodIndexOf, rather than on INITIAL_PAGE.
        val todayIndex = DayPeriods.periodIndexOf(System.currentTimeMillis())
        fragmentContainerHelper.handlePageSelected(todayIndex)

        // Calendar toggle button
        DateUtils.setOnSingleClick(ivDayExpand, DayExpandClickListener(this, 2))

        // Footer click
        vFooterDate.setOnClickListener(TodayClickListener(this, 0))

        // Posted so ToolbarConfigurer runs on a later main-thread pass, after initViews has
        // finished wiring the indicator.
        magicIndicator.post(ToolbarConfigurer(this, 0))
    }

    override fun bindData() {
        // All four observers use the fragment as lifecycle owner. Each one receives the latest
        // value already held when it is bound, and updates stop once the fragment is destroyed.
        viewModel.groupedHabitsData.observe(this, GroupedHabitsObserver(this, 0))
        viewModel.selectedCategory.observe(this, CategoryObserver(this, 0))
        viewModel.schemeMapData.observe(this, ViewUpdateObserver(this, 0))
        viewModel.habitsData.observe(this, LiveDataUpdateObserver(this, 0))
    }

    /**
     * Prepares a category list before it reaches the adapter, changing the list in place after it
     * enables the empty view. With no HabitItem, the list is cleared, footer included, so the
     * adapter shows the empty view. With at least one HabitItem, one ListFooterEntry is appended
     * unless one is already there, so a second call adds no second footer. Example: [habit, habit]
     * becomes [habit, habit, footer], and [footer] becomes [].
     */
    fun addEmptyPlaceholder(list: MutableList<HabitListEntry>) {
        todayAdapter.isUseEmpty(true)

        val itemCount = list.count { it is HabitItem }
        if (itemCount <= 0) {
            list.clear()
            // The no-results text replaces the empty view's message only when the view model has
            // valid habits and none of them is in this list; otherwise the text is left as it is.
            if (viewModel.validHabits.isNotEmpty()) {
                emptyView.findViewById<TextView>(R.id.tv_message).setText(R.string.msg_today_no_results)
            }
        } else {
            val footerCount = list.count { it is ListFooterEntry }
            if (footerCount <= 0) {
                list.add(ListFooterEntry())
            }
        }
    }

    /**
     * Shows the message as a Pudding banner for 2000 ms when the fragment's view is attached to a
     * window. When it is not, nothing is shown now, and the id goes to a FragmentPageRunnable
     * posted 200 ms later on the main thread.
     */
    fun showToastMessage(messageResId: Int) {
        if (view?.windowToken != null) {
            Pudding.create(requireActivity()) { app.callbacks.ToolbarConfigurer(messageResId).invoke(this) }.show(2000L)
        } else {
            Handler(Looper.getMainLooper()).postDelayed(FragmentPageRunnable(this, messageResId), 200L)
        }
    }

    /**
     * The limit check runs only when DebugPrefs.disableHabitLimit is off, both remote flags are
     * enabled and CounterPrefs reports no unlock. In that case HabitLimitCheckTask runs on the IO
     * dispatcher and StartHabitCreateTask decides afterwards. In every other case the create
     * screen opens at once for the start of the selected day.
     */
    fun startHabitCreateActivity() {
        if (!DebugPrefs.disableHabitLimit) {
            if (RemoteFlags.isEnabled(AppKit.decode("", ""))
                && RemoteFlags.isEnabled(AppKit.decode("", "")) && !CounterPrefs.isUnlocked()
            ) {
                val model = viewModel
                model.viewModelScope.launch(
                    Dispatchers.IO,
                    block = HabitLimitCheckTask(model, StartHabitCreateTask(this), null)
                )
                // Returning here stops the direct start below from also opening the create screen
                // while the check is still pending.
                return
            }
        }
        val activity = requireActivity()
        val cls = HabitCreateActivity::class.java
        val key = AppKit.decode("", "")
        val value = DateUtils.startOfDay(viewModel.selectedDate)
        AppUtils.startActivity(activity, cls, *arrayOf(Pair(key, value)))
    }

    @JvmOverloads
    fun createTooltipBuilder(
        anchorView: View,
        titleRes: Int,
        title: String,
        textProgress: Float = 18f,
        textTint: Float = 10f,
        arrowType: Int = 1
    ): GuidePage {
        // 12.5 dp converted to pixels and passed as the holder's last constructor argument, which
        // the holder hands on to RelativeGuide.
        val padding = DisplayUtils.dpToPx(AppUtils.appContext(), 12.5f)
        val holder = TodayTooltipHolder(title, this, titleRes, arrowType, padding)

        val options = HighlightOptions()
        options.onClickListener = TodayClickListener(this, 1)
        options.onHighlightDrewListener = RoundedBorderDecorator(this, textProgress)
        options.relativeGuide = holder

        val builder = GuidePage()
        builder.addHighLightWithOptions(
            anchorView,
            DisplayUtils.dpToPx(AppUtils.appContext(), textProgress),
            DisplayUtils.dpToPx(AppUtils.appContext(), textTint),
            options
        )
        val clickIds = IntArray(0)
        builder.layoutResId = R.layout.util_view_tips_5
        // With an empty id array, no view in the tip layout is registered to dismiss the page; the
        // everywhere-cancel flag below still lets any tap close it.
        builder.clickToDismissIds = clickIds
        builder.onLayoutInflatedListener = MultiTypeHandler(0)
        builder.everywhereCancelable = true
        builder.backgroundColor = requireActivity().resources.getColor(R.color.color_sheet_btn_negative)
        return builder
    }

    /**
     * Chooses the subtitle by comparing the start of the selected day with the start of today.
     * Today shows the formatted day, past days show a completion percentage or a no-plan message,
     * and future days show the date.
     */
    fun updateSummaryText() {
        if (DateUtils.startOfDay(viewModel.selectedDate) == DateUtils.startOfDay(System.currentTimeMillis())) {
            tvSubTitle.text = (DateUtils.formatDay(viewModel.selectedDate)).replaceFirstChar { it.titlecase() }
        } else if (DateUtils.startOfDay(viewModel.selectedDate) < DateUtils.startOfDay(System.currentTimeMillis())) {
            if (viewModel.validHabits.isNotEmpty()) {
                val habits = HabitRepository.habitsOfDay(viewModel.validHabits, viewModel.selectedDate)
                val total = habits.size
                // Integer division rounds down: 2 of 3 completed gives 200 / 3 = 66, shown as 66%.
                // A day with no habits gives 0, so nothing is divided by zero.
                val percent = if (total == 0) {
                    0
                } else {
                    val completed = habits.count { HabitRules.isCompleted(it.record.status) }
                    completed * 100 / total
                }
                val text = getString(R.string.text_completion_percent_label, "$percent%")
                tvSubTitle.text = (text).replaceFirstChar { it.titlecase() }
            } else {
                tvSubTitle.text = getString(R.string.msg_today_no_planned)
            }
        } else {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = viewModel.selectedDate
            val time = calendar.time
            // The pattern comes from IapManager.decodeString and is applied with
            // Languages.currentLocale; replaceFirstChar capitalises only the first letter.
            tvSubTitle.text = (SimpleDateFormat(IapManager.decodeString("", ""), Languages.currentLocale).format(time)).replaceFirstChar { it.titlecase() }
        }
    }

    /**
     * Reloads the current list off the main thread by running GroupedHabitsLoadTask on the IO
     * dispatcher for the selected date. DiffUpdateTask then takes the entry for the selected
     * category from the resulting map, treats a missing entry as an empty list, runs
     * addEmptyPlaceholder and diffs the list into todayAdapter.
     */
    fun diffUpdateRecyclerData() {
        val model = viewModel
        val activity = requireActivity()
        val date = viewModel.selectedDate
        model.viewModelScope.launch(
            Dispatchers.IO,
            block = GroupedHabitsLoadTask(model, activity, date, DiffUpdateTask(this), null)
        )
    }

    /**
     * Schedules GuideRunnable 300 ms later on the main thread. It skips this only when the guide
     * is marked shown, the guide version is non-zero and DebugPrefs does not force the guide, all
     * three together.
     */
    fun updateStatusBar() {
        if (GuidePrefs.guideShown && GuidePrefs.guideVersion() != 0 && !DebugPrefs.forceShowGuide()) {
            return
        }
        Handler(Looper.getMainLooper()).postDelayed(GuideRunnable(this, 0), 300L)
    }

    /**
     * Shows the jump-to-today footer only when the selected day differs from today. The arrow
     * stays at 0 degrees for past days and turns 180 degrees for future days.
     */
    fun updateCalendarArrow() {
        val todayStart = DateUtils.startOfDay(System.currentTimeMillis())
        if (DateUtils.startOfDay(viewModel.selectedDate) != todayStart) {
            if (DateUtils.startOfDay(viewModel.selectedDate) < todayStart) {
                ivArrow.rotation = 0f
            } else {
                ivArrow.rotation = 180f
            }
            // The animation plays only on the change from GONE to VISIBLE, so moving between two
            // days other than today does not replay it.
            val wasHidden = vFooterDate.visibility == View.GONE
            vFooterDate.visibility = View.VISIBLE
            if (wasHidden) {
                vFooterDate.startAnimation(AnimationUtils.loadAnimation(requireActivity(), 2130772015))
            }
        } else {
            vFooterDate.visibility = View.GONE
        }
    }

    /**
     * A row tick always completes the habit in full by delegating to onFinishAllClick.
     */
    fun onCheckClick(position: Int, item: HabitItem) {
        onFinishAllClick(item)
    }

    /**
     * Adds value to the record's progress on the copyItem result and stores the target and the
     * amount added. It then asks the view model for status 1 once progress reaches the target, and
     * for status 0 otherwise, with OnFinishRepCoroutine as callback. Example: progress 3, target 5
     * and value 2 give 5 >= 5 and status 1, while value 1 gives 4 and status 0.
     */
    fun onFinishRepClick(value: Int, item: HabitItem) {
        val model = viewModel
        val copy = item.copyItem()
        val callback = OnFinishRepCoroutine(this, null)
        val info = copy.info
        val record = info.record
        record.progressValue = record.progressValue + value.toFloat()
        val target = info.target
        record.targetValue = target
        record.lastAddValue = value.toFloat()
        if (record.progressValue >= target) {
            model.updateStatus(copy, 1, callback)
        } else {
            model.updateStatus(copy, 0, callback)
        }
    }

    /**
     * Sends the habit's name, target, progress, ids and list position to TimerActivity under
     * request code 102, which onActivityResult matches. The target and progress are cut to Int.
     */
    fun onTimerClick(position: Int, item: HabitItem) {
        val intent = Intent(requireActivity(), TimerActivity::class.java)
        val info = item.info
        intent.putExtra(AppKit.decode("", ""), info.name)
        intent.putExtra(AppKit.decode("", ""), info.target.toInt())
        intent.putExtra(AppKit.decode("", ""), info.record.progressValue.toInt())
        intent.putExtra(AppKit.decode("", ""), info.record.habitId)
        intent.putExtra(AppKit.decode("", ""), info.id)
        intent.putExtra(AppKit.decode("", ""), position)
        if (info.record.id == null) {
            // The record has to be saved before the timer can open it
            viewModel.updateProgress(item, 0) {
                startActivityForResult(intent, 102, null)
            }
        } else {
            startActivityForResult(intent, 102, null)
        }
    }

    /**
     * Runs UndoRecordTask on the IO dispatcher with the copyItem result, the view model and
     * OnUndoCoroutine as callback.
     */
    fun onUndoClick(item: HabitItem) {
        val model = viewModel
        val copy = item.copyItem()
        val callback = OnUndoCoroutine(this, null)
        model.viewModelScope.launch(Dispatchers.IO, block = UndoRecordTask(copy, model, callback, null))
    }

    /**
     * Marks the habit fully done, whatever the previous progress: progress and targetValue are
     * both set to the target and lastAddValue to 0 before asking for status 1.
     */
    fun onFinishAllClick(item: HabitItem) {
        val model = viewModel
        val copy = item.copyItem()
        val callback = OnFinishAllClickCoroutine(this, null)
        val info = copy.info
        val record = info.record
        val target = info.target
        record.progressValue = target
        record.targetValue = target
        record.lastAddValue = 0f
        model.updateStatus(copy, 1, callback)
    }

    /**
     * Handles the timer's result only for request 102 with Activity.RESULT_OK (-1) and extras
     * present. Progress is only ever raised: with a stored progress of 10, a returned 15 is saved
     * but a returned 8 is not, though both show the banner. Any position of 0 or more is redrawn
     * and the list reloaded, even when the returned progress is 0.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 102 && resultCode == -1 && data != null) {
            val position = data.getIntExtra(AppKit.decode("", ""), -1)
            val progress = data.getIntExtra(AppKit.decode("", ""), 0)
            if (position >= 0 && progress > 0) {
                // The position from the extras may now point at another kind of entry, such as the
                // footer; as? gives null for it and the update is skipped.
                val item = todayAdapter.getItem(position) as? HabitItem
                if (item != null) {
                    if (item.info.record.progressValue < progress) {
                        viewModel.updateProgress(item, progress, null)
                    }
                    Pudding.create(requireActivity()) { PuddingConfigs(1).invoke(this) }.show(2000L)
                }
            }
            if (position >= 0) {
                todayAdapter.notifyItemChanged(position)
                diffUpdateRecyclerData()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dialog?.cancel()
    }

    // ========================================================================
    // Events
    // ========================================================================

    override fun onEventReceived(event: String, vararg args: Any?) {
        // Each branch compares event with a name from AppKit.decode, and an event that matches
        // none of them is ignored.
        when (event) {
            AppKit.decode("", "") -> {
                // For this event, args[0] chooses a toast message resource. Missing args, or an
                // args[0] that is not a String, skip the toast, but the three reloads below still
                // run.
                if (args.isNotEmpty()) {
                    val type = args[0]
                    if (type is String) {
                        val stringId = when (type) {
                            AppKit.decode("", "") -> 2131887079
                            AppKit.decode("", "") -> 2131887081
                            // This type and the last one also move the category tabs to args[1]
                            // when it differs from the selected category; without a second
                            // argument the tab stays where it is.
                            AppKit.decode("", "") -> {
                                if (args.size > 1) {
                                    val index = args[1] as Int
                                    if (viewModel.selectedCategory.value != index) {
                                        fragmentContainerHelper.handlePageSelected(index)
                                    }
                                }
                                2131887080
                            }
                            AppKit.decode("", "") -> 2131887082
                            AppKit.decode("", "") -> 2131887083
                            AppKit.decode("", "") -> {
                                if (args.size > 1) {
                                    val index = args[1] as Int
                                    if (viewModel.selectedCategory.value != index) {
                                        fragmentContainerHelper.handlePageSelected(index)
                                    }
                                }
                                if (args.size > 2) {
                                    // The last type needs a third argument: 2 picks one message
                                    // and any other Int picks the other. Without a third argument,
                                    // stringId is 0 and no toast is shown.
                                    if (args[2] as Int == 2) 2131887088 else 2131887087
                                } else {
                                    0
                                }
                            }
                            else -> 0
                        }
                        if (stringId > 0) showToastMessage(stringId)
                    }
                }
                // Reloads groups, schemes and habits for the selected date after any event of this
                // kind.
                viewModel.loadGroups(viewModel.selectedDate, requireActivity())
                viewModel.loadSchemes()
                viewModel.loadHabits(viewModel.selectedDate, false)
            }
            AppKit.decode("", "") -> {
                // Runs NegativeHabitRecordInserter on GlobalScope, which is not tied to this
                // fragment and keeps running if the screen goes away. It then resets the
                // calendar's week start and reloads as above.
                GlobalScope.launch(Dispatchers.IO) { NegativeHabitRecordInserter().insertNegativeHabitRecordOnLaunch() }
                calendarView.setWeekStart(UserSettings.weekStart())
                calendarView.scrollToCurrent()
                viewModel.loadGroups(viewModel.selectedDate, requireActivity())
                viewModel.loadSchemes()
                viewModel.loadHabits(viewModel.selectedDate, false)
            }
            // Moves the tabs back to the period of the day that holds now, unless that tab is
            // already selected.
            AppKit.decode("", "") -> {
                val todayIndex = DayPeriods.periodIndexOf(System.currentTimeMillis())
                if (viewModel.selectedCategory.value != todayIndex) {
                    fragmentContainerHelper.handlePageSelected(todayIndex)
                }
            }
            // Only the calendar is refreshed for this event; no data is reloaded.
            AppKit.decode("", "") -> {
                calendarView.setWeekStart(UserSettings.weekStart())
                calendarView.scrollToCurrent()
            }
        }
    }

    /**
     * Detects a day change since the last visible turn by comparing viewModel.currentDay with
     * today's start. A screen left open past midnight therefore refreshes its calendar, title,
     * footer arrow and habits once, then stores the new day.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        Logger.log(AppKit.decode("", ""))
        val todayStart = DateUtils.startOfDay(System.currentTimeMillis())
        if (todayStart != viewModel.currentDay) {
            calendarView.updateCurrentDate()
            tvDate.text = DateFormatter.formatTitle(viewModel.selectedDate, requireActivity())
            viewModel.currentDay = todayStart
            todayAdapter.notifyDataSetChanged()
            updateCalendarArrow()
            viewModel.loadHabits(viewModel.selectedDate, false)
            // MedalResRefresher runs 2000 ms later on the main thread, and only after a day
            // change.
            Handler(Looper.getMainLooper()).postDelayed(MedalResRefresher(), 2000L)
        }

        GlobalScope.launch(Dispatchers.IO) {
            // Counts the day of use, starting at 1 on the first-open day: a daysBetween of 0 gives
            // 1, 6 gives 7, and a negative span such as -3 gives -2, which max holds at 0.
            val days = max(DateUtils.daysBetween(AppSettings.firstOpenTime, System.currentTimeMillis()) + 1, 0)
            val event = AppKit.decode("", "")
            val value = "$days->${Languages.currentLocale}"
            // The screen may have been left by now.
            val activity = getActivity() ?: return@launch
            Logger.log("event = $event - $value")
            AppKit.logEvent(activity, event, value)
        }
    }
}

/** The Java suppliers of this screen's lazy values. */
@Suppress("UNCHECKED_CAST")
private fun <T> lazy(initializer: EmptyViewFactory): Lazy<T> = kotlin.lazy(initializer as () -> T)

/**
 * Same cast as above, for the container helper supplier. The TodayDefaultsFactory overload below
 * returns Lazy<Any?>, so todayDefaults is typed Any?.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> lazy(initializer: ContainerHelperFactory): Lazy<T> = kotlin.lazy(initializer as () -> T)

@Suppress("UNCHECKED_CAST")
private fun lazy(initializer: TodayDefaultsFactory): Lazy<Any?> = kotlin.lazy(initializer as () -> Any?)

/** The empty view holds these views. */
private fun View?.setOnClickListener(listener: View.OnClickListener) = this!!.setOnClickListener(listener)

private fun TextView?.setText(resId: Int) = this!!.setText(resId)
