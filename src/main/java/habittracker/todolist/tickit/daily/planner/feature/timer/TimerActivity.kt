/*
 * Runs a habit timer screen that loads one habit record, then either counts down toward a target
 * or keeps counting past it and saves the extra time to the database. The record loaded in
 * initView picks a numeric state in positionLiveData: 0 and 3 for idle, 1 for the countdown and 4
 * for the overshoot phase. onBackPressed, updateButtons and the dismiss listener all branch on
 * that state. Timer objects and the mode live in the companion, so they outlast one activity
 * instance. resetTimer must run before leaving, so no ticker or music is left running.
 */
package habittracker.todolist.tickit.daily.planner.feature.timer

import habittracker.todolist.tickit.daily.planner.music_lib.player.release
import habittracker.todolist.tickit.daily.planner.music_lib.player.stop
import habittracker.todolist.tickit.daily.planner.music_lib.player.start
import app.security.SignatureVerifier
import actions.ButtonClickHandler
import handlers.ProgressHandler
import guard.SignatureCheck
import app.callbacks.LazySourceProvider
import app.callbacks.LiveDataUpdateObserver
import app.callbacks.ClickDispatcher as MultiTypeHandler2
import adrequest.AdRequestList
import app.ads2.AdViewTracker
import ads.BannerLoadListener
import ads.AdConfig
import handlers.BannerCallback
import app.ads2.SplashAdManager
import banner.BannerLoader
import base.BaseActivity
import app.crashreport.ExitDialogCallback
import databinding.TimerBinding
import app.support.StringUtils
import repository.HabitRepository
import app.handler.MultiActionClickListener
import app.handler.CallbackHandler
import by.kirich1409.viewbindingdelegate.viewBinding
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitRecord
import habittracker.todolist.tickit.daily.planner.music_lib.player.MusicPlayer
import habittracker.todolist.tickit.daily.planner.widget.ButtonLayout
import habittracker.todolist.tickit.daily.planner.widget.CommonAlertPop
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.Logger
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator
import audio.MusicSettings
import net.lucode.hackware.magicindicator.MagicIndicator
import razerdp.basepopup.BasePopupWindow
import app.settings.AppSettings
import app.session.IapManager
import app.timer.ui.ActionClickHandler
import app.timer.ui.CallbackAdapter
import app.handler.ClickHandler
import timerkit.SplashCallback
import app.timer.ui.TimerClickHandler
import app.timer.ui.TimerPageChangeListener
import app.timer.ui.TimerPagerAdapter
import app.timer.ui.TimerPositionViewModel
import transform.DepthPageTransformer
import app.util.AppUtils
import android.graphics.Paint
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import java.util.Arrays

class TimerActivity : BaseActivity<TimerPositionViewModel>() {

