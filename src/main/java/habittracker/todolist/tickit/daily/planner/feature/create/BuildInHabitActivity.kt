/*
 * Shows the predefined habits of the category passed in the launching intent, and forwards the one
 * the user picks to the habit editor. loadHabits runs a signature check, reads a creation time
 * from the intent, wires the RecyclerView to the adapter, then sets the view model's habitIds from
 * a fixed id list chosen by category id. observeViewModel pushes each emitted list into the
 * adapter. The scroll position for each category is saved to HabitCategoryOffsetHolder in
 * onDestroy and restored after layout on the next visit. A successful result from the editor also
 * finishes this screen with RESULT_OK.
 */
package habittracker.todolist.tickit.daily.planner.feature.create



import strings.StringCipher
import app.session.IapManager

import android.content.Intent
import android.view.View
import androidx.activity.ComponentActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseViewModelActivity
import com.chad.library.adapter.base.listener.OnItemClickListener
import kotlin.reflect.KProperty
import category.HabitCategory
import com.chad.library.adapter.base.BaseQuickAdapter
import habit.rules.HabitRules
import databinding.ActivityBuildInHabitBinding
import ext.CommonExt
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.habitmaterial.PellaVoUtils
import habittracker.todolist.tickit.daily.planner.habitmaterial.entity.BuildInHabit
import habittracker.todolist.tickit.daily.planner.widget.HabitAlreadyExitDialog
import offset.FirstPositionAndOffset
import offset.HabitCategoryOffsetHolder
import security.SignatureChecker
import setup.ActivitySetup
import app.util.AppUtils
import viewmodel.BuildInHabitViewModel

class BuildInHabitActivity : BaseViewModelActivity<BuildInHabitViewModel>(), OnItemClickListener {

    /**
     * The "category" extra must hold a HabitCategory; if it is missing or of another type, the
     * cast throws on first access, which happens in initView, loadHabits and onDestroy.
     */
    private val categoryArgs by lazy { intent.getSerializableExtra("category") as HabitCategory }

    private val layoutManager by lazy { LinearLayoutManager(this) }
    private val adapter by lazy { BuildInHabitAdapter() }

    /**
     * Start of today unless the launching intent supplies a value; it is passed unchanged to the
     * editor in openEditor.
     */
    private var createdTime = 0L

    /**
     * Binds to the root view that AppUtils finds rather than inflating, so the layout from
     * getLayoutId must already be set before the first access.
     */
    private val binding by viewBinding { activity: ComponentActivity ->
        ActivityBuildInHabitBinding.bind(AppUtils.findRootView(activity))
    }

    override fun initView() = with(binding) {
        AppUtils.applyWindowInsets(root, 126)
        setupToolbar(R.drawable.vt_more)
        tvTitle.setText(categoryArgs.title)
        tvContent.setText(categoryArgs.des)
    }

    override fun observeViewModel() {
        // Each emitted list is copied into a mutable list before it replaces the adapter's data.
        viewModel.habitIds.observe(this) { adapter.setNewInstance(it.toMutableList()) }
    }

