/*
 * Shows the detail screen for one habit and lets the user share, edit, archive or reactivate,
 * reset or delete it. The habit id is read from the launching intent in loadData, and every
 * view-model load and menu action then uses it. initViews sets up the lists and calendar, starts
 * the card, tag, histogram, calendar and note loads, and prepares an inline ad. The results come
 * back through the LiveData observers registered in observeViewModel. Destructive menu actions
 * share one confirmation popup, call the view model with a completion block, and close the screen
 * when that block runs.
 */
package habittracker.todolist.tickit.daily.planner.feature.history



import text.StringDecoder
import app.session.IapManager
import adrequest.AdRequestList
import app.ads2.AdHelper
import app.ads2.DetailAdClickListener
import app.ads2.DetailAdSlot
import app.ads2.SplashAdManager
import app.analytics.AnalyticsHub
import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import android.view.View
import kotlin.reflect.KProperty
import kotlin.coroutines.Continuation
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import app.habits.ui.CalendarSelectListener2 as CalendarSelectListener
import app.callbacks.ActionHandler
import app.callbacks.CallbackHandler
import callbacks.DetailAdDelegate
import app.callbacks.DetailTitleAction
import app.callbacks.LiveDataObserver2
import app.callbacks.LiveDataUpdateObserver
import app.callbacks.MultiActionClickListener
import app.callbacks.ViewUpdateObserver
import app.timer.ui.ActionClickHandler
import com.zcy.pudding.Pudding
import app.crashreport.DateUtils
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitNote
import databinding.HabitDetailBinding
import font.FontUtil
import app.history.habitdetail.HabitDetailViewModel
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.feature.create.EditMorePop
import habittracker.todolist.tickit.daily.planner.feature.create.HabitEditActivity
import habittracker.todolist.tickit.daily.planner.feature.history.adapter.CardInfoAdapter
import habittracker.todolist.tickit.daily.planner.feature.history.adapter.HistogramAdapter
import habittracker.todolist.tickit.daily.planner.feature.history.adapter.NoteDetailAdapter
import habittracker.todolist.tickit.daily.planner.feature.history.adapter.TagInfoAdapter
import habittracker.todolist.tickit.daily.planner.habitdata.db.HabitRecordDao
import habittracker.todolist.tickit.daily.planner.widget.CommonAlertPop
import app.handler.DispatchingClickListener
import app.handler.LiveDataListDispatcher
import app.handler.LiveDataObserverDispatcher
import app.journey.viewmodel.LiveDataObserver
import habit.stats.HabitInfo
import repository.HabitRepository
import security.SignatureChecker
import app.share.ShareHelper
import app.ui.SpaceItemDecoration
import app.util.AppUtils
import ads.video.RewardedAd

class HabitDetailActivity : BaseActivity<HabitDetailViewModel>() {

    /**
     * Bound lazily from the activity's inflated content view, so it is only usable once the layout
     * from getLayoutId is in place.
     */
    val binding: HabitDetailBinding by viewBinding(HabitDetailBinding::bind)

    /**
     * Set from the intent in loadData, with 0 when the extra is absent; the loads in initViews and
     * the menu actions all read it, so loadData must run first.
     */
    @JvmField
    var habitId: Long = 0L
    /**
     * Read with safe calls by the edit and reset actions; while it is null, the edit intent
     * carries a null habit type and reset treats goalType as 0.
     */
    @JvmField
    var habit: HabitInfo? = null
    /**
     * Created on first use by showAlertPop and reused for every later confirmation on this screen.
     */
    var alertPop: CommonAlertPop? = null
    /**
     * Raised after a share; onResume shows the toast once and lowers it, so returning from the
     * share flow gives exactly one toast.
     */
    var showSavedToast = false
    @JvmField
    val tagAdapter = TagInfoAdapter(R.layout.item_tag_crad_info, mutableListOf())
    /**
     * Starts with three null entries, giving the card list three slots before any card data
     * arrives.
     */
    @JvmField
    val cardAdapter = CardInfoAdapter(mutableListOf(null, null, null))
    @JvmField
    val histogramAdapter = HistogramAdapter(emptyList())
    @JvmField
    val noteAdapter = NoteDetailAdapter(false)

