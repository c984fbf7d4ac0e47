/*
 * Runs the detail screen for one journey. It reads the journey id and level info lazily, binds the
 * title and icon, then starts the view model's load, whose results come back through the six
 * LiveData streams wired in observe(). Day taps reach onDaySelected through the adapter listener.
 * When every day is done, it shows either the rating prompt or a bottom reminder dialog that
 * appears at most once per day. Small nested action classes hold the activity and act on it. Two
 * view-model flags carry state across calls: hasLoadedHistory decides whether finish() reports
 * RESULT_OK, and hasPendingRefresh makes the next onResume show a timed banner once.
 */
package habittracker.todolist.tickit.daily.planner.journey.ui

import kotlin.reflect.KProperty
import habittracker.todolist.tickit.daily.planner.R
import app.crashreport.DateUtils
import app.handler.DialogConfigurer
import app.journey.ConfirmDialog
import app.journey.JourneyDetailDialog
import app.journey.JourneyIntroDialog
import app.journey.databinding.JourneyDetailBinding
import app.item.DayItem
import app.journey.model.LevelInfo
import app.journey.viewmodel.JourneyDetailViewModel
import app.locale.Languages
import remind.RemindDialogDates
import app.session.IapManager
import app.share.ShareHelper
import base.BaseActivity
import app.util.AppUtils
import util.DensityUtil
import habittracker.todolist.tickit.daily.planner.journey.adapter.HistoryRecyclerAdapter
import habittracker.todolist.tickit.daily.planner.journey.adapter.JourneyDetailAdapter
import habittracker.todolist.tickit.daily.planner.journey.model.JourneyData
import habittracker.todolist.tickit.daily.planner.widget.CommonAlertPop
import habittracker.todolist.tickit.daily.planner.journey.widget.SnappingLinearLayoutManager
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.core.graphics.drawable.toDrawable
import com.google.android.material.button.MaterialButton
import com.zcy.pudding.Pudding
import app.callbacks.LazyViewProvider
import app.callbacks.ViewUpdateObserver
import app.handler.LiveDataListDispatcher
import app.handler.LiveDataObserverDispatcher
import app.journey.viewmodel.HistoryAdapterProvider
import app.journey.viewmodel.JourneyDetailObserver
import app.journey.viewmodel.LiveDataObserver
import app.journey.viewmodel.TargetObserver
import sound.SoundPlayer

/**
 * Implements JourneyDetailAdapter.Listener so the day adapter can report selections to
 * onDaySelected.
 */
class JourneyDetailActivity : BaseActivity<JourneyDetailViewModel>(), JourneyDetailAdapter.Listener {

    /**
     * Resolved on first access and cast to Long, so a provider returning any other type throws
     * ClassCastException here rather than at startup.
     */
    private val journeyIdLazy by lazy { HistoryAdapterProvider(this, 0).invoke() as Long }
    /**
     * Supplies nameRes and iconRes, used for the header in initView and as the shared text in
     * showRatingPrompt.
     */
    private val paramsLazy by lazy { LazyViewProvider(this, 2).invoke() as LevelInfo }
    private val layoutManager by lazy { SnappingLinearLayoutManager(this) }
    /**
     * Exposed as the Lazy object itself rather than delegated, so callers read .value, which
     * creates the manager on first read.
     */
    @JvmField
    val historyLayoutManager = lazy { SnappingLinearLayoutManager(this) }
    val historyAdapter by lazy { HistoryAdapterProvider(this, 1).invoke() as HistoryRecyclerAdapter }
    @JvmField
    var adapter: JourneyDetailAdapter? = null
    var loadingDialog: JourneyIntroDialog? = null
    /**
     * Created once by showAlert and reused for every later alert.
     */
    var alertPop: CommonAlertPop? = null
    @get:JvmName("bindingValue")
    private val binding by viewBinding(BindingFactory())
    fun getBinding(): JourneyDetailBinding = binding
    fun getJourneyId(): Long = journeyIdLazy
    /**
     * Edge-to-edge is switched on as a side effect each time the base class asks for the layout
     * id.
     */
    override fun getLayoutId(): Int {
        AppUtils.enableEdgeToEdge(this)
        return R.layout.tt_res_0x7f0d002c
    }

