package habittracker.todolist.tickit.daily.planner.feature.history

import androidx.activity.ComponentActivity
import androidx.appcompat.property.a_2
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.history.habitdetail.MedalAllViewModel
import app.locale.Languages
import app.security.ActivityGuard
import app.security.TamperChecker
import app.util.AppUtils
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.databinding.MedalAllBinding
import habittracker.todolist.tickit.daily.planner.feature.history.adapter.MedalAllAdapter

class MedalAllActivity : BaseActivity<MedalAllViewModel>() {

    private val binding: MedalAllBinding by a_2 { activity: ComponentActivity ->
        MedalAllBinding.bind(AppUtils.findRootView(activity))
    }
    private val adapter = MedalAllAdapter()

    override fun getLayoutId(): Int {
        AppUtils.enableEdgeToEdge(this)
        return R.layout.medal_all
    }

    override fun getViewModelClass(): Class<MedalAllViewModel> {
        return MedalAllViewModel::class.java
    }

    override fun initToolbar() {
        AppUtils.setInsetsListener(binding.root, 126)
        getToolbar()?.title = getString(R.string.history).uppercase(Languages.currentLocale)
        setHomeIcon(R.drawable.icon_back)
    }

    override fun setupViews() {
        // Compares a slice of the app signature with the expected value, either partly or fully
        try {
            val signature = TamperChecker.getSignature(this).substring(1086, 1117)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val limit = TamperChecker.random.nextInt(0, actual.size / 2)
                var matched = true
                for (i in 0..limit) {
                    if (actual[i] != expected[i]) {
                        matched = false
                        break
                    }
                }
                if (!matched) {
                    TamperChecker.fail()
                }
            } else if (!expected.contentEquals(actual)) {
                TamperChecker.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            TamperChecker.fail()
        }
        ActivityGuard.guard(this)
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(this@MedalAllActivity)
            adapter = this@MedalAllActivity.adapter
        }
        viewModel.loadMedals()
    }

    override fun observeViewModel() {
        viewModel.medals.observe(this) { medals ->
            adapter.setNewData(medals)
        }
    }
}