    /**
     * Looks up every child view by id and throws a NullPointerException carrying the resource name
     * as soon as one is missing, so a layout mismatch fails on first access to binding instead of
     * later with a null view.
     */
    val binding: TimerBinding by viewBinding { componentActivity: ComponentActivity ->
        val rootView = AppUtils.findRootView(componentActivity)
        val i = R.id.flCalendar
        var view = ViewBindings.findChildViewById<FrameLayout>(rootView, i) ?: run {
            val resourceName = rootView.resources.getResourceName(i)
            throw NullPointerException(IapManager.decode("", "") + resourceName)
        }
        val i2 = R.id.fl_finish
        var view2 = ViewBindings.findChildViewById<ButtonLayout>(rootView, i2) ?: run {
            val resourceName2 = rootView.resources.getResourceName(i2)
            throw NullPointerException(IapManager.decode("", "") + resourceName2)
        }
        val i3 = R.id.fl_left_btn
        var view3 = ViewBindings.findChildViewById<ButtonLayout>(rootView, i3) ?: run {
            val resourceName3 = rootView.resources.getResourceName(i3)
            throw NullPointerException(IapManager.decode("", "") + resourceName3)
        }
        val i4 = R.id.fl_right_btn
        var view4 = ViewBindings.findChildViewById<ButtonLayout>(rootView, i4) ?: run {
            val resourceName4 = rootView.resources.getResourceName(i4)
            throw NullPointerException(IapManager.decode("", "") + resourceName4)
        }
        val i5 = R.id.fl_start
        var view5 = ViewBindings.findChildViewById<ButtonLayout>(rootView, i5)
            ?: run {
                val resourceName5 = rootView.resources.getResourceName(i5)
                throw NullPointerException(IapManager.decode("", "") + resourceName5)
            }
        val i6 = R.id.fl_stop
        var view6 = ViewBindings.findChildViewById<ButtonLayout>(rootView, i6)
            ?: run {
                val resourceName6 = rootView.resources.getResourceName(i6)
                throw NullPointerException(IapManager.decode("", "") + resourceName6)
            }
        val i7 = 2131362069
        var view7 = ViewBindings.findChildViewById<Space>(rootView, i7)
            ?: run {
                val resourceName7 = rootView.resources.getResourceName(i7)
                throw NullPointerException(IapManager.decode("", "") + resourceName7)
            }
        val i8 = R.id.ivMeditationState
        var view8 = ViewBindings.findChildViewById<CountDownView>(rootView, i8)
            ?: run {
                val resourceName8 = rootView.resources.getResourceName(i8)
                throw NullPointerException(IapManager.decode("", "") + resourceName8)
            }
        val i9 = 2131362341
        var view9 = ViewBindings.findChildViewById<MagicIndicator>(rootView, i9)
            ?: run {
                val resourceName9 = rootView.resources.getResourceName(i9)
                throw NullPointerException(IapManager.decode("", "") + resourceName9)
            }
        val i10 = R.id.m_toolbar
        var view10 = ViewBindings.findChildViewById<Toolbar>(rootView, i10)
            ?: run {
                val resourceName10 = rootView.resources.getResourceName(i10)
                throw NullPointerException(IapManager.decode("", "") + resourceName10)
            }
        val i11 = R.id.m_title
        var view11 = ViewBindings.findChildViewById<TextView>(rootView, i11)
            ?: run {
                val resourceName11 = rootView.resources.getResourceName(i11)
                throw NullPointerException(IapManager.decode("", "") + resourceName11)
            }
        val i12 = R.id.msgContent
        var view12 = ViewBindings.findChildViewById<TextView>(rootView, i12)
            ?: run {
                val resourceName12 = rootView.resources.getResourceName(i12)
                throw NullPointerException(IapManager.decode("", "") + resourceName12)
            }
        val i13 = R.id.op_header
        var view13 = ViewBindings.findChildViewById<AppCompatTextView>(rootView, i13)
            ?: run {
                val resourceName13 = rootView.resources.getResourceName(i13)
                throw NullPointerException(IapManager.decode("", "") + resourceName13)
            }
        val i14 = R.id.op_songs
        var view14 = ViewBindings.findChildViewById<TextView>(rootView, i14)
            ?: run {
                val resourceName14 = rootView.resources.getResourceName(i14)
                throw NullPointerException(IapManager.decode("", "") + resourceName14)
            }
        val i15 = R.id.s_line
        val view15 = ViewBindings.findChildViewById<View>(rootView, i15) ?: run {
            val resourceName15 = rootView.resources.getResourceName(i15)
            throw NullPointerException(IapManager.decode("", "") + resourceName15)
        }
        val i16 = R.id.timeLl
        var view16 = ViewBindings.findChildViewById<LinearLayout>(rootView, i16)
            ?: run {
                val resourceName16 = rootView.resources.getResourceName(i16)
                throw NullPointerException(IapManager.decode("", "") + resourceName16)
            }
        val i17 = R.id.titleRl
        var view17 = ViewBindings.findChildViewById<LinearLayout>(rootView, i17)
            ?: run {
                val resourceName17 = rootView.resources.getResourceName(i17)
                throw NullPointerException(IapManager.decode("", "") + resourceName17)
            }
        val i18 = R.id.vp_content
        var view18 = ViewBindings.findChildViewById<ViewPager>(rootView, i18)
            ?: run {
                val resourceName18 = rootView.resources.getResourceName(i18)
                throw NullPointerException(IapManager.decode("", "") + resourceName18)
            }
        val i19 = R.id.vp_parent
        var view19 = ViewBindings.findChildViewById<LinearLayout>(rootView, i19)
            ?: run {
                val resourceName19 = rootView.resources.getResourceName(i19)
                throw NullPointerException(IapManager.decode("", "") + resourceName19)
            }
        TimerBinding(
            rootView as ConstraintLayout,
            view, view2, view3, view4, view5, view6, view7, view8, view9, view11, view13, view14, view15, view16, view17, view18, view19
        )
    }
    /**
     * Falls back to an empty title when the intent carries no such extra, so the lazy value is
     * never null.
     */
    private val title: String by lazy { intent.getStringExtra(IapManager.decodeString("", "")) ?: "" }
    /**
     * The target that the countdown view and the overshoot record both use, computed once on first
     * read and then cached.
     */
    val speed: Int by lazy { LazySourceProvider(this, 2).invoke() as Int }


