/*
 * SplashActivity is the launch screen: it stops on a non-cancelable dialog if the decode check
 * fails or free storage is low, otherwise it draws a countdown-driven progress bar, animates the
 * logo, shows weekly stats to returning users and starts loading a splash ad. onCreate starts the
 * consent information request, and onAfterSetup does the rest of the startup work. The ad-load
 * callback, focus changes, onResume and checkAdAndProceed coordinate through shared boolean flags.
 * Leaving the screen always goes through navigateNext, which runs at most once per instance and
 * opens either the main screen or the new-user guide.
 */
package habittracker.todolist.tickit.daily.planner.feature.main

import app.ads2.AdHelper
import app.ads2.SplashAdManager
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ScaleDrawable
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.lifecycle.lifecycleScope
import app.lp.decode.Decoder
import ui.base.ToolbarActivity
import com.google.android.ump.UserMessagingPlatform
import common.AbTestConfig
import common.Day
import app.support.DebugFlags
import app.support.OfflineGuide
import common.PrefUtils
import app.support.SupportLogger
import app.support.BillingQueryCoroutine
import app.handler.DispatchAction
import app.locale.Languages as LanguageManager
import sp.SpManager
import model.SpInfo
import logging.AdLog
import privacy.ConsentParams
import app.callbacks.ErrorHandlingCoroutine
import app.activity.ActivityTracker
import kotlinx.coroutines.flow.onCompletion
import kotlin.reflect.KProperty
import consent.ConsentUpdateFailureListener
import consent.ConsentUpdateSuccessListener
import consent.InterstitialManager
import prefs.CounterPrefs
import counter.CounterStore
import databinding.ActivitySplashScreenBinding
import app.debug.DebugPrefs
import dialog.DecodeFailCancelListener
import dialog.DecodeFailConfirmListener
import font.FontUtil
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.feature.guide.NewUserGuideActivity
import habittracker.todolist.tickit.daily.planner.feature.timer.TimerActivity
import habittracker.todolist.tickit.daily.planner.habitdata.db.HabitRecordDao
import app.util.AppUtils
import app.session.IapManager
import java.util.LinkedList
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger
import Aa.CrashReporter
import habit.reminder.ReminderManager
import a9.AdUtils
import repository.HabitRepository
import compat.ResourceUtil
import app.settings.AppSettings
import settings.LaunchTimer
import app.callbacks.CallbackHandler
import app.callbacks.CountDownCoroutine
import splash.ProgressCallback
import app.callbacks.ProgressCoroutine
import app.callbacks.ProviderFactory
import app.callbacks.StoreRedirectClickListener
import app.activity.ActivityStack
import app.crashreport.DateUtils

/**
 * Shared flags below are read and written only on this activity's callbacks and coroutines, so
 * their meaning depends on which callback ran last.
 */
class SplashActivity : ToolbarActivity() {