    override fun bindListeners() {
        applyLightStatusBar()
        AppUtils.setInsetsListener(getBinding().rootLayout, 124)
    }

    override fun initView() {
        getBinding().dayRecyclerView.layoutManager = layoutManager

        getBinding().header.historyRecyclerView.layoutManager = historyLayoutManager.value
        getBinding().header.historyRecyclerView.adapter = historyAdapter

        getBinding().titleText.setText(paramsLazy.nameRes)
        // The format argument is empty, and trim removes whitespace left around the placeholder.
        getBinding().header.historyTitleText.text = getString(R.string.tt_res_0x7f1200a5, "").trim()
        getBinding().iconImage.setImageResource(paramsLazy.iconRes)
        getBinding().actionButton.setOnClickListener {
            // Taps before the journey has loaded do nothing, because a null value returns early.
            val data = getViewModel().journeyLiveData.value ?: return@setOnClickListener
            IntroduceLauncher(this@JourneyDetailActivity, data).run()
        }

        DateUtils.setOnSingleClickListener(getBinding().cardView) {
            showRatingPrompt()
        }
        // Only starts the load. The results arrive later through the observers registered in
        // observe().
        getViewModel().loadJourney(getJourneyId())
    }

    // Every day of the journey is done.
    fun onJourneyFinished() = showRatingPrompt()

    // The view model under the name the Java actions use.
    fun getJourneyViewModel(): JourneyDetailViewModel = getViewModel()

    /**
     * The journey is marked finished right after the dialog is shown, without waiting for the
     * user's answer. Confirming shares and sets hasPendingRefresh, so the next onResume, usually
     * after the share screen closes, shows the banner.
     */
    fun showRatingPrompt() {
        getJourneyId()

        ConfirmDialog(this).showWithListener(object : ConfirmDialog.ConfirmListener {
            override fun onConfirm() {
                ShareHelper.share(this@JourneyDetailActivity, ShareHelper.Scene.JOURNEY, getString(paramsLazy.nameRes), IapManager.decodeString("", ""))
                getViewModel().hasPendingRefresh = true
            }
        })

        getViewModel().finishJourney()
    }

    /**
     * Each observer is a small dispatcher holding the activity. The days and records observers
     * also receive the view model.
     */
    override fun observe() {
        with(getViewModel()) {
            journeyLiveData.observe(this@JourneyDetailActivity, LiveDataObserverDispatcher(this@JourneyDetailActivity, 1))
            filteredDaysLiveData.observe(this@JourneyDetailActivity, LiveDataListDispatcher(this@JourneyDetailActivity, 1))
            tipsLiveData.observe(this@JourneyDetailActivity, LiveDataObserver(this@JourneyDetailActivity, 0))
            daysLiveData.observe(this@JourneyDetailActivity, JourneyDetailObserver(this@JourneyDetailActivity, this))
            currentDayLiveData.observe(this@JourneyDetailActivity, ViewUpdateObserver(this@JourneyDetailActivity, 2))
            recordsLiveData.observe(this@JourneyDetailActivity, TargetObserver(0, this@JourneyDetailActivity, this))
        }
    }

    override fun getViewModelClass(): Class<JourneyDetailViewModel> {
        return JourneyDetailViewModel::class.java
    }