    /**
     * Whole progress units read from the loaded record; starts at 0 until loadRecord delivers a
     * result.
     */
    @JvmField
    var progress = 0
    @JvmField
    var habitRecord: HabitRecord? = null
    /**
     * Offset added to the elapsed overshoot seconds in startOvershoot, taken from the launching
     * intent.
     */
    @JvmField
    var initialProgress = 0

    /**
     * Holds the listener last created by startOvershoot, so a newly built ticker can be given the
     * same listener.
     */
    private var overshootListener: CountDownTicker.OvershootTickListener? = null

    /**
     * Applies the saved app language as a side effect before returning the layout id, so the
     * language is set before any later step that reads resources.
     */
    override fun getLayoutId(): Int {
        AppUtils.setAppLanguage(this)
        return 2131558459
    }

    override fun initView() {
        val pagerAdapter = TimerPagerAdapter(supportFragmentManager)
        binding.viewPager.adapter = pagerAdapter

        val navigator = CircleNavigator(this).apply {
            animationInterpolator = LinearInterpolator()
            batteryPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            bookmarkPaints = ArrayList()
            showFlow = true

            circleRadius = AppUtils.dpToPx(this@TimerActivity, 3.0)
            circleSpacing = AppUtils.dpToPx(this@TimerActivity, 8.0)
            bookmarkRadius = AppUtils.dpToPx(this@TimerActivity, 24.0)
            scrollDistanceInterval = AppUtils.dpToPx(this@TimerActivity, 6.0)

            setCircleCount(5)
            setCircleColor(ContextCompat.getColor(this@TimerActivity, 2131100162))
            setIndexColor(ContextCompat.getColor(this@TimerActivity, 2131100158))
        }

        binding.indicator.navigator = navigator
        binding.viewPager.addOnPageChangeListener(TimerPageChangeListener(this))
        binding.viewPager.apply {
            setPageTransformer(true, DepthPageTransformer(0))
        }
        // 5000 is a multiple of 5 and onStop stores currentItem % 5, so the saved index maps back
        // to the same page: pageIndex 2 opens item 5002, and swiping to 5004 later saves 4.
        binding.viewPager.currentItem = AppSettings.pageIndex + 5000


        if (MusicSettings.isMusicEnabled) {
            MusicPlayer.instance.start(this)
        }

        val dateMills = intent.getLongExtra(IapManager.decode("", ""), 0L)
        val parentId = intent.getLongExtra(IapManager.decode("", ""), 0L)
        initialProgress = intent.getIntExtra(IapManager.decode("", ""), 0)

        // Everything below runs only once the record arrives, so the buttons, timer view and
        // banner are set up after the record is loaded.
        viewModel.loadRecord(dateMills, parentId) { result ->
            habitRecord = result as HabitRecord
            progress = habitRecord?.getProgressValue()?.toInt() ?: 0

            // With no running mode, the state depends on whether the target is already met: with
            // speed 600 and progress 200 the state is 0, and with progress 600 or more it is 3.
            // Any other mode is used as the state directly.
            if (timerMode == 0) {
                if (speed > progress) {
                    viewModel.positionLiveData.setValue(0)
                } else {
                    viewModel.positionLiveData.setValue(3)
                }
            } else {
                viewModel.positionLiveData.setValue(timerMode)
            }

            binding.countDownView.apply {
                setSpeed(this@TimerActivity.speed)
                setShowProgressDot(false)
                setProgressLineWidth(resources.getDimension(2131165754))
                setTextSize(resources.getDimension(2131165882))
                setFontId(2131296258)
                // Pauses any countdown left from an earlier screen before the view is reset to
                // this record's progress.
                CountDownView.activeTimer?.pause()
                initProgress(this@TimerActivity.progress)
                postInvalidate()
                setOnCountdownEndListener(ExitDialogCallback(this@TimerActivity, 4))
                setProgressListener(ProgressHandler(this@TimerActivity, 1))
            }
            binding.flStart.setOnClickListener(MultiTypeHandler2(this, 4))
            binding.flStop.setOnClickListener(TimerClickHandler(this, 0))
            binding.flFinish.setOnClickListener(ButtonClickHandler(this, 2))
            binding.flLeftBtn.setOnClickListener(ActionClickHandler(this, 0))
            binding.flRightBtn.setOnClickListener(MultiActionClickListener(this, 1))

            // Reuse a recently loaded banner, otherwise release the stale one and start a new load.
            val tracker = AdViewTracker.instance
            val bannerCallback = BannerCallback(this, 1)
            // Holds the tracker's lock across the whole check-and-load, so two screens can't both
            // start a banner load on the shared tracker.
            synchronized(tracker) {
                if (resources.displayMetrics.widthPixels > 480 && !AdConfig.isAdFree()) {
                    if (tracker.needRelease) {
                        tracker.release(this)
                        tracker.needRelease = false
                    }
                    if (tracker.loader != null) {
                        // A banner loaded within the cache window is handed straight to the
                        // callback and no new request is made; an older one is released.
                        if (System.currentTimeMillis() - tracker.loadedTime <= AdConfig.cacheDuration(this)) {
                            bannerCallback.onLoaded()
                            return@synchronized
                        }
                        tracker.release(this)
                    }
                    // A load that began longer ago than the timeout is treated as stuck and
                    // released; a loadStartTime of 0 means no load has started.
                    if (tracker.loadStartTime != 0L && System.currentTimeMillis() - tracker.loadStartTime > AdConfig.loadTimeout(this)) {
                        tracker.release(this)
                    }
                    // A new load starts only when no loader is set at this point. Its start time
                    // is stored so the timeout check above can apply on the next visit.
                    if (tracker.loader == null) {
                        val request = AdRequestList(BannerLoadListener(tracker, bannerCallback))
                        val loader = BannerLoader()
                        tracker.loader = loader
                        AdConfig.setupRequest(this, request)
                        loader.load(this, request, AdConfig.bannerConfig)
                        tracker.loadStartTime = System.currentTimeMillis()
                    }
                }
            }

            // Mode 1 resumes a countdown from the stored progress. Mode 4 reattaches to the
            // overshoot ticker and shows running buttons only if that ticker isn't paused.
            val mode = timerMode
            if (mode == 1) {
                binding.countDownView.startCountdown(progress)
                updateButtons(true)

                binding.tipText.apply {
                    visibility = View.VISIBLE
                    text = StringUtils.formatDuration(this@TimerActivity, "", speed)
                }
            } else if (mode == 4) {
                startOvershoot()
                val timer = activeTimer
                if (timer != null && !timer.isPaused) {
                    updateButtons(true)
                }
            }
        }

        // The splash ad is shown only when the manager reports it is ready; otherwise this step is
        // skipped.
        if (SplashAdManager.instance.isReady(this)) {
            SplashAdManager.instance.show(this, SplashCallback(this, 0))
        }
    }


