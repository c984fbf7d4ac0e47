/*
 * Shows a scrolling list of weekly histograms for one habit or for all habits, loaded a page at a
 * time. initViews first reads the habit id from the launching intent and, for a positive id, asks
 * the view model for the habit's info. It then wires the adapter and its load-more listener and
 * requests the first data for that id. observeViewModel appends each batch of weeks it receives
 * and puts the habit's name into the toolbar. The id field is set in loadStatisticsData before any
 * view-model request uses it, so that call must stay first.
 */
package habittracker.todolist.tickit.daily.planner.feature.history



import text.StringDecoder
import kotlin.reflect.KProperty
import app.session.IapManager
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.recyclerview.widget.LinearLayoutManager
import app.crashreport.CallbackDispatcher
import app.history.habitdetail.StatisticsViewModel
import app.locale.Languages
import app.util.AppUtils
import base.BaseActivity
import databinding.StatisticsBinding
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.feature.history.adapter.HistogramAdapter
import java.util.Arrays
import security.SignatureChecker

class StatisticsActivity : BaseActivity<StatisticsViewModel>() {

    @JvmField
    var statisticsId = 0L

    val binding by viewBinding(StatisticsBinding::bind)

    @JvmField
    val histogramAdapter = HistogramAdapter(emptyList())

    override fun getViewModelClass(): Class<StatisticsViewModel> {
        return StatisticsViewModel::class.java
    }

    override fun getLayoutId(): Int {
        // Edge-to-edge is switched on here as a side effect of handing over the layout id.
        AppUtils.enableEdgeToEdge(this)
        return R.layout.activity_statistics
    }

    override fun initViews() {
        loadStatisticsData()

        // Compares part of the signature with the expected bytes, on some calls only a random prefix
        try {
            val signature = SignatureChecker.getSignature(this).substring(1257, 1288)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val last = SignatureChecker.random.nextInt(0, actual.size / 2)
                var matches = true
                for (index in 0..last) {
                    if (actual[index] != expected[index]) {
                        matches = false
                        break
                    }
                }
                if (!matches) {
                    SignatureChecker.fail()
                }
            } else if (!Arrays.equals(expected, actual)) {
                SignatureChecker.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureChecker.fail()
        }

        applyLightStatusBar()
        // 使用LinearLayoutManager（垂直滚动）
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = histogramAdapter
        // When the adapter reaches the end of the list, it sends its load-more callback to a
        // CallbackDispatcher built on this activity.
        histogramAdapter.loadMoreModule.setOnLoadMoreListener(
            CallbackDispatcher(
                this
            )
        )

        // The first request for weeks comes after the adapter is attached, so the first batch has
        // a list to land in.
        viewModel.loadData(statisticsId)
    }

    override fun setupToolbar() {
        AppUtils.setInsetsListener(binding.root)
        // The title is uppercased with the app's current locale rather than the device default, so
        // case rules follow the chosen language. For a single habit, habitInfo later replaces it
        // with the habit name.
        val title = getString(R.string.analysis).uppercase(Languages.currentLocale)
        toolbar?.title = title
        setNavigationIconRes(R.drawable.ic_toolbar_back)
    }
    override fun observeViewModel() {
        viewModel.apply {
            histogramItems.observe(this@StatisticsActivity) { datas ->
                // Each load brings the next weeks, so they are appended.
                histogramAdapter.addData(datas)
                // loadMoreComplete clears the loading state, so the next scroll to the end can
                // start another fetch.
                histogramAdapter.loadMoreModule.loadMoreComplete()
                // A batch of fewer than 3 weeks is taken as the last page, and loadMoreEnd stops
                // further paging. For example, a batch of 2 weeks ends paging, while a batch of 3
                // lets another load happen.
                if (datas.size < 3) {
                    histogramAdapter.loadMoreModule.loadMoreEnd()
                }
            }

        }

        // This only emits after loadHabitInfo has been called, which happens only for a positive
        // id. If setting the title throws, the error is printed and the uppercased title stays.
        viewModel.habitInfo.observe(this@StatisticsActivity) { habit ->
            try {
                toolbar?.title = habit.habitName
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /** Reads the habit to show, 0 for all habits; runs first in [initViews]. */
    fun loadStatisticsData() {
        statisticsId = intent.getLongExtra(StringDecoder.decode("", ""), 0L)
        if (statisticsId > 0) {
            viewModel.loadHabitInfo(statisticsId)
        }
    }

    companion object {
        /** Property references read by the Java dispatchers of this screen. */
        @JvmField
        val viewBindingProperties: Array<KProperty<Any>> = emptyArray()
    }
}
