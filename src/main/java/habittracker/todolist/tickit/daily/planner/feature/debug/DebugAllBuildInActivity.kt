/*
 * Lists every built-in habit id in a vertical RecyclerView bound by BuildInHabitAdapter.
 * onAfterSetup runs two signature checks first, then attaches the layout manager and adapter and
 * loads a snapshot of the map's keys. The adapter is created lazily with no data and stays empty
 * until setNewData runs.
 */
package habittracker.todolist.tickit.daily.planner.feature.debug



import crypt.StringCrypt
import app.session.IapManager
import androidx.activity.ComponentActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import binding.BindingUtils
import databinding.RecyclerBinding
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.habitmaterial.PellaVoUtils
import ui.base.ToolbarActivity
import java.util.Arrays
import kotlin.reflect.KProperty

class DebugAllBuildInActivity : ToolbarActivity() {
    /**
     * The layout root must be a LinearLayout, or the cast throws. A missing RecyclerView throws
     * NullPointerException naming the resource.
     */
    private val viewBinding: RecyclerBinding by viewBinding { activity: ComponentActivity ->
        val view = BindingUtils.findRootView(activity)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131362710)
            ?: throw NullPointerException(
                StringCrypt.decrypt("", "") + view.resources.getResourceName(2131362710)
            )
        // The layout root is a LinearLayout
        RecyclerBinding(view as LinearLayout, recyclerView)
    }
    /**
     * Lazy creation means the adapter exists only once onAfterSetup first touches it.
     */
    private val mAdapter: BuildInHabitAdapter by lazy {
        BuildInHabitAdapter(R.layout.item_build_in_habit, null)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_debug_all_build_in
    }

    /**
     * Each check compares a fixed substring of the signature as UTF-8 bytes. On an even
     * millisecond it compares a random-length prefix of up to half the bytes, otherwise the whole
     * array. Any exception ends in fail() too.
     */
    override fun onAfterSetup() {
        // Signature checks: a mismatch or any error ends in a hard failure
        try {
            val signature = verify.SignatureChecker.getSignature(this).substring(60, 91)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val end = verify.SignatureChecker.random.nextInt(0, actual.size / 2)
                for (i in 0..end) {
                    if (actual[i] != expected[i]) {
                        verify.SignatureChecker.fail()
                    }
                }
            } else if (!Arrays.equals(expected, actual)) {
                verify.SignatureChecker.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            verify.SignatureChecker.fail()
        }
        try {
            // The second check repeats the scheme with another checker and range. The screen is
            // only set up after both checks return.
            val signature = guard.SignatureChecker.getSignature(this).substring(1213, 1244)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val end = guard.SignatureChecker.random.nextInt(0, actual.size / 2)
                for (i in 0..end) {
                    if (actual[i] != expected[i]) {
                        guard.SignatureChecker.fail()
                    }
                }
            } else if (!Arrays.equals(expected, actual)) {
                guard.SignatureChecker.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            guard.SignatureChecker.fail()
        }
        viewBinding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        viewBinding.view.setAdapter(mAdapter)
        // The keys are copied into a new ArrayList in the map's iteration order. Habits added to
        // the map later appear only after another setNewData.
        mAdapter.setNewData(ArrayList(PellaVoUtils.buildInHabitsById.keys))
    }

    override fun bindListeners() {
        // The back icon comes from the base activity's default navigation setup.
        toolbar?.title = IapManager.decodeString("", "")
        applyDefaultNavigationIcon(this)
    }

    /**
     * The references are listed in declaration order: the binding first, then the adapter.
     */
    companion object {
        /** Property references read by the Java dispatchers of this screen. */
        @JvmField
        val delegatedProperties: Array<KProperty<Any?>> = arrayOf(DebugAllBuildInActivity::viewBinding, DebugAllBuildInActivity::mAdapter)
    }
}