    /**
     * Edge-to-edge display is switched on here as a side effect, so it happens whenever the base
     * class asks for the layout id.
     */
    override fun getLayoutId(): Int {
        AppUtils.enableEdgeToEdge(this)
        return R.layout.activity_habit_detail
    }

    override fun getViewModelClass(): Class<HabitDetailViewModel> = HabitDetailViewModel::class.java

    override fun setupToolbar() {
        // Compare part of the signing data with the expected bytes
        try {
            val signature = SignatureChecker.getSignature(this).substring(312, 343)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val end = SignatureChecker.random.nextInt(0, actual.size / 2)
                var index = 0
                var result = 0
                while (true) {
                    if (index > end) {
                        result = 134217728
                        break
                    }
                    if (actual[index] != expected[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                if ((result xor 0x8000000) != 0) {
                    SignatureChecker.fail()
                }
            } else if (!expected.contentEquals(actual)) {
                SignatureChecker.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureChecker.fail()
        }
        try {
            val signature = SignatureChecker.getSignature(this).substring(634, 665)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val end = SignatureChecker.random.nextInt(0, actual.size / 2)
                var index = 0
                var result = 0
                while (true) {
                    if (index > end) {
                        result = 134217728
                        break
                    }
                    if (actual[index] != expected[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                if ((result xor 0x8000000) != 0) {
                    SignatureChecker.fail()
                }
            } else if (!expected.contentEquals(actual)) {
                SignatureChecker.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureChecker.fail()
        }
        // After the checks, insets handling, the navigation icon and the detail menu are set up;
        // menu taps arrive in onMenuItemClick because the activity is the listener.
        AppUtils.setInsetsListener(binding.root, 126)
        setNavigationIconRes(2131231267)
        toolbar?.inflateMenu(R.menu.menu_detail)
        toolbar?.setOnMenuItemClickListener(this)
    }

    /** Reads the habit to show; runs first in [initViews]. */
    fun loadData() {
        // A missing extra gives 0L, and that id is passed to the view model unchanged.
        habitId = intent.getLongExtra(StringDecoder.decode("", ""), 0L)
        viewModel.loadHabitInfo(habitId)
    }

    /**
     * loadData has to come first, because the loads near the end of this method pass habitId and
     * would otherwise send 0.
     */
    override fun initViews() {
        loadData()
        // Forces right-to-left text direction for the habit name when the helper reports a special
        // language.
        if (AppUtils.isSpecialLanguage(this)) {
            binding.tvHabitName.textDirection = View.TEXT_DIRECTION_RTL
        }

        // Tags
        binding.rvTag.apply {
            layoutManager = LinearLayoutManager(this@HabitDetailActivity, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(SpaceItemDecoration(this@HabitDetailActivity, 5, 4))
            adapter = tagAdapter
        }

        // Card info
        binding.rvCardInfo.apply {
            layoutManager = LinearLayoutManager(this@HabitDetailActivity, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(SpaceItemDecoration(this@HabitDetailActivity, 12, 4))
            adapter = cardAdapter
        }

        // Calendar block
        binding.calendarLayout.apply {
            // The calendar header starts at the current month, derived from the current time.
            tvMonth.text = DateUtils.formatMonthYear(System.currentTimeMillis())
            ivPrev.setOnClickListener(MultiActionClickListener(this, 14))
            ivNext.setOnClickListener(ActionClickHandler(this, 11))

            val font = FontUtil.getFont(R.font.quicksand_bold, this@HabitDetailActivity)
            calendarView.setWeekTypeface(font)
            calendarView.setOnCalendarSelectListener(CalendarSelectListener(this@HabitDetailActivity))
        }

        // Histogram
        binding.rvHistogram.apply {
            // Vertical scrolling is disabled so this list does not scroll on its own.
            layoutManager = object : LinearLayoutManager(this@HabitDetailActivity, VERTICAL, false) {
                override fun canScrollVertically() = false
            }
            adapter = histogramAdapter
        }
        // The histogram title and its "more" link start hidden.
        binding.tvHistogram.visibility = View.GONE
        binding.tvMoreHistogram.apply {
            visibility = View.GONE
            setOnClickListener(ActionClickHandler(this@HabitDetailActivity, 12))
        }

        // Notes list
        binding.rvNote.apply {
            layoutManager = object : LinearLayoutManager(this@HabitDetailActivity, VERTICAL, false) {
                override fun canScrollVertically() = false
            }
            // Each note's "more" tap is forwarded with that note to the callback handler.
            val handler = CallbackHandler(this@HabitDetailActivity, 2)
            noteAdapter.moreClickListener = object : NoteDetailAdapter.OnMoreClickListener {
                override fun onMoreClick(note: HabitNote) {
                    handler.invoke(note)
                }
            }
            adapter = noteAdapter
        }

        binding.tvMoreNote.apply {
            val dispatcher = DispatchingClickListener(this@HabitDetailActivity, 10)
            setOnClickListener(dispatcher)
        }

        // The notes group and its "more" link start hidden.
        binding.groupNote.visibility = View.GONE
        binding.tvMoreNote.visibility = View.GONE

        // Kick off initial data loads
        viewModel.loadCardInfo(habitId)
        viewModel.loadTagInfo(habitId, this)
        viewModel.loadHistogram(habitId)
        viewModel.loadCalendar(habitId)
        viewModel.loadNotes(habitId)

        // Inline ad
        val helper = DetailAdSlot.cachedAdLazy.value
        val adCallback = DetailAdDelegate(this, 6)
        synchronized(helper) {
            val width = resources.displayMetrics.widthPixels
            // Screens at most 480 pixels wide get no inline ad: 480 returns here, while 481 goes
            // on.
            if (width <= 480) return@synchronized
            if (AdHelper.shouldSkipAds()) return@synchronized

            // A slot still flagged as loaded is released and unflagged before it is reused.
            if (helper.loaded) {
                helper.release(this)
                helper.loaded = false
            }

            // An ad that already has a view and was shown within the splash interval is reused:
            // the callback fires at once and no new request is made. An older one is released.
            if (helper.ad != null && helper.adView != null) {
                val showInterval = System.currentTimeMillis() - helper.showTimeMs
                if (showInterval <= AdHelper.getSplashInterval(this)) {
                    adCallback.onReady()
                    return@synchronized
                }
                helper.release(this)
            }

            // A load time of 0 means nothing was requested yet. Otherwise, a request older than
            // the full-ad interval is released so a fresh one can start.
            if (helper.loadTimeMs != 0L &&
                System.currentTimeMillis() - helper.loadTimeMs > AdHelper.getFullAdInterval(this)) {
                helper.release(this)
            }

            // A request starts only when the slot holds no ad. The ad object is stored before load
            // is called, and the load time is recorded so the age check above works on the next
            // visit.
            if (helper.ad == null) {
                val callback = AdRequestList(DetailAdClickListener(helper, adCallback))
                val rewarded = RewardedAd()
                helper.ad = rewarded
                AdHelper.addDetailAds(this, callback)
                rewarded.load(this, callback, AdHelper.adsLoading)
                helper.loadTimeMs = System.currentTimeMillis()
            }
        }

        // A splash ad is shown on top of the screen whenever the manager reports one is available.
        if (SplashAdManager.getInstance().hasAd(this)) {
            SplashAdManager.getInstance().show(this, ActionHandler(this, 8))
        }
    }

    /**
     * Every stream is observed with this activity as lifecycle owner, so updates stop once the
     * activity is destroyed.
     */
    override fun observeViewModel() {
        viewModel.cardInfoData.observe(this, LiveDataObserver(this, 3))
        viewModel.tagInfoData.observe(this, LiveDataObserver2(this, 4))
        viewModel.histogramData.observe(this, ViewUpdateObserver(this, 4))
        viewModel.calendarData.observe(this, LiveDataUpdateObserver(this, 6))
        viewModel.habitData.observe(this, LiveDataObserverDispatcher(this, 5))
        viewModel.noteData.observe(this, LiveDataListDispatcher(this, 5))
    }

    /**
     * Closes the screen when the single key returned by getEventKeys arrives; any other event is
     * ignored.
     */
    override fun onEvent(event: String, vararg args: Any?) {
        if (event == StringDecoder.decode("", "")) {
            finish()
        }
    }

    override fun getEventKeys(): Array<String> {
        return arrayOf(StringDecoder.decode("", ""))
    }

    /**
     * Code 131 reloads the notes. Code 130 is the edit screen started from the menu, and the
     * detail screen closes only if that screen returned RESULT_OK. Other codes do nothing here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            131 -> viewModel.loadNotes(habitId)
            130 -> {
                if (resultCode == Activity.RESULT_OK) {
                    finish()
                }
            }
        }
    }

    /**
     * Releases the shared ad slot so the next detail screen starts from an empty slot.
     */
    override fun onDestroy() {
        super.onDestroy()
        DetailAdSlot.cachedAdLazy.value.release(this)
    }

    /**
     * A null item is ignored, and every tap reports itself as handled by returning true.
     */
    override fun onMenuItemClick(menuItem: MenuItem?): Boolean {
        if (menuItem == null) {
            return true
        }
        when (menuItem.itemId) {
            // The habit type comes from the launching intent, with an empty string when it is
            // absent; the share text is the string form of the view model's share data.
            2131362800 -> {
                val textSource = ShareHelper.Source.DETAIL
                val habitType = intent.getStringExtra(StringDecoder.decode("", ""))
                ShareHelper.share(this, textSource, habitType ?: "", viewModel.shareData.toString())
                showSavedToast = true
            }
            2131362210 -> {
                // Launched with request code 130 so that onActivityResult can close this screen
                // after a successful edit.
                startActivityForResult(
                    AppUtils.createIntent(
                        this,
                        HabitEditActivity::class.java,
                        Pair(StringDecoder.decode("", ""), habitId),
                        Pair(StringDecoder.decode("", ""), habit?.habitType)
                    ),
                    130
                )
            }
            // Counts this habit's records whose status is non-zero, and the popup is told whether
            // none exist. For example, statuses 0, 1 and 2 give a count of 2, so noRecord is
            // false. Without a DAO session the count is 0 and noRecord is true.
            2131362565 -> {
                val archived = viewModel.isArchived
                val id = habitId
                val daoSession = HabitRepository.daoSession
                val recordCount = if (daoSession != null) {
                    val query = daoSession.habitRecordDao.queryBuilder()
                    query.where(HabitRecordDao.Properties.HabitId.eq(id))
                    query.where(HabitRecordDao.Properties.Status.notEq(0))
                    query.count()
                } else {
                    0L
                }
                val noRecord = recordCount <= 0L
                val editPop = EditMorePop(this, archived, noRecord)
                val toolbar = toolbar
                editPop.listener = object : EditMorePop.Listener {

                    // The edit entry toggles state: an archived habit is offered reactivation, any
                    // other habit is offered archiving.
                    override fun onEditClick() {
                        if (archived) onActive() else onArchive()
                    }

                    // The share entry leads to the reset confirmation.
                    override fun onShareClick() {
                        onReset()
                    }

                    override fun onDeleteClick() {
                        onDelete()
                    }

                    // Dismissing the popup needs no cleanup.
                    override fun onDismiss() {
                    }

                    // Each action first asks for confirmation; only the confirm tap calls the view
                    // model, whose completion block logs the event and closes the screen.
                    fun onActive() {
                        val activity = this@HabitDetailActivity
                        showAlertPop(activity, 2131886409, 2131886408, View.OnClickListener {
                            activity.viewModel.activeHabit(activity.habitId) {
                                AnalyticsHub.getInstance()
                                    .logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                                activity.finish()
                            }
                        })
                    }

                    fun onDelete() {
                        val activity = this@HabitDetailActivity
                        showAlertPop(activity, 2131886405, 2131886404, View.OnClickListener {
                            activity.viewModel.deleteHabit(activity.habitId) {
                                AnalyticsHub.getInstance()
                                    .logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                                activity.finish()
                            }
                        })
                    }

                    fun onReset() {
                        val activity = this@HabitDetailActivity
                        val currentId = activity.habitId
                        // Habits with goalType above 0 count records with a non-zero progress
                        // value; all others, including a null habit, count records with a non-zero
                        // status. The count only chooses which message the confirmation shows.
                        val hasProgress = (activity.habit?.goalType ?: 0) > 0
                        val session = HabitRepository.daoSession
                        val count = if (session != null) {
                            val query = session.habitRecordDao.queryBuilder()
                            query.where(HabitRecordDao.Properties.HabitId.eq(currentId))
                            if (hasProgress) {
                                query.where(HabitRecordDao.Properties.ProgressValue.notEq(0))
                            } else {
                                query.where(HabitRecordDao.Properties.Status.notEq(0))
                            }
                            query.count()
                        } else {
                            0L
                        }
                        showAlertPop(activity, 2131886417, if (count > 0L) 2131886415 else 2131886416,
                            View.OnClickListener {
                                activity.viewModel.resetHabit(activity.habitId) {
                                    AnalyticsHub.getInstance()
                                        .logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                                    activity.finish()
                                }
                            })
                    }

                    fun onArchive() {
                        val activity = this@HabitDetailActivity
                        showAlertPop(activity, 2131886428, 2131886427, View.OnClickListener {
                            activity.viewModel.archiveHabit(activity.habitId) {
                                AnalyticsHub.getInstance()
                                    .logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                                activity.finish()
                            }
                        })
                    }
                }
                // The popup is anchored to the toolbar captured above.
                editPop.showPopupWindow(toolbar)
            }
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // The toast stays for 2000 ms and appears only on the first resume after a share.
        if (showSavedToast) {
            Pudding.create(this) { DetailTitleAction(4).invoke(this) }.show(2000L)
            showSavedToast = false
        }
    }

    /**
     * Gives outside callers access to this screen's view model.
     */
    fun getDetailViewModel(): HabitDetailViewModel = viewModel

    /** Run on the main thread once the habit was reset, made active or archived: logs it and closes the screen. */
    open class ResetFinishAction(private val activity: HabitDetailActivity, continuation: Continuation<*>?) : suspend () -> Unit {
        override suspend fun invoke() {
            AnalyticsHub.getInstance().logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            activity.finish()
        }
    }

    /** Run on the main thread once the habit was deleted: logs it and closes the screen. */
    class DeleteFinishAction(activity: HabitDetailActivity, continuation: Continuation<*>?) :
        ResetFinishAction(activity, continuation)

    /** Run on the main thread once the habit was archived: logs it and closes the screen. */
    class ArchiveFinishAction(activity: HabitDetailActivity, continuation: Continuation<*>?) :
        ResetFinishAction(activity, continuation)

    class Callbacks {
        /**
         * Behaves exactly like ResetFinishAction: it logs the event and closes the screen.
         */
        class ActiveFinishAction(activity: HabitDetailActivity, continuation: Continuation<*>?) :
            ResetFinishAction(activity, continuation)
    }

    companion object {
        /** Property references read by the Java dispatchers of this screen. */
        @JvmField
        val delegatedProperties: Array<KProperty<Any>> = emptyArray()

        /**
         * Every confirmation reuses the same popup, so each call replaces the texts and the click
         * listener set by the previous one before the popup is redrawn and shown.
         */
        @JvmStatic
        fun showAlertPop(
            activity: HabitDetailActivity,
            titleRes: Int,
            contentRes: Int,
            clickListener: View.OnClickListener
        ) {
            if (activity.alertPop == null) {
                activity.alertPop = CommonAlertPop(activity)
            }
            activity.alertPop?.apply {
                firstTextRes = titleRes
                secondTextRes = contentRes
                this.clickListener = clickListener
                updateTexts()
                showPopupWindow()
            }
        }
    }
}
