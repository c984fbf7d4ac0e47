/*
 * Shows the view model's habits in one list built from two groups, and shows an empty layout when
 * both groups are empty. A tap on a habit opens either the edit screen or the detail screen, and
 * the add button opens the create screen or a warning. Either of the two subscribed events reloads
 * the habits. Each data update reports the habit count and sets showCountToast, so the next
 * onPageShown shows a toast once. The observer uses emptyLayout, which initViews assigns, so a
 * data update that arrives before initViews would hit an uninitialized lateinit.
 */
package app.habits.ui


import app.session.IapManager
import analytics.AnalyticsInitializer
import app.base.BaseFragment
import com.google.android.material.button.MaterialButton
import com.zcy.pudding.Pudding
import app.ui.DialogFactory
import events.EventHelper
import habitlist.HabitsAdapter
import habitlist.setOnItemClick
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.feature.create.HabitCreateActivity
import habittracker.todolist.tickit.daily.planner.feature.create.HabitEditActivity
import habittracker.todolist.tickit.daily.planner.feature.history.HabitDetailActivity
import habittracker.todolist.tickit.daily.planner.habitdata.model.Habit
import logging.Logger
import report.ReportHelper
import app.security.SignatureVerifier
import app.journey.viewmodel.ToolbarTitleAction
import app.util.AppUtils
import app.history.habitdetail.HabitsViewModel as HabitDetailViewModel
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class AllHabitsFragment : BaseFragment<HabitDetailViewModel>() {

    /** Coroutine body that opens the clicked habit, for the Java click handlers. */
    class HabitClickContinuation(
        val habit: Habit,
        val fragment: AllHabitsFragment,
        completion: Continuation<*>?,
    ) : (CoroutineScope, Continuation<Unit>) -> Any? {
        /**
         * Ignores both arguments, runs the click handler right away and returns Unit instead of
         * suspending.
         */
        override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
            fragment.onHabitClick(habit)
            return Unit
        }
    }


    /** Run on the main thread after the habit limit check: opens the create screen or tells of the limit. */
    class CreateHabitContinuation(
        private val fragment: AllHabitsFragment,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : suspend () -> Unit {
        /**
         * Delegates to the private onCreateClick, which launches its own coroutine.
         */
        override suspend fun invoke() = fragment.onCreateClick()
    }

    lateinit var habitsRecycler: RecyclerView
    lateinit var addButton: MaterialButton
    lateinit var emptyLayout: ConstraintLayout

    val adapter = HabitsAdapter().apply {
        habits.addAll(emptyList())
        otherHabits.addAll(emptyList())
    }
    /**
     * Set by showHabitCount and cleared by onPageShown once the toast is shown.
     */
    var showCountToast = false

    /** The list adapter and the empty view, for the Java observer of the habits. */
    @JvmField
    val habitAdapter: app.adapter.HabitAdapter = adapter

    /**
     * Assigned from emptyLayout in initViews, and null before that.
     */
    @JvmField
    var emptyView: android.view.View? = null

    override val eventNames: Array<String>
        get() = arrayOf(
            EventHelper.decode("", ""),
            EventHelper.decode("", ""),
        )

    /**
     * Both matching names lead to the same reload, and other names are ignored.
     */
    override fun onEvent(eventName: String, vararg args: Any?) {
        if (eventName == EventHelper.decode("", "")) {
            viewModel.loadHabits()
        } else if (eventName == EventHelper.decode("", "")) {
            viewModel.loadHabits()
        }
    }

    override fun getLayoutId() = R.layout.fragment_overall_stats

    override fun initViews() {
        habitsRecycler = requireView().findViewById(R.id.habitsRecycler)
        addButton = requireView().findViewById(R.id.addButton)
        emptyLayout = requireView().findViewById(R.id.emptyLayout)
        emptyView = emptyLayout

        val context = requireContext()
        AnalyticsInitializer.init(context)
        SignatureVerifier.verify(context)
        habitsRecycler.layoutManager = LinearLayoutManager(requireActivity())
        habitsRecycler.adapter = adapter

        // Taps go straight to onHabitClick and bypass HabitClickContinuation.
        adapter.setOnItemClick { habit ->
            onHabitClick(habit)
        }

        addButton.setOnClickListener {
            onCreateClick()
        }

        // 加载数据
        viewModel.loadHabits()
    }

    override fun observeViewModel() {
        viewModel.habitsData.observe(this) { count ->
            adapter.setHabits(count[viewModel.primaryKey].orEmpty(), count[viewModel.secondaryKey].orEmpty())
            // itemCount is read after setHabits, so it reflects the new data.
            emptyLayout.visibility = if (adapter.itemCount == 0) android.view.View.VISIBLE else android.view.View.GONE
            showHabitCount()
        }
    }

    override fun getViewModelClass() = HabitDetailViewModel::class.java

    /**
     * Reports the total of both groups as text, for example 3 + 2 gives "5", and falls back to the
     * app context once the fragment is detached.
     */
    fun showHabitCount() {
        ReportHelper.send(
            context ?: AppUtils.getAppContext(), ReportHelper.Type.HABIT_COUNT,
            (adapter.habits.size + adapter.otherHabits.size).toString()
        )
        showCountToast = true
    }

    override fun onPageShown() {
        if (this.showCountToast) {
            // The toast stays for 2000 ms, and clearing the flag keeps it from showing again until
            // the next data update.
            Pudding.create(requireActivity(), ToolbarTitleAction(1)).show(2000L)
            this.showCountToast = false
        }

        val event = EventHelper.decode("", "")
        val activity = requireActivity()
        Logger.log(
            "event = $event - "
        )

        // 记录页面查看事件
        EventHelper.logEvent(activity, event, "")
    }

    // 接口回调
    private fun onHabitClick(habit: Habit) {
        // The coroutine belongs to the view lifecycle, so it is cancelled when the view is
        // destroyed. The lookup itself runs in GlobalScope and is only awaited here.
        viewLifecycleOwner.lifecycleScope.launch {
            val info = GlobalScope.async {
                viewModel.getHabitInfo(habit.id)
            }.await()

            // habitType 2 opens the edit screen with the id and type. Any other type, and also a
            // null info, opens the detail screen with the id and name.
            if (info?.habitType == 2) {
                AppUtils.startActivityWithExtras(
                    requireActivity(), HabitEditActivity::class.java,
                    Pair(EventHelper.decode("", ""), habit.id),
                    Pair(EventHelper.decode("", ""), habit.type)
                )
            } else {
                // 打开习惯详情页
                AppUtils.startActivityWithExtras(
                    requireActivity(), HabitDetailActivity::class.java,
                    Pair(EventHelper.decode("", ""), habit.id),
                    Pair(EventHelper.decode("", ""), habit.name)
                )
            }
        }
    }

    private fun onCreateClick() {
        viewLifecycleOwner.lifecycleScope.launch {
            // canCreateHabit is read when the coroutine runs, not when the button is set up.
            if (viewModel.canCreateHabit) {
                AppUtils.startActivityWithExtras(
                    requireActivity(),
                    HabitCreateActivity::class.java
                )
            } else {
                DialogFactory.show(requireActivity(), DialogFactory.DialogStyle.WARNING, message = EventHelper.decode("", ""))
            }
        }
    }
}
