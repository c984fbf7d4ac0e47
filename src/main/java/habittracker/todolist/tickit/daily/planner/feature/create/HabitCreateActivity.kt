/*
 * Screen for creating a habit: it binds its layout by looking up each required child view, runs
 * two signature checks, then reads a start time from the launching intent and fills a one-column
 * grid with the category values from PellaVoUtils, passed through ColorPickerViewModel. The view
 * model's selected color and colors list are observed through dispatcher objects built from this
 * activity. Tapping a child view in a category row opens BuildInHabitActivity for a result,
 * passing that item and the start time. A RESULT_OK for request code 100 or 101 closes this
 * screen.
 */
package habittracker.todolist.tickit.daily.planner.feature.create



import codec.StringCodec
import app.session.IapManager
import app.ads2.SplashAdManager
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.background.ColorResetRunnable
import base.BaseActivity
import app.callbacks.MultiActionClickListener
import app.callbacks.ScreenActionHandler
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import androidx.viewbinding.ViewBindings
import by.kirich1409.viewbindingdelegate.viewBinding
import com.xujiaji.happybubble.BubbleLayout
import app.crashreport.DateUtils
import databinding.BindingHolder
import app.databinding.HabitCreateBinding
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.habitmaterial.PellaVoUtils
import habittracker.todolist.tickit.daily.planner.widget.ButtonLayout
import app.handler.MultiActionClickListener as ActionClickListener
import app.handler.DispatchAction
import app.handler.LiveDataListDispatcher
import app.handler.LiveDataObserverDispatcher
import guard.SignatureCheck
import certificate.CertificateCheck
import app.timer.ui.ActionClickHandler
import ui.base.ToolbarActivity as ToolbarHelper
import app.util.AppUtils
import app.habit.dialogs.ColorPickerViewModel
import views.ViewLookup
import java.io.Serializable
import java.util.Arrays
import kotlin.reflect.KProperty

