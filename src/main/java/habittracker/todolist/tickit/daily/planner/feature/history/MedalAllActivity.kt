/*
 * Shows the list of medals in a single RecyclerView. The base class takes the layout, toolbar
 * setup and view model class from the overridden hooks. initViews runs the signature checks,
 * attaches MedalAllAdapter and asks MedalAllViewModel to load medals. observeViewModel then pushes
 * each list the view model emits into the adapter. The view model must be observed for the loaded
 * list to appear, so loading and observing work as a pair.
 */
package habittracker.todolist.tickit.daily.planner.feature.history

import kotlin.reflect.KProperty
import androidx.activity.ComponentActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import app.history.habitdetail.MedalAllViewModel
import app.locale.Languages
import security.SignatureChecker
import app.util.AppUtils
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.databinding.MedalAllBinding
import habittracker.todolist.tickit.daily.planner.feature.history.adapter.MedalAllAdapter

class MedalAllActivity : BaseActivity<MedalAllViewModel>() {

    /**
     * Bound on first access from the root view, so it must not be read before the layout from
     * getLayoutId is in place; setupToolbar is its first reader here.
     */
    private val binding: MedalAllBinding by viewBinding { activity: ComponentActivity ->
        MedalAllBinding.bind(AppUtils.findRootView(activity))
    }
    @JvmField
    val adapter = MedalAllAdapter()

    override fun getLayoutId(): Int {
        // Edge-to-edge is switched on as a side effect of handing over the layout id, so it
        // happens each time the base class asks for the layout.
        AppUtils.enableEdgeToEdge(this)
        return R.layout.medal_all
    }

    override fun getViewModelClass(): Class<MedalAllViewModel> {
        return MedalAllViewModel::class.java
    }

    override fun setupToolbar() {
        AppUtils.setInsetsListener(binding.root, 126)
        // Uppercasing uses the app's current locale rather than the device default, so case rules
        // follow the chosen language.
        toolbar?.title = getString(R.string.history).uppercase(Languages.currentLocale)
        setNavigationIconRes(R.drawable.icon_back)
    }

    override fun initViews() {
        // Compares a slice of the app signature with the expected value, either partly or fully
        try {
            val signature = SignatureChecker.getSignature(this).substring(1086, 1117)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            // The current time picks the check: an even millisecond compares only a prefix, and an
            // odd one compares the whole slice.
            if (System.currentTimeMillis() % 2 == 0L) {
                // nextInt excludes its upper bound but the loop includes limit, so for a slice of
                // 31 one-byte characters limit is 0 to 14 and 1 to 15 bytes are compared.
                val limit = SignatureChecker.random.nextInt(0, actual.size / 2)
                var matched = true
                for (i in 0..limit) {
                    if (actual[i] != expected[i]) {
                        matched = false
                        break
                    }
                }
                if (!matched) {
                    SignatureChecker.fail()
                }
            } else if (!expected.contentEquals(actual)) {
                SignatureChecker.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureChecker.fail()
        }
        // Runs after the inline slice check whatever its outcome, unless fail has already stopped
        // execution.
        SignatureChecker.verify(this)
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(this@MedalAllActivity)
            adapter = this@MedalAllActivity.adapter
        }
        // The result arrives through the medals LiveData observed in observeViewModel, not as a
        // return value.
        viewModel.loadMedals()
    }

    override fun observeViewModel() {
        // toMutableList gives the adapter its own list, because setNewData takes a mutable list.
        viewModel.medals.observe(this) { medals ->
            adapter.setNewData(medals.toMutableList())
        }
    }

    companion object {
        /** Property references read by the Java dispatchers of this screen. */
        @JvmField
        val delegates: Array<KProperty<Any>> = emptyArray()
    }
}