    /**
     * Each early return leaves the screen on a dialog without starting the countdown, the ad load
     * or any navigation.
     */
    override fun onAfterSetup() {
        ActivityTracker.track(this)

        // When the decode check has failed, the two dialog buttons are the only way forward,
        // because the dialog cannot be dismissed by back or outside taps.
        if (!Decoder.isVerified) {
            AlertDialog.Builder(this)
                .setMessage(R.string.msg_1)
                .setPositiveButton(R.string.i_know, DecodeFailConfirmListener(this))
                .setNegativeButton(R.string.alert_dialog_cancel, DecodeFailCancelListener())
                .setCancelable(false)
                .show()
            return
        }

        // Free space of the data partition in MB
        val freeMb: Float = try {
            // Any failure here, including an Error, yields 0f, which is below the 10 MB limit and
            // so also shows the low-storage dialog.
            val dataDirectory = Environment.getDataDirectory()
            val path = dataDirectory.path
            // Bytes are divided by 1024 twice, so 52,428,800 available bytes become 50.0 MB.
            val availableBytes = StatFs(path).availableBytes
            val unit = 1024f
            availableBytes / unit / unit
        } catch (e: Exception) {
            e.printStackTrace()
            0f
        } catch (e: Error) {
            e.printStackTrace()
            0f
        }

        // The limit is inclusive: exactly 10.0 MB still blocks startup. If building or showing the
        // dialog throws, startup carries on as if storage were fine.
        if (freeMb <= 10f) {
            try {
                AlertDialog.Builder(this)
                    .setMessage(getString(R.string.low_storage_prompt, DateUtils.round(freeMb, 2)))
                    .setCancelable(false)
                    .setPositiveButton(R.string.i_know, StoreRedirectClickListener(this, 1))
                    .show()
                return
            } catch (_: Exception) {
            }
        }

        CounterStore.cache.clear()

        // Go back to the timer if it is already open
        val timerOpened = synchronized(ActivityStack::class.java) {
            LinkedList(ActivityStack.activities).any { it.javaClass == TimerActivity::class.java }
        }
        // An open timer takes priority: the screen forwards to it and finishes before any
        // progress, ad or stats work starts.
        if (timerOpened) {
            AppUtils.startActivityWithExtras(this, TimerActivity::class.java)
            finish()
            return
        }

        // The progress drawable is a transparent rounded track under a success-coloured fill, both
        // with a 25 px corner radius.
        val progressBar = binding.bar
        val background = GradientDrawable()
        background.setColors(
            arrayOf(resources.getColor(R.color.transparent), resources.getColor(R.color.transparent)).toIntArray()
        )
        background.cornerRadius = 25f
        background.setGradientCenter(0f, 0.75f)
        val orientation = GradientDrawable.Orientation.LEFT_RIGHT
        background.orientation = orientation
        val foreground = GradientDrawable()
        foreground.setColors(
            arrayOf(resources.getColor(R.color.success), resources.getColor(R.color.success)).toIntArray()
        )
        foreground.cornerRadius = 25f
        foreground.setGradientCenter(0f, 0.75f)
        foreground.orientation = orientation
        // With Gravity.LEFT and a width scale of 1, the fill grows from the left edge as
        // ProgressBar changes this layer's level between 0 and 10000; the height is never scaled.
        val progress: Drawable = ScaleDrawable(foreground, Gravity.LEFT, 1f, 0f)
        progress.level = 10000
        val layers = LayerDrawable(arrayOf(background, progress))
        // ProgressBar finds its track and fill by these two ids, so the layer order and ids must
        // stay paired this way.
        layers.setId(0, android.R.id.background)
        layers.setId(1, android.R.id.progress)
        progressBar.progressDrawable = layers

        // --- Remote time config ---
        var i = 15000L
        // The remote value defaults to "15000"; a non-numeric value is caught below and keeps the
        // 15000 ms default.
        val s = AdUtils.getRemoteString(IapManager.decode("", ""), "15000")
        Logger.log("remoteTime $s")
        try {
            i = s!!.toLong()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }

        val progressCallback = ProgressCallback(this, 1)
        val callbackHandler = CallbackHandler(this, 0)
        // The flow body runs on Dispatchers.Default; the second flowOn moves the progress and
        // completion operators onto the main thread, and collection is tied to lifecycleScope so
        // it stops when the activity is destroyed.
        flow(CountDownCoroutine(this, i, null))
            .flowOn(Dispatchers.Default)
            .onCompletion(ErrorHandlingCoroutine(callbackHandler, null))
            .onEach(ProgressCoroutine(progressCallback, null))
            .flowOn(Dispatchers.Main)
            .launchIn(lifecycleScope)

        binding.titleImage.animate().alpha(1f).setDuration(1000L).start()

        // Both animators run the logo through 1 → 1.2 → 1 together over 2000 ms; the animated
        // property names come from IapManager.decode.
        val animator = ObjectAnimator.ofFloat(binding.logoImage, IapManager.decode("", ""), 1f, 1.2f, 1f)
        val animator1 = ObjectAnimator.ofFloat(binding.logoImage, IapManager.decode("", ""), 1f, 1.2f, 1f)
        AnimatorSet().apply {
            playTogether(animator, animator1)
            duration = 2000L
            start()
        }

        // This is the same test navigateNext uses, so users who see the stats here are the ones
        // later sent to MainActivity.
        val isReturningUser = AppSettings.guideCompleted && !DebugPrefs.forceNewUser

        if (!isReturningUser) {
            binding.newUserTipLayout.animate().alpha(1f).setDuration(1000L).start()
        } else {
            // The streak is the number of days from the time held by SpInfo to now, plus one,
            // clamped at zero; a time two days back gives 2 + 1 = 3, and a result of -1 or less
            // becomes 0.
            lifecycleScope.launchWhenCreated {
                val spStore = SpManager.store
                val context = spStore.contextProvider.getContext()
                val key = context?.getString(R.string.prompt_status)
                // Without a context the key is null and the launch flag falls back to true.
                val hasLaunch = if (key != null) spStore.getBoolean(key, true) else true
                val lastTime = spStore.getTime(key)
                val diff = DateUtils.daysBetween(SpInfo(hasLaunch, lastTime).time, System.currentTimeMillis())
                val currentStreak = maxOf(diff + 1, 0)

                val today = DateUtils.startOfDay(System.currentTimeMillis())
                var taskCount = 0L
                val daoSession = HabitRepository.daoSession
                if (daoSession != null) {
                    // Counts records with status 1 or higher whose record date lies between the
                    // start of this week and the start of today, both ends included. The count
                    // stays 0 when no DAO session exists.
                    val builder = daoSession.habitRecordDao.queryBuilder()
                    builder.where(HabitRecordDao.Properties.Status.ge(1))
                    builder.where(HabitRecordDao.Properties.RecordDate.le(today))
                    val weekStart = DateUtils.startOfWeek(today)
                    builder.where(HabitRecordDao.Properties.RecordDate.ge(weekStart))
                    taskCount = builder.count()
                }

                // The view updates run in the screen's own lazily created scope, which onDestroy
                // cancels.
                scope.launch {
                    binding.statsTipLayout.animate().alpha(1f).setDuration(1000L).start()
                    val font = FontUtil.getFont(R.font.poppins_semi_bold, this@SplashActivity)
                        ?: Typeface.DEFAULT
                    // welcome_1 is used only for counts above one; 0 and 1 both use welcome_2.
                    val taskText = getString(
                        if (taskCount > 1) R.string.welcome_1 else R.string.welcome_2,
                        taskCount.toString()
                    )
                    val formattedTaskText = SpannableStringBuilder(taskText).apply {
                        // The span covers the first occurrence of the count's digits in the
                        // formatted text, giving those characters the semi-bold font (default
                        // typeface if it fails to load), success colour and large text size.
                        val idx = indexOf(taskCount.toString())
                        val color = ResourceUtil.getColor(this@SplashActivity, R.color.success)
                        val fontSize = resources.getDimension(R.dimen.text_size_verylarge)
                        setSpan(Day(font, color, fontSize), idx, taskCount.toString().length + idx, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                    }
                    binding.doneCountText.text = formattedTaskText

                    var retentionText = currentStreak.toString()
                    val appLocale = LanguageManager.locale.toString()
                    val english = Locale.ENGLISH.toString()
                    if (appLocale.startsWith(english) && currentStreak != 0) {
                        // The case is picked by the last digit for streaks above 10 (23 → 3) and
                        // by the streak itself up to 10 (10 → 10, which goes to else).
                        val lastDigit = if (currentStreak > 10) currentStreak % 10 else currentStreak
                        retentionText = when (lastDigit) {
                            1 -> "$currentStreak"
                            2 -> "$currentStreak"
                            3 -> "$currentStreak"
                            else -> "$currentStreak"
                        }
                    }
                    val retentionString = getString(R.string.welcome_4, retentionText)
                    val formattedRetentionText = SpannableStringBuilder(retentionString).apply {
                        // As with the task count, only the first occurrence of the streak's digits
                        // is styled.
                        val idx = indexOf(currentStreak.toString())
                        val color = ResourceUtil.getColor(this@SplashActivity, R.color.success)
                        val fontSize = resources.getDimension(R.dimen.text_size_verylarge)
                        setSpan(Day(font, color, fontSize), idx, currentStreak.toString().length + idx, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                    }
                    binding.streakText.text = formattedRetentionText
                }
            }
        }

        OfflineGuide.getInstance(this).shouldShowGuide(this)
        try {
            // The service name comes from IapManager.decode; a failed lookup or cast is caught so
            // that notification clearing never stops startup.
            val systemService = getSystemService(IapManager.decode("", ""))
            (systemService as NotificationManager).cancelAll()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        ReminderManager.scheduleReminder(this)
        // The open time is stored before the ad load so later code reading it sees this launch.
        CounterPrefs.lastOpenTime = System.currentTimeMillis()

        // A local override wins over the remote config group
        val adsLoading = if (PrefUtils.getBoolean(this, IapManager.decode("", ""), false)) {
            PrefUtils.getBoolean(this, IapManager.decode("", ""), false)
        } else {
            val firstGroup = IapManager.decode("", "")
            val secondGroup = IapManager.decode("", "")
            val remoteGroup = AdUtils.getRemoteString(AbTestConfig.remoteKey, firstGroup)
            // A remote group equal to the first group, which is also the default when the remote
            // key is missing, enables ad loading; any other value disables it.
            if (TextUtils.equals(firstGroup, remoteGroup)) {
                true
            } else {
                TextUtils.equals(secondGroup, remoteGroup)
                false
            }
        }
        // Set before the splash ad load below starts.
        AdHelper.adsLoading = adsLoading
        // The billing query runs on the IO dispatcher in lifecycleScope, so it is cancelled if the
        // screen is destroyed first.
        lifecycleScope.launch(Dispatchers.IO) {
            BillingQueryCoroutine(this@SplashActivity) { Logger.info("billing state queried") }.query()
        }
        // When the ad has loaded, both readiness flags are set, which lets checkAdAndProceed show
        // it; the logged value joins the tag and the elapsed seconds, e.g. 2500 ms after startTime
        // gives 2.5 seconds.
        SplashAdManager.getInstance().loadSplashAd(this) {
            eventReady = true
            resumeReady = true
            LaunchTimer.adLoadedTime = System.currentTimeMillis()
            val eventName = IapManager.decode("", "")
            val eventValue = DateUtils.getTag(this@SplashActivity) + "&" +
                DateUtils.formatSeconds((System.currentTimeMillis() - LaunchTimer.startTime) / 1000.0)
            Logger.log("event = $eventName - $eventValue")
            IapManager.logEvent(this@SplashActivity, eventName, eventValue)
        }
        // startTime is set after the load call is made, and the elapsed time in the load callback
        // is measured from here.
        LaunchTimer.startTime = System.currentTimeMillis()
        SupportLogger.save(this, IapManager.decode("", ""), "")
        val tagKey = IapManager.decode("", "")
        val tag = DateUtils.getTag(this)
        SupportLogger.save(this, tagKey, tag)
    }

    /**
     * Returns silently while a focus-waiting device has no window focus or adReady is false;
     * callers retry, such as the delayed job in onWindowFocusChanged.
     */
    fun checkAdAndProceed() {
        if (needsFocusWait && !windowFocused) return
        if (!adReady) return

        // The debug flag skips the ad and navigates at once.
        if (DebugPrefs.debugSplashReplenish) {
            CrashReporter.log("DebugSp.debugSplashReplenish = ${DebugPrefs.debugSplashReplenish}")
            navigateNext()
            return
        }

        // With the ad loaded the ad is shown and pendingNav is set, so the next onResume, after
        // the ad screen closes, performs the navigation; without a loaded ad the screen moves on
        // at once.
        if (eventReady && resumeReady) {
            val manager = SplashAdManager.getInstance()
            val adListener: Any = object {}
            manager.listener = adListener
            manager.showSplashAd(this, ListenerWrapper(adListener, 6))
            pendingNav = true
        } else {
            navigateNext()
        }
    }

    /**
     * The navigated guard makes repeated calls from onResume, the ad's end and checkAdAndProceed
     * harmless: only the first one starts an activity and finishes.
     */
    fun navigateNext() {
        if (navigated) return
        navigated = true
        if (AppSettings.guideCompleted && !DebugPrefs.forceNewUser) {
            AppUtils.startActivityWithExtras(this, MainActivity::class.java)
        } else {
            AppUtils.startActivityWithExtras(this, NewUserGuideActivity::class.java)
        }
        finish()
    }

    /**
     * Both readiness flags are set together, in the splash ad load callback.
     */
    var eventReady = false
    var resumeReady = false
    /**
     * Saved and restored with the instance state so a recreated screen still navigates on resume.
     */
    var pendingNav = false
    var navigated = false
    /**
     * Mirrors the latest onWindowFocusChanged value.
     */
    var windowFocused = false
    /**
     * Set in onCreate only for the matched devices; when false, focus is ignored by
     * checkAdAndProceed.
     */
    var needsFocusWait = false
    @JvmField
    var adReady = false
    /**
     * Holds the pending delayed check so a new focus gain cancels the previous one instead of
     * stacking checks.
     */
    var focusJob: Job? = null

    /**
     * Delay in milliseconds between regaining focus and re-running checkAdAndProceed.
     */
    var delayMillis = 50L

    /**
     * If the base onCreate throws, the crash-handling screen is started and this one finishes, but
     * the rest of this method still runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
        } catch (_: Exception) {
            startActivity(Intent(this, EntranceCrashHandleActivity::class.java))
            finish()
        }

        val brand = Build.MANUFACTURER.lowercase()
        val sdk = Build.VERSION.SDK_INT
        // Only API levels 30 to 32, together with a manufacturer matching one of four decoded
        // names, make the ad wait for window focus.
        if (sdk in 30..32) {
            if (brand == IapManager.decode("", "") ||
                brand == IapManager.decode("", "") ||
                brand == IapManager.decode("", "") ||
                brand == IapManager.decode("", "")) {
                windowFocused = false
                needsFocusWait = true
            }
        }

        val consentManager = InterstitialManager.getInstance()
        val callback = DebugFlags.consentCallback
        val appContext = applicationContext
        consentManager.callback = callback
        // Any failure while starting the consent request is logged and the callback's onFinished
        // is called directly, so consent handling still reports completion.
        try {
            AdLog.getInstance().info("ConsentManager init...")
            val consentInformation = UserMessagingPlatform.getConsentInformation(appContext)
            consentManager.consentInformation = consentInformation
            consentInformation.requestConsentInfoUpdate(
                this,
                ConsentParams(),
                ConsentUpdateSuccessListener(consentManager, appContext),
                ConsentUpdateFailureListener()
            )
        } catch (e: Throwable) {
            AdLog.getInstance().error(e)
            e.message
            callback.onFinished()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the UI scope used for the stats text so its pending work does not touch views
        // after destruction.
        scope.cancel()
    }

    /**
     * Created on first access from ProviderFactory(0) through the file's private lazy helper.
     */
    val scope: CoroutineScope by lazy(ProviderFactory(0))

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The stored value is used only when present; otherwise the current pendingNav is kept.
        pendingNav = savedInstanceState.getBoolean(IapManager.decode("", ""), pendingNav)
    }

    override fun onResume() {
        super.onResume()
        // This is where navigation happens after a shown splash ad, since checkAdAndProceed only
        // sets pendingNav in that case.
        if (pendingNav) navigateNext()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written before the base call, under the same decoded key that onRestoreInstanceState
        // reads.
        outState.putBoolean(IapManager.decode("", ""), pendingNav)
        super.onSaveInstanceState(outState)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        windowFocused = hasFocus
        // A delayed check is scheduled only on focus gain, on a device that needs the wait, after
        // the ad has loaded; the 50 ms delay runs in lifecycleScope.
        if (hasFocus && needsFocusWait && eventReady) {
            focusJob?.cancel()
            focusJob = lifecycleScope.launch {
                delay(delayMillis)
                checkAdAndProceed()
            }
        }
    }

    override fun getLayoutId(): Int {
        // Besides returning the layout, this removes the title bar and hides the status bar;
        // Android accepts requestWindowFeature only before content is added to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        return R.layout.activity_splash_screen
    }

    /**
     * Binds to the root view found by AppUtils instead of inflating a new layout.
     */
    val binding: ActivitySplashScreenBinding by viewBinding { activity: ComponentActivity ->
        ActivitySplashScreenBinding.bind(AppUtils.findRootView(activity))
    }

    /** Listener of the splash ad; the ad's end is handled with this screen. */
    class ConsentCallback(@JvmField val outer: SplashActivity)

    /** Hands the end of the splash ad (shown or not) to this screen's listener of the given kind. */
    inner class ListenerWrapper(@JvmField val listener: Any, @JvmField val kind: Int) : (Boolean) -> Unit {
        /**
         * Each call builds a new ConsentCallback for this activity and passes the shown flag to a
         * DispatchAction of this wrapper's kind.
         */
        override fun invoke(shown: Boolean) {
            DispatchAction(ConsentCallback(this@SplashActivity), kind).invoke(shown)
        }
    }

    companion object {
        /**
         * Lists the binding property as a KProperty array; only the binding delegate is included.
         */
        @JvmField
        val bindingProperties: Array<KProperty<Any?>> = arrayOf(SplashActivity::binding)
    }
}

/** The screen's own coroutine scope, made on first use by [ProviderFactory]. */
@Suppress("UNCHECKED_CAST")
private fun <T> lazy(initializer: ProviderFactory): Lazy<T> = kotlin.lazy { initializer.invoke() as T }