    override fun loadHabits() {
        ActivitySetup.prepare(this)
        // Compares a slice of the app signature with the expected bytes and aborts on mismatch
        try {
            val signature = SignatureChecker.getSignature(this).substring(1281, 1312)
            val bytes = signature.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            // On an even millisecond only the bytes from index 0 up to a random end below half the
            // slice length are compared. On an odd millisecond the whole slice must match.
            if (System.currentTimeMillis() % 2 == 0L) {
                val end = SignatureChecker.random.nextInt(0, bytes.size / 2)
                var matched = true
                for (i in 0..end) {
                    if (bytes[i] != expected[i]) {
                        matched = false
                        break
                    }
                }
                if (!matched) {
                    SignatureChecker.fail()
                }
            } else if (!expected.contentEquals(bytes)) {
                SignatureChecker.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureChecker.fail()
        }
        // When the intent lacks this extra, the default is the day start of the current time.
        createdTime = intent.getLongExtra(StringCipher.decode("", ""), CommonExt.dayStart(System.currentTimeMillis()))
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        adapter.openLoadAnimation()
        adapter.setOnItemClickListener(this)

        // Assigning the value fires the observer in observeViewModel, which fills the adapter. Ids
        // 3, 9, 10 and 12, and any id not listed, give an empty list. One habit id can appear in
        // several categories; for example, 10026 is listed under 1, 5, 8, 13 and 14.
        viewModel.habitIds.value = (
            when (categoryArgs.id) {
                1 -> listOf(10006L, 10009L, 10010L, 10026L, 10029L, 10032L, 10039L, 10055L, 30001L, 10075L, 10078L, 10079L)
                2 -> listOf(10001L, 10003L, 10011L, 10013L, 10015L, 10020L, 10021L, 10035L, 10051L, 10059L, 10066L, 10067L, 10083L)
                3 -> listOf<Long>()
                4 -> listOf(10015L, 10016L, 10017L, 10018L, 10019L, 10020L, 10006L, 10021L, 10022L, 10091L, 10064L, 10013L, 30001L, 10024L, 10081L)
                5 -> listOf(10026L, 10027L, 10025L, 10028L, 10018L, 10019L, 10021L, 10024L, 10076L, 30004L, 10077L)
                6 -> listOf(10006L, 10092L, 10088L, 10089L, 10009L, 10091L, 10090L, 10093L)
                7 -> listOf(10007L, 10072L, 10012L, 10056L, 10057L, 10032L, 10073L)
                8 -> listOf(10095L, 10074L, 10018L, 10026L, 10027L, 10028L, 10025L, 10023L, 10038L, 10087L)
                9 -> listOf<Long>()
                10 -> listOf<Long>()
                11 -> listOf(30005L, 10039L, 10040L, 10041L, 10042L, 10043L, 10044L, 10045L, 10046L, 10047L, 10025L, 10048L, 10079L, 10080L)
                12 -> listOf<Long>()
                13 -> listOf(10026L, 10028L, 10031L, 10032L, 10036L, 10040L, 10041L, 10043L, 10053L, 30006L, 30003L, 10084L)
                14 -> listOf(10025L, 10026L, 10027L, 10028L, 10029L, 10030L, 10031L, 10032L)
                15 -> listOf(30006L, 30007L, 10044L, 30002L, 30003L, 10084L)
                16 -> listOf(10092L, 10049L, 10050L, 10051L, 10052L, 10053L, 10085L)
                17 -> listOf(10068L, 10069L, 10070L, 10078L, 10071L)
                18 -> listOf(10094L, 10064L, 10065L, 10066L, 10067L, 30005L, 10039L, 10025L, 10020L, 10048L, 10079L)
                else -> emptyList<Long>()
            }
        )
        // Posting defers the scroll until the list has been laid out. If nothing is saved for this
        // category id, the list stays at the top.
        binding.recyclerView.post {
            HabitCategoryOffsetHolder.firstPositionAndOffset[categoryArgs.id]?.let {
                layoutManager.scrollToPositionWithOffset(it.position, it.offset)
            }
        }
    }

    /**
     * A missing item falls back to key 0L, and a key with no entry in buildInHabits gives a null
     * habit and an empty name. When the name matches a habit in HabitRules, the dialog's first
     * callback finishes this screen and the second opens the editor anyway.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val habitKey = this.adapter.getItem(position) ?: 0L
        val habit = PellaVoUtils.buildInHabits[habitKey]
        val name = habit?.name ?: ""
        val predefinedHabitNames = HabitRules.habits.map { it.name }
        if (predefinedHabitNames.contains(name)) {
            // One dialog is created lazily and reused for every later click.
            if (exitDialog == null){
                exitDialog = HabitAlreadyExitDialog(this)
            }
            exitDialog?.show(name, { finish() }) {
                openEditor(habit)
            }
        } else {
            openEditor(habit)
        }
    }
    private var exitDialog: HabitAlreadyExitDialog? = null

    fun openEditor(habit: BuildInHabit?) {
        val intent = Intent(this, HabitEditActivity::class.java)
        intent.putExtra(StringCipher.decode("", ""), habit)
        intent.putExtra(StringCipher.decode("", ""), createdTime)
        // Request code 100 is the one onActivityResult checks for.
        startActivityForResult(intent, 100)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK for request 100 propagates; cancelling the editor leaves this list
        // open.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun getViewModelClass() = BuildInHabitViewModel::class.java

    override fun getLayoutId(): Int {
        AppUtils.setupStatusBar(this)
        return R.layout.activity_build_in_habit
    }


    /**
     * Saves the first visible position and the top of that row. For example, a row scrolled 40 px
     * above the list's top gives offset -40, which scrollToPositionWithOffset restores. With an
     * empty list the position is RecyclerView.NO_POSITION and the offset falls back to 0.
     */
    override fun onDestroy() {
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        val firstVisibleView = layoutManager.findViewByPosition(firstVisiblePosition)
        val defaultOffsetY = firstVisibleView?.height ?: 0
        val offsetY = firstVisibleView?.top ?: 0

        HabitCategoryOffsetHolder.firstPositionAndOffset[categoryArgs.id] =
            FirstPositionAndOffset(firstVisiblePosition, offsetY)

        super.onDestroy()
    }

    /** [categoryArgs], [layoutManager] and [adapter] for the listeners written in Java. */
    fun categoryArgs(): HabitCategory = categoryArgs

    fun layoutManager(): LinearLayoutManager = layoutManager

    fun adapter(): BuildInHabitAdapter = adapter

    companion object {
        /**
         * Publishes the binding property reference as a static Java field.
         */
        @JvmField
        val delegatedProperties: Array<KProperty<Any>> = arrayOf(BuildInHabitActivity::binding)
    }
}