    /**
     * Each selection reloads the day list and sets hasLoadedHistory, so finish() will return
     * RESULT_OK. The rest runs only when all days are done, for example 7 of 7.
     */
    override fun onDaySelected(finishedDays: Int, totalDays: Int) {
        getViewModel().loadAllDayList(getJourneyId(), false, false)
        getViewModel().hasLoadedHistory = true
        if (finishedDays == totalDays) {
            // A null list returns early. The list must also be non-empty here, since last() throws
            // on an empty list.
            val dayList = getViewModel().daysLiveData.value ?: return
            val lastDayDate = dayList.last().date
            val date = DateUtils.startOfDay(System.currentTimeMillis())
            // Both sides are start-of-day values, so any time on the last day's date matches it.
            if (date == lastDayDate) {
                showRatingPrompt()
            } else {
                val cachedJourneyId = getJourneyId()
                val dialogKey = "remind_dialog_date_$cachedJourneyId"
                // The default 0 never equals a start-of-day value for today, so a journey with no
                // saved date shows the dialog. Once today's date is saved, the dialog is skipped
                // until the next day.
                val remindDate = RemindDialogDates.getLong(dialogKey, 0L)
                val today = DateUtils.startOfDay(System.currentTimeMillis())
                if (remindDate != today) {
                    val journeyForDialog = getJourneyId()

                    // Create embedded dialog
                    val dialog = Dialog(this, R.style.tt_res_0x7f1300f5)
                    val dialogView = LayoutInflater.from(this).inflate(R.layout.tt_res_0x7f0d0067, null)

                    val posBtn = dialogView.findViewById<MaterialButton>(R.id.positiveBtn)!!
                    val negBtn = dialogView.findViewById<MaterialButton>(R.id.negativeBtn)!!
                    val name = dialogView.findViewById<TextView>(R.id.dialogTitle)!!
                    val decor = dialogView.findViewById<ImageView>(R.id.image)!!

                    posBtn.text = getString(R.string.tt_res_0x7f12041e)
                    name.text = getString(R.string.tt_res_0x7f120172)
                    negBtn.text = getString(R.string.tt_res_0x7f1200ce)
                    posBtn.setOnClickListener {
                        dialog.dismiss()
                    }
                    negBtn.setOnClickListener {
                        dialog.dismiss()
                    }

                    // The content view must be set before the layout params are read, because the
                    // inflated view has no params until the dialog attaches it to a parent.
                    dialog.setContentView(dialogView)

                    // Set width: screen width minus 16dp
                    val params = dialogView.layoutParams as ViewGroup.MarginLayoutParams
                    val screenWidth = resources.displayMetrics.widthPixels
                    val margin16dp = DensityUtil.dp2px(this, 16f)
                    // For example, on a 1080px-wide screen at density 2.625, 16dp is about 42px,
                    // which gives a dialog width of about 1038px.
                    params.width = screenWidth - margin16dp
                    params.bottomMargin = DensityUtil.dp2px(this, 8f)
                    dialogView.layoutParams = params

                    dialog.window?.setGravity(Gravity.BOTTOM)

                    dialog.window?.setWindowAnimations(R.style.tt_res_0x7f1300f6)
                    dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())

                    // A failure to load or start the animation is only logged, so the dialog still
                    // shows.
                    try {
                        val interpolator = LinearInterpolator()
                        val clockAnim = AnimationUtils.loadAnimation(this, R.anim.tt_res_0x7f010024)
                        clockAnim.interpolator = interpolator
                        decor.startAnimation(clockAnim)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    SoundPlayer.play(R.raw.tt_res_0x7f11000c)

                    dialog.show()


                    // Saved after showing, and keyed by the journey id captured above.
                    RemindDialogDates.saveRemindDate(DateUtils.startOfDay(System.currentTimeMillis()), journeyForDialog)
                }

                val dayIndex = getViewModel().currentDay.index
                // The logged value joins id, day index and language with "->", for example 42->3->
                // followed by the language.
                IapManager.logItemSelection(this@JourneyDetailActivity, IapManager.decodeString("", ""), getJourneyId().toString() + "->" + dayIndex + "->" + Languages.current)
            }

        }

    }

    /**
     * The choose listener is bound to this dayItem. toAlertStyle swaps in its own layout before
     * show().
     */
    fun showBottomSheet(dayItem: DayItem) {
        getJourneyId()
        IapManager.decodeString("", "")
        JourneyDetailDialog(this).apply {
            listener = JourneyDetailDialog.OnChooseResultClick(this@JourneyDetailActivity, dayItem)
            resetCallback = ResetCallback(this@JourneyDetailActivity)
            toAlertStyle()
        }.show()
    }