class HabitCreateActivity : BaseActivity<ColorPickerViewModel>(), OnItemChildClickListener {
    /**
     * Builds the binding from the activity's content view. Before each lookup the id is stored in
     * id, so if the view is absent and the block returns early, the exception after the block
     * names that missing resource.
     */
    private val viewBinding by viewBinding bind@{ activity: ComponentActivity ->
        val view = AppUtils.getContentView(activity)
        var id = 2131361991
        run missingId@{
            val buttonLayout = ViewLookup.findChildView(view, id) as ButtonLayout? ?: return@missingId
            id = 2131362042
            val bubbleLayout = ViewLookup.findChildView(view, id) as BubbleLayout? ?: return@missingId
            id = 2131362282
            val toolbarView = ViewLookup.findChildView(view, id) ?: return@missingId
            toolbarView as Toolbar
            // The title is searched inside the toolbar rather than the root, and a miss here
            // throws at once instead of leaving the block.
            val titleText = ViewLookup.findChildView(toolbarView, 2131362941) as TextView?
            if (titleText == null) {
                val resourceName = toolbarView.resources.getResourceName(2131362941)
                throw NullPointerException(StringCodec.decode("", "") + resourceName)
            }
            val toolbarBinding = BindingHolder(titleText)
            id = 2131362377
            val firstImage = ViewLookup.findChildView(view, id) as ImageView? ?: return@missingId
            id = 2131362378
            val secondImage = ViewLookup.findChildView(view, id) as ImageView? ?: return@missingId
            id = 2131362382
            val thirdImage = ViewLookup.findChildView(view, id) as ImageView? ?: return@missingId
            id = 2131362710
            val recyclerView = ViewLookup.findChildView(view, id) as RecyclerView? ?: return@missingId
            id = 2131362758
            // The result is discarded, but the view must still exist or binding fails.
            ViewLookup.findChildView(view, id) as NestedScrollView? ?: return@missingId
            id = 2131362979
            val firstText = ViewLookup.findChildView(view, id) as TextView? ?: return@missingId
            id = 2131362980
            val secondText = ViewLookup.findChildView(view, id) as TextView? ?: return@missingId
            id = 2131363048
            val compatText = ViewLookup.findChildView(view, id) as AppCompatTextView? ?: return@missingId
            id = 2131363050
            val thirdText = ViewLookup.findChildView(view, id) as TextView? ?: return@missingId
            id = 2131363051
            // Like the scroll view above, this text view is required but not kept.
            ViewLookup.findChildView(view, id) as TextView? ?: return@missingId
            id = 2131363060
            val fourthText = ViewLookup.findChildView(view, id) as TextView? ?: return@missingId
            id = 2131363169
            val firstTab = ViewLookup.findChildView(view, id) as LinearLayout? ?: return@missingId
            id = 2131363170
            val secondTab = ViewLookup.findChildView(view, id) as LinearLayout? ?: return@missingId
            id = 2131363174
            val thirdTab = ViewLookup.findChildView(view, id) as LinearLayout? ?: return@missingId
            // Reached only when every lookup succeeded; the root view itself is cast to
            // ConstraintLayout.
            return@bind HabitCreateBinding(
                view as ConstraintLayout, buttonLayout, bubbleLayout, toolbarBinding,
                firstImage, secondImage, thirdImage, recyclerView,
                firstText, secondText, compatText, thirdText, fourthText,
                firstTab, secondTab, thirdTab
            )
        }
        // A required child view is missing from the layout
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringCodec.decode("", "") + resourceName)
    }
    /**
     * Day the new habit starts on: set in initialize from the intent, defaulting to the start of
     * today, and forwarded to BuildInHabitActivity on each category tap.
     */
    @JvmField
    var startTime: Long = 0
    /**
     * Created on first access. initialize attaches it to the recycler and registers this activity
     * for child clicks.
     */
    val categoryAdapter by lazy { HabitCategoryAdapter() }

    /**
     * Turns on edge-to-edge as a side effect before returning the layout resource.
     */
    override fun getLayoutId(): Int {
        AppUtils.enableEdgeToEdge(this)
        return R.layout.task_manager_activity_habit_create
    }

    override fun initialize() {
        // Verify the app signature; a mismatch ends the app
        try {
            // Takes characters 278 through 308 of the signature. A shorter string throws, and the
            // catch turns that into a failure.
            val signature = SignatureCheck.getSignature(this).substring(278, 309)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            // On an even clock millisecond, only a random prefix is compared; otherwise the whole
            // byte arrays must be equal.
            if (System.currentTimeMillis() % 2 == 0L) {
                // If the slice encodes to 31 bytes, end falls in 0..14, and bytes 0 through end
                // are compared.
                val end = SignatureCheck.random.nextInt(0, actual.size / 2)
                var i = 0
                var result: Int
                while (true) {
                    if (i > end) {
                        // 134217728 is 0x8000000, so the xor below is zero only when the whole
                        // prefix matched.
                        result = 134217728
                        break
                    }
                    if (actual[i] != expected[i]) {
                        result = 16
                        break
                    }
                    i++
                }
                // A mismatch leaves 16, and 16 xor 0x8000000 is 0x8000010, which is nonzero and so
                // fails.
                if (result xor 0x8000000 != 0) {
                    SignatureCheck.fail()
                }
            } else if (!Arrays.equals(expected, actual)) {
                SignatureCheck.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureCheck.fail()
        }
        // Same check against the certificate string, using characters 395 through 425 and
        // CertificateCheck's own random source and failure handler.
        try {
            val signature = CertificateCheck.getSignature(this).substring(395, 426)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val end = CertificateCheck.random.nextInt(0, actual.size / 2)
                var i = 0
                var result: Int
                while (true) {
                    if (i > end) {
                        result = 134217728
                        break
                    }
                    if (actual[i] != expected[i]) {
                        result = 16
                        break
                    }
                    i++
                }
                if (result xor 0x8000000 != 0) {
                    CertificateCheck.fail()
                }
            } else if (!Arrays.equals(expected, actual)) {
                CertificateCheck.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CertificateCheck.fail()
        }
        // The fallback is the beginning of the current day, taken from DateUtils for the current
        // time.
        this.startTime = intent.getLongExtra(StringCodec.decode("", ""), DateUtils.getDayStart(System.currentTimeMillis()))
        // Each tab and the bottom button get a listener built from this activity and a numeric
        // code.
        getBinding().thirdTab.setOnClickListener(MultiActionClickListener(this, 11))
        getBinding().firstTab.setOnClickListener(ActionClickHandler(this, 7))
        getBinding().secondTab.setOnClickListener(ActionClickListener(this, 10))
        // Posting defers the runnable to the UI thread's queue, so it runs after initialize
        // returns.
        getBinding().thirdTab.post(ColorResetRunnable(this))
        DateUtils.setOnClickAction(getBinding().buttonLayout, DispatchAction(this, 7))
        getBinding().recyclerView.layoutManager = GridLayoutManager(this, 1)
        getBinding().recyclerView.adapter = categoryAdapter
        categoryAdapter.setOnItemChildClickListener(this)
        // Copies the category values into a new mutable list, and the colors observer receives it
        // whenever it is active.
        viewModel.colors.value = PellaVoUtils.categories.values.toMutableList()
        // The splash ad is requested only when isFresh reports true for this activity.
        if (SplashAdManager.InstanceHolder.getInstance().isFresh(this)) {
            SplashAdManager.InstanceHolder.getInstance().showSplashAd(
                this,
                ScreenActionHandler(this, 7)
            )
        }
    }

    /**
     * Both observers are bound to this activity's lifecycle, so they stop delivering when it is
     * destroyed.
     */
    override fun observeViewModel() {
        viewModel.selectedColorLive.observe(
            this,
            LiveDataObserverDispatcher(
                this,
                3
            )
        )
        viewModel.colors.observe(
            this,
            LiveDataListDispatcher(
                this,
                2
            )
        )
    }

    /**
     * Applies insets handling to the root layout, sets the title text and installs the default
     * navigation icon.
     */
    override fun setupToolbar() {
        AppUtils.setInsetsListener(getBinding().rootLayout, 126)
        getBinding().toolbar.titleText.setText(R.string.task_manager_create_task_title)
        ToolbarHelper.applyDefaultNavigationIcon(this)
    }

    override fun getViewModelClass(): Class<ColorPickerViewModel> {
        return ColorPickerViewModel::class.java
    }

    /**
     * Every binding access in this class goes through this delegate.
     */
    fun getBinding(): HabitCreateBinding = viewBinding

    /**
     * Resets all three tabs to one shared background resource.
     */
    fun setButtonBackgrounds() {
        getBinding().thirdTab.setBackgroundResource(2131230885)
        getBinding().firstTab.setBackgroundResource(2131230885)
        getBinding().secondTab.setBackgroundResource(2131230885)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // -1 is RESULT_OK. 101 is the request code used when opening BuildInHabitActivity, so a
        // successful result from that screen also closes this one.
        if (resultCode == -1 && (requestCode == 100 || requestCode == 101)) {
            finish()
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item is taken by position from categoryAdapter, not from the adapter argument. It is
        // sent as a Serializable together with startTime.
        val item = categoryAdapter.getItem(position)
        val intent = Intent(this, BuildInHabitActivity::class.java)
        intent.putExtra(StringCodec.decode("", ""), item as Serializable?)
        intent.putExtra(StringCodec.decode("", ""), startTime)
        this.startActivityForResult(intent, 101)
    }

    companion object {
        /**
         * Lists the delegated viewBinding property as a KProperty.
         */
        @JvmField
        val delegates: Array<KProperty<Any>> = arrayOf(HabitCreateActivity::viewBinding)
    }
}