    override fun setupToolbar() {
        SignatureVerifier.check(this)
        // Compares part of the signature value with the expected bytes; a mismatch stops the app.
        try {
            // Any exception in this block, including a signature too short for this substring
            // range, also calls SignatureCheck.fail.
            val signature = SignatureCheck.getSignature(this).substring(253, 284)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            // On an even millisecond only a random-length prefix of the bytes is compared, from
            // index 0 up to a random end below half the length. Otherwise the whole arrays must be
            // equal.
            if (System.currentTimeMillis() % 2 == 0L) {
                val end = SignatureCheck.random.nextInt(0, actual.size / 2)
                for (index in 0..end) {
                    if (actual[index] != expected[index]) {
                        SignatureCheck.fail()
                    }
                }
            } else if (!Arrays.equals(expected, actual)) {
                SignatureCheck.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureCheck.fail()
        }
        AppUtils.setInsetsListener(binding.rootView, 124)
        // The navigation icon depends on whether AppUtils reports a special language.
        getToolbar()?.setNavigationIcon(ContextCompat.getDrawable(this, if (AppUtils.isSpecialLanguage(this)) 2131231411 else 2131231410))
        getToolbar()?.setNavigationOnClickListener(TimerClickHandler(this, 1))
        getToolbar()?.let { AppUtils.applyToolbarStatusBarPadding(it) }
        getToolbar()?.inflateMenu(2131623943)
        getToolbar()?.setOnMenuItemClickListener(CallbackAdapter(this))

        AppUtils.applyStatusBarPadding(binding.toolbarLayout, true)

        // Clears the toolbar's own title so that only the text view in the layout shows the title.
        getToolbar()?.setTitle("")
        binding.titleText.text = title
    }


    override fun observeViewModel() {
        // Each state change in positionLiveData is passed to the observer, which is bound to this
        // activity.
        viewModel.positionLiveData.observe(this, LiveDataUpdateObserver(this, 2))
    }

    override fun getViewModelClass(): Class<TimerPositionViewModel> {
        return TimerPositionViewModel::class.java
    }


    companion object {
        /** The companion under the name Java callers read. */
        @JvmField
        val companion: Companion = this

        /**
         * Shared across instances: 0 means no running mode, and initView treats 1 and 4 as a
         * running countdown and overshoot.
         */
        @JvmField
        var timerMode = 0
        /**
         * Elapsed overshoot seconds plus initialProgress; onTick compares it with its previous
         * value to decide whether to add progress.
         */
        @JvmField
        var overshootSeconds = 0
        /**
         * The overshoot ticker, kept apart from CountDownView.activeTimer, which drives the
         * countdown.
         */
        @JvmField
        var activeTimer: CountDownTicker? = null
    }

    /** The timer's target value; same as [speed]. */
    val timerValue: Int get() = speed

    fun stopTimer() = resetTimer()

    /**
     * Clears the mode, the saved timer state and the overshoot count. It then stops both tickers
     * and drops both references, so that neither initView nor startOvershoot reuses a stale
     * ticker. Music is stopped before its player is released.
     */
    fun resetTimer() {
        timerMode = 0
        AppSettings.savedTimerState = 0
        overshootSeconds = 0
        CountDownView.activeTimer?.cancel()
        CountDownView.activeTimer = null
        activeTimer?.pause()
        activeTimer = null

        MusicPlayer.instance.stop()
        MusicPlayer.instance.release()
    }

    /**
     * Sets the start button's icon, text and spacing. The true branch has its own icon and text.
     * In the false branch, a state of 4 or more also gets a wider text-to-icon gap. It reads
     * positionLiveData with !!, so it needs a state to be set first.
     */
    fun updateButtons(isBottom: Boolean) {
        val textToIconPadding = resources.getDimensionPixelSize(2131165704)
        binding.flStart.apply {
            setTextToIconSpace(textToIconPadding)
            if (isBottom) {
                setIcon(2131231330)
                setText(2131886897)
            } else {
                setIcon(2131231331)
                if (viewModel.positionLiveData.value!! >= 4) {
                    setTextToIconSpace(resources.getDimensionPixelSize(2131165881))
                    setText(2131886112)
                } else {
                    setText(2131886112)
                }
            }
        }
    }


    /**
     * Enters state 4 and counts time past the target.
     */
    fun startOvershoot() {
        viewModel.positionLiveData.setValue(4)

        val listener = object : CountDownTicker.OvershootTickListener {
            override fun onFinish() {
            }

            // Every second past the target adds one to the record's progress and saves it.
            override fun onTick(remainingMillis: Long) {
                val activeRecord = habitRecord ?: return
                val previousOvershoot = overshootSeconds
                // Elapsed time is the ticker's full duration minus what remains: with
                // initialProgress 30 and remainingMillis equal to Int.MAX_VALUE minus 5500, this
                // gives 30 + 5 = 35.
                overshootSeconds = initialProgress + ((Int.MAX_VALUE - remainingMillis) / 1000).toInt()

                // Progress grows by exactly one per tick that raises the count, however large the
                // jump. The save runs on the IO dispatcher so the tick never waits on the
                // database.
                if (overshootSeconds > previousOvershoot) {
                    activeRecord.setProgressValue(activeRecord.getProgressValue() + 1)
                    activeRecord.setTargetValue(speed.toLong())
                    binding.progressText.text = StringUtils.formatDuration(0, activeRecord.getProgressValue().toInt())
                    Logger.debug("over shoot is $overshootSeconds")

                    GlobalScope.launch(Dispatchers.IO) {
                        HabitRepository.daoSession?.habitRecordDao?.update(activeRecord)
                    }
                }
            }
        }
        overshootListener = listener

        // An existing ticker gets the new listener and is reused, so two overshoot tickers never
        // run at once.
        val timer = activeTimer
        if (timer != null) {
            timer.listener = listener
            return
        }

        // The Int.MAX_VALUE duration keeps the ticker from finishing in practice, and onTick
        // derives the elapsed time from it.
        activeTimer = CountDownTicker(Int.MAX_VALUE.toLong()).also {
            it.listener = overshootListener
            it.start()
        }
    }


    /**
     * In the idle states 0 and 3, leaving resets the timers and returns RESULT_OK with the
     * original intent. No confirmation is shown.
     */
    override fun onBackPressed() {
        val state = viewModel.positionLiveData.value
        if (state == 0 || state == 3) {
            resetTimer()
            setResult(RESULT_OK, intent)
            finish()
            return
        }

        // isTimerStopped stays true when no ticker is found. In state 4, a null overshoot ticker
        // gives false because of == true. In other states it is checked only while the countdown
        // is running.
        var isTimerStopped = true
        if (state == 1) {
            val ticker = CountDownView.activeTimer
            if (ticker != null) {
                isTimerStopped = ticker.isPaused
            }
        } else if (state == 4) {
            isTimerStopped = activeTimer?.isPaused == true
        } else {
            val ticker = CountDownView.activeTimer
            if (ticker != null && !ticker.isPaused) {
                isTimerStopped = activeTimer?.isPaused == true
            }
        }

        val dialog = CommonAlertPop(this).apply {
            firstTextRes = 2131887071
            secondTextRes = 2131887070
        }

        dialog.clickListener = ClickHandler(this, 2)
        dialog.setOnDismissListener(PopupDismissListener(isTimerStopped, this))

        dialog.updateTexts()
        dialog.showPopupWindow()

        // Timers that were running are paused while the confirmation is open. The countdown is
        // paused only if its view is visible.
        if (!isTimerStopped) {
            if (binding.countDownView.visibility == View.VISIBLE) {
                CountDownView.activeTimer?.pause()
            }
            activeTimer?.pause()
        }
    }

    /**
     * Resumes only timers that were running when the dialog opened. The countdown resumes in state
     * 1 with its view visible, and the overshoot ticker resumes in state 4 only if it is paused.
     */
    private class PopupDismissListener(private val isTimerStopped: Boolean, private val activity: TimerActivity) : BasePopupWindow.OnDismissListener() {
        override fun onDismiss() {
            if (!isTimerStopped) {
                if (CountDownView.activeTimer?.isPaused ?: true) {
                    if (activity.viewModel.positionLiveData.value == 1 && activity.binding.countDownView.visibility == View.VISIBLE) {
                        CountDownView.activeTimer?.resume()
                    }
                }
                if (activity.viewModel.positionLiveData.value == 4) {
                    val timer = activeTimer
                    if (timer != null && timer.isPaused) {
                        timer.resume()
                    }
                }
            }
        }
    }


    /**
     * Releases the shared banner tracker's resources for this activity after the base class has
     * cleaned up.
     */
    override fun onDestroy() {
        super.onDestroy()

        AdViewTracker.lazyInit.value.release(this)
    }

    override fun onStop() {
        super.onStop()
        // Saves the page as a value from 0 to 4, which initView adds back to 5000 on the next
        // visit.
        AppSettings.pageIndex = binding.viewPager.currentItem % 5
    }
}