    /**
     * Replaces the dialog's content with a freshly inflated layout and allows dismissal by
     * touching outside it.
     */
    private fun JourneyDetailDialog.toAlertStyle() {
        val dialogView = layoutInflater.inflate(R.layout.tt_res_0x7f0d00c5, null)
        setContentView(dialogView)
        setCanceledOnTouchOutside(true)
    }

    /**
     * Without hasLoadedHistory the caller gets the default result and has no signal to refresh.
     */
    override fun finish() {
        if (getViewModel().hasLoadedHistory) {
            setResult(RESULT_OK)
        }
        super.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 1000 with RESULT_OK reloads the journey and flags a change, so the
        // caller is notified on finish.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            getViewModel().loadJourney(getJourneyId())

            getViewModel().hasLoadedHistory = true
        }
    }

    /**
     * The shared popup gets new title, message and listener before updateViews, so it never shows
     * values from an earlier call.
     */
    fun showAlert(titleId: Int, messageId: Int, onConfirm: View.OnClickListener?) {
        if (alertPop == null) {
            IapManager.decodeString("", "")
            alertPop = CommonAlertPop(this@JourneyDetailActivity)
        }
        alertPop?.apply {
            this.titleRes = titleId
            this.messageRes = messageId
            this.confirmListener = onConfirm
            updateViews()
            showPopup()
        }
    }

    /**
     * Binds to the root view the base class has already set up, rather than inflating a new one.
     */
    class BindingFactory : (ComponentActivity) -> JourneyDetailBinding {
        override fun invoke(activity: ComponentActivity): JourneyDetailBinding {
            return JourneyDetailBinding.bind(AppUtils.findRootView(activity))
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the banner shows, so it appears once per refresh. It stays
        // for 2000 ms.
        if (getViewModel().hasPendingRefresh) {
            getViewModel().hasPendingRefresh = false
            Pudding.create(this) { DialogConfigurer(1).invoke(this) }.show(2000L)
        }
    }

    /**
     * Passes the journey id, finished count and last finished time to the intro screen. It then
     * reports RESULT_OK and finishes this screen, so the caller refreshes.
     */
    class IntroduceLauncher(
        private val activity: JourneyDetailActivity,
        private val data: JourneyData,
    ) {
        /**
         * The third argument is ignored.
         */
        constructor(activity: JourneyDetailActivity, data: JourneyData, continuation: Any?) : this(activity, data)

        fun run() {
            val intent = Intent(activity, JourneyIntroduceActivity::class.java)
            intent.putExtra(IapManager.decodeString("", ""), activity.getJourneyId())
            intent.putExtra(IapManager.decodeString("", ""), data.finishedCount)
            intent.putExtra(IapManager.decodeString("", ""), data.lastFinishedTime)
            activity.startActivity(intent)
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }

    /** Starts the journey over from the day dialog. */
    class ResetCallback(@JvmField val activity: JourneyDetailActivity)

    class ObserveUpdate(
        private val activity: JourneyDetailActivity,
        private val dayItem: DayItem?,
    ) {
        /** The last argument, a continuation, is not used. */
        constructor(activity: JourneyDetailActivity, dayItem: DayItem?, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(activity, dayItem)

        /**
         * dayItem must be non-null here, or the !! throws. Turning off isCheckable and redrawing
         * every row stops further check-offs in the day list.
         */
        fun run() {
            activity.getBinding().actionButton.visibility = View.VISIBLE
            activity.getBinding().actionButton.setText(R.string.tt_res_0x7f120163)
            activity.showBottomSheet(dayItem!!)
            val adapter = activity.adapter
            adapter?.isCheckable = false
            adapter?.notifyDataSetChanged()
        }
    }


    companion object {
        // The delegated properties of this screen, as the Java actions read them.
        @JvmField
        val delegatedProperties: Array<KProperty<Any?>> = arrayOf(JourneyDetailActivity::binding, JourneyDetailActivity::journeyIdLazy, JourneyDetailActivity::paramsLazy)
    }
}
