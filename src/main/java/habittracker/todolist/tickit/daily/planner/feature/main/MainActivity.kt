/*
 * Hosts a four-tab home screen and wires up the app at startup. setUpApp runs two signing checks
 * and starts remote config. It then shows optional popups and ads, fills the fragments array and
 * attaches the bottom bar listener. Last, it builds a ranked list of ad adapters that
 * ExitCardManager preloads for the back-key exit card. Tab taps go through switchFragment, which
 * queues show transactions on supportDelegate, and then scrollTabToTop. The shared state is
 * currentPage, which survives recreation through the saved Bundle, and currentTab, which does not.
 * handleEvent branches on an event key to open dialogs, record streak milestones, show medals or
 * jump to a date. It reads its parameters positionally.
 */
package habittracker.todolist.tickit.daily.planner.feature.main

import adconfig.AdConfig
import ads.request.AdCollection
import app.ads.BannerIds
import V8.AdAdapter
import adranking.AdRanker
import T2.AdRequestParams
import app.ads2.AdHelper
import ads.FullScreenAdManager
import app.ads2.AdLoader
import ads.parser.AdUnitParser
import ads.parser.InterstitialIds
import a9.AdUtils
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import app.util.AppUtils
import app.util.AppUtils as RemoteConfig
import billing.BillingClientWrapper
import callbacks.CallbackGroup
import app.today.ModeClickListener
import com.cytevex.widget.calendarview.Calendar
import com.zjsoft.admob.AdmobNativeCard
import com.zjsoft.admob.AdmobOrderSorter
import app.crashreport.CallbackDispatcher
import app.crashreport.DateUtils
import common.ExitCallbackWrapper
import app.crashreport.ExitDialogCallback
import app.crashreport.OrderMerger
import app.support.DebugFlags
import app.support.MedalRecord
import app.support.PermissionHelper
import app.support.StateHelper
import Aa.CrashReporter
import util.DensityUtil
import login.LoginManager
import app.ui.DialogFactory
import app.ui.DialogFactory.DialogStyle
import app.ui.MedalDialog
import app.analytics.AnalyticsHub
import ui.exitcard.ExitCardManager
import ui.exitcard.ExitKeyListener
import guard.SignatureCheck
import habittracker.todolist.tickit.daily.planner.feature.create.HabitCreateActivity
import habittracker.todolist.tickit.daily.planner.feature.history.MedalFragment
import habittracker.todolist.tickit.daily.planner.habitmaterial.PellaVoUtils
import habittracker.todolist.tickit.daily.planner.utils.MedalResUtils
import habittracker.todolist.tickit.daily.planner.widget.TimerInterruptedPop
import habittracker.todolist.tickit.daily.planner.widget.bottomnav.BottomNavBar
import home.ActivityDispatchAdapter
import app.callbacks.BottomBadgeFragment
import home.DefaultDispatchAdapter
import app.callbacks.DefaultTodayDelegate
import app.callbacks.DispatchAdapter
import app.callbacks.EmptyClickListener
import app.callbacks.MainPagerFragment
import app.callbacks.MedalDialogCancelListener
import app.callbacks.MedalHideRunnable
import app.callbacks.MedalShowRunnable
import app.callbacks.MultiTypeHandler
import app.callbacks.ScreenActionHandler
import app.callbacks.StreakRewardCancelListener
import app.callbacks.TaskDispatchRunnable
import ui.base.HostedFragment
import integrity.SignatureVerifier
import interstitial.InterstitialCallback
import consent.InterstitialManager
import java.util.Arrays
import java.util.Random
import kotlin.jvm.internal.Ref
import app.handler.MultiActionClickListener
import logging.Logger
import nativeads.NativeIds
import app.fragmentation.PushFragmentsTask
import app.fragmentation.ShowFragmentTask
import ui.base.HostedFragment as SupportFragment
import app.fragmentation.TransitionState
import androidx.fragment.app.Fragment
import org.json.JSONArray
import org.json.JSONObject
import app.callbacks.DeferredAction
import popups.PopDismissAction
import base.BaseActivity
import app.settings.AppSettings
import app.journey.viewmodel.ViewClickHandler
import app.habits.ui.AllHabitsFragment
import app.habits.ui.CalendarFragment
import tasks.ResumeTaskRunner
import app.session.IapManager
import viewbinding.ActivityViewFinder
import viewbinding.LazyViewDelegate
import viewbinding.ViewByIdLookup

class MainActivity : BaseActivity<DefaultTodayDelegate>() {
    companion object {
        /**
         * Intent extra key read in onNewIntent. A value of 2 clicks view 2131362612 inside the
         * bottom bar. Any other value, including a missing extra that defaults to 0, clicks view
         * 2131362615.
         */
        @JvmField
        val tabExtraKey: String = IapManager.decodeString("", "")

        /**
         * Bundle key for currentPage. onSaveInstanceState writes it and onRestoreInstanceState
         * reads it back, so the shown page survives recreation.
         */
        @JvmField
        val pageStateKey: String = IapManager.decodeString("", "")

        /** The delegated view properties: bottom bar, then the auxiliary bar view. */
        @JvmField
        val delegatedProperties: Array<kotlin.reflect.KProperty<Any>> = arrayOf(MainActivity::bottomNavBar, MainActivity::auxView)
    }

    /**
     * Slot order is fixed: 0 TodayFragment, 1 BottomBadgeFragment, 2 MainPagerFragment, 3
     * SettingsFragment. setUpApp fills the slots either with new instances or with the ones the
     * fragment manager restored. switchFragment dereferences slots with !!, so they must be filled
     * before any tab tap.
     */
    val fragments = arrayOfNulls<HostedFragment>(4)

    /** Loads the tab fragments and switches between them, one transaction after another. */
    val supportDelegate: TransitionState by lazy {
        val state = TransitionState()
        state.enterStack = this
        state.exitStack = this
        state
    }

    /** The tab fragment of class [cls] that the fragment manager restored, if any. */
    fun <T : Fragment> findFragment(cls: Class<T>): T? = cls.cast(supportFragmentManager.findFragmentByTag(cls.name))

    /**
     * Resolved through LazyViewDelegate and ViewByIdLookup on id 2131361974. setUpApp installs the
     * tab listener on it, and onNewIntent and onDateSelected click child views found inside it.
     */
    val bottomNavBar: BottomNavBar by LazyViewDelegate(ViewByIdLookup(ActivityViewFinder, 2131361974))

    /**
     * Second entry of delegatedProperties. Other code reads it through auxViewBinding instead of
     * holding the activity's view directly.
     */
    val auxView: View by LazyViewDelegate(ViewByIdLookup(ActivityViewFinder, 2131362610))

    /** The delegate of [auxView], read by the journey tab to badge it. */
    val auxViewBinding = kotlin.properties.ReadOnlyProperty<MainActivity, View> { activity, _ -> activity.auxView }

    /**
     * Last index passed to scrollTabToTop. It is not saved in the Bundle, so after recreation it
     * restarts at 0 even when currentPage was restored to another tab.
     */
    var currentTab:Int = 0

    /**
     * Index of the fragment switchFragment last asked to show. It is set as soon as the task is
     * queued, before the transaction actually runs.
     */
    var currentPage:Int = 0

    /**
     * Resets a tab's content when the user moves to a different tab. Tapping the same tab again
     * returns at once because currentTab already equals tabIndex. Example: with currentTab 0,
     * tapping tab 2 while the pager shows page 1 scrolls the all-habits list to the top and
     * refreshes it. currentTab then becomes 2. Slots that are null or of an unexpected type are
     * skipped silently.
     */
    fun scrollTabToTop(tabIndex: Int) {
        if (currentTab == tabIndex) return
        when (tabIndex) {
            0 -> {
                val todayFragment = fragments[0] as? TodayFragment

                if (todayFragment != null) {
                    todayFragment.recyclerView.scrollToPosition(0)
                    todayFragment.calendarView.scrollToCurrent()
                    // The jump-to-today bar is only visible when the calendar is away from today.
                    // Clicking it runs its own handler to return there.
                    if (todayFragment.jumpToTodayBar.visibility != View.GONE) {
                        todayFragment.jumpToTodayBar.performClick()
                    }
                }

            }

            1 -> {
                val bottomBadgeFragment = fragments[1] as? BottomBadgeFragment
                if (bottomBadgeFragment != null) {
                    bottomBadgeFragment.recyclerView.scrollToPosition(0)
                }

            }

            2 -> {
                val mainPagerFragment = fragments[2] as? MainPagerFragment

                if (mainPagerFragment != null) {
                    // Picks the pager page to reset: 0 is the calendar page, 1 the all-habits page
                    // and 2 the medal page. Any other index does nothing.
                    val currentItem = mainPagerFragment.viewPager.currentItem
                    if (currentItem != 0) {
                        if (currentItem != 1) {
                            if (currentItem == 2) {
                                val fragment = mainPagerFragment.getPageList().get(2)
                                (fragment as? MedalFragment)?.scrollToTop()
                            }
                        } else {
                            val fragment = mainPagerFragment.getPageList().get(1)
                            val allHabitsFragment = fragment as? AllHabitsFragment
                            if (allHabitsFragment != null) {
                                // Failures while scrolling or refreshing are only printed. That
                                // way currentTab is still updated below.
                                try {
                                    allHabitsFragment.habitsRecycler.scrollToPosition(0)
                                    allHabitsFragment.getPageList().refresh()
                                } catch (exception: Exception) {
                                    exception.printStackTrace()
                                }

                            }
                        }
                    } else {
                        val fragment = mainPagerFragment.getPageList().get(0)
                        val calendarFragment = fragment as? CalendarFragment
                        if (calendarFragment != null) {
                            try {
                                // 33 is View.FOCUS_UP, so fullScroll moves the scroll view to its
                                // top before the page list is refreshed and reloaded.
                                calendarFragment.scrollView.fullScroll(33)
                                calendarFragment.getPageList().refresh()
                                calendarFragment.getPageList().reload()
                            } catch (exception2: Exception) {
                                exception2.printStackTrace()
                            }
                        }
                    }
                }

            }

            3 -> {
                val fragment = fragments[3]
                val settingsFragment = fragment as? SettingsFragment
                if (settingsFragment != null) {
                    settingsFragment.scrollView.fullScroll(33)
                }
            }
        }
        // Updated even when no fragment matched, so a repeat tap on this index stays a no-op.
        this.currentTab = tabIndex
    }

    /**
     * Shows the fragment in slot toIndex in place of the one in slot fromIndex. It queues a
     * ShowFragmentTask on the delegate's dispatcher, so the transaction runs after tasks queued
     * earlier, such as the PushFragmentsTask from setUpApp. It returns early when toIndex is
     * already the current page. Both slots must be non-null, or the !! throws.
     */
    fun switchFragment(fromIndex: Int, toIndex: Int) {
        if (currentPage == toIndex) return
        val fragment = fragments[toIndex]!!
        val fragment2 = fragments[fromIndex]!!
        val fragmentTransitionCoordinator = supportDelegate.taskDispatcher
        val fragmentManager = supportDelegate.activity.supportFragmentManager
        val fragmentTransitionTask = ShowFragmentTask(fragmentTransitionCoordinator, fragmentManager, fragment, fragment2)
        fragmentTransitionCoordinator.enqueue(fragmentManager, fragmentTransitionTask)

        currentPage = toIndex
    }

    override fun setUpApp() {
        // Compares the signing certificate with the expected one; a mismatch aborts the app.
        try {
            // Takes characters 915 to 945 of the signature string. A shorter string throws, and
            // the catch below treats that as a failure.
            val signature = SignatureCheck.getSignature(this).substring(915, 946)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            // On an even millisecond, only a random prefix of bytes 0 to checkUntil (inclusive) is
            // compared. Otherwise the whole arrays are compared. result is 134217728, which equals
            // 0x8000000, only when every byte in the prefix matched, so its xor gives 0. A
            // mismatch sets result to 16, which gives a nonzero xor and calls fail. Example: with
            // checkUntil 3, bytes 0, 1, 2 and 3 are compared.
            if (System.currentTimeMillis() % 2 == 0L) {
                val checkUntil = SignatureCheck.random.nextInt(0, actual.size / 2)
                var index = 0
                var result: Int
                while (true) {
                    if (index > checkUntil) {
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
                    SignatureCheck.fail()
                }
            } else if (!Arrays.equals(expected, actual)) {
                SignatureCheck.fail()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            SignatureCheck.fail()
        }
        try {
            // Repeats the same randomized prefix or full comparison with a second verifier, on
            // characters 73 to 103 of its signature string.
            val signature = SignatureVerifier.getSignature(this).substring(73, 104)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val checkUntil = SignatureVerifier.random.nextInt(0, actual.size / 2)
                var index = 0
                var result: Int
                while (true) {
                    if (index > checkUntil) {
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
                    SignatureVerifier.fail()
                }
            } else if (!Arrays.equals(expected, actual)) {
                SignatureVerifier.fail()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            SignatureVerifier.fail()
        }

        // Remote config starts with a server URL. A throwable is only printed, so setup continues
        // without it.
        val serverConfig = RemoteConfig.ServerConfig()
        serverConfig.url = IapManager.decodeString("", "")
        try {
            RemoteConfig.initConfig(this, serverConfig)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }

        // When the flag is set, a pending interstitial is shown. If there is none, or showing it
        // throws, the listener still gets onAdClosed, so code waiting for the ad to close can
        // proceed. In the failing case the throwable is also reported.
        if (DebugFlags.enabled) {
            val interstitialManager = InterstitialManager.getInstance()
            val applicationContext = applicationContext
            try {
                val interstitialAd = interstitialManager.interstitialAd
                if (interstitialAd != null) {
                    val interstitialCallback = InterstitialCallback(interstitialManager, applicationContext)
                    interstitialAd.show(this, interstitialCallback)
                } else {
                    val interstitialAdListener = interstitialManager.listener
                    interstitialAdListener?.onAdClosed()
                }
            } catch (throwable3: Throwable) {
                CrashReporter.getInstance()
                CrashReporter.report(throwable3)

                val interstitialAdListener2 = interstitialManager.listener
                if (interstitialAdListener2 != null) {
                    throwable3.message
                    interstitialAdListener2.onAdClosed()
                }
            }
        }
        // Only when the flag is off, StateHelper is updated with true and isFirstOpenApp is set.
        if (!DebugFlags.enabled) {
            StateHelper.update(
                true,
                this
            )
            AppSettings.isFirstOpenApp = true
        }

        // A TodayFragment found by tag means the fragment manager restored the tabs after
        // recreation. In that case the existing instances are reused instead of pushing a second
        // set.
        val todayFragment = findFragment(TodayFragment::class.java)

        if (todayFragment == null) {
            fragments[0] = TodayFragment()
            fragments[1] = BottomBadgeFragment()
            fragments[2] = MainPagerFragment()
            fragments[3] = SettingsFragment()
            // Array order matches the slot indices, so the pushed fragments line up with what
            // switchFragment expects.
            val rootFragments = arrayOf<SupportFragment>(fragments[0]!!, fragments[1]!!, fragments[2]!!, fragments[3]!!)
            val fragmentTransitionCoordinator = supportDelegate.taskDispatcher
            val fragmentManager = supportDelegate.activity.supportFragmentManager
            fragmentTransitionCoordinator.enqueue(
                fragmentManager,
                PushFragmentsTask(fragmentTransitionCoordinator, fragmentManager, rootFragments)
            )
        } else {
            fragments[0] = todayFragment
            fragments[1] = findFragment(BottomBadgeFragment::class.java)
            fragments[2] = findFragment(MainPagerFragment::class.java)
            fragments[3] = findFragment(SettingsFragment::class.java)
        }

        // switchFragment runs first and compares against the old currentPage. scrollTabToTop then
        // compares against currentTab, which is tracked separately.
        bottomNavBar.setBottomNavigationListener { index ->
            switchFragment(currentPage, index)
            scrollTabToTop(index)
        }

        // The count is reset to 0 before the popup is shown, so one positive count yields one
        // popup.
        if (AppSettings.chestPopupQty > 0) {
            AppSettings.chestPopupQty = 0
            IapManager.decodeString("", "")
            val chestPopup2 = TimerInterruptedPop(this)

            val cancelListener = object {}
            val location = chestPopup2.confirmButton
            if (location != null) {
                // Both the confirm button and the cancel text get single-click actions that share
                // the same cancelListener and popup. Each button is wired only if it exists.
                val deferredAction = DeferredAction(1, chestPopup2, cancelListener)
                DateUtils.setOnSingleClick(location, deferredAction)
            }
            val button = chestPopup2.cancelText
            if (button != null) {
                val popDismissAction = PopDismissAction(1, cancelListener, chestPopup2)
                DateUtils.setOnSingleClick(button, popDismissAction)
            }
            chestPopup2.showPopup()
        }
        // A launch extra equal to the decoded key posts a DeferredAction on the main looper. It
        // runs after a 1000 ms delay, once setup has finished.
        val stringExtra = intent.getStringExtra(IapManager.decodeString("", ""))

        if (stringExtra != null) {
            if (!stringExtra.isBlank()) {

                if (stringExtra == IapManager.decodeString("", "")) {

                    val mainLooper2 = Looper.getMainLooper()
                    Handler(mainLooper2).postDelayed(
                        DeferredAction(this, 0),
                        1000L
                    )
                }
            }
        }

        // The full-screen ad is shown only when its manager reports it can show for this activity.
        // MultiTypeHandler receives the result.
        if (FullScreenAdManager.getInstance().canShow(this)) {
            val cAdsLoaded = MultiTypeHandler(this, 0)
            FullScreenAdManager.getInstance().show(this, cAdsLoaded)
        }

        // The exit-card adapter list is built and loaded only when ExitCardManager has no ad for
        // this activity yet.
        if (!ExitCardManager.getInstance().hasAd(this)) {
            val exitCardManager: ExitCardManager = ExitCardManager.getInstance()

            val adCollection = AdCollection()

            // customOrder stays as AdHelper.exitAdOrder unless that value equals the decoded
            // marker, in which case it is blank. A blank customOrder selects the server-order
            // branch further down.
            val customOrder = if (TextUtils.equals(AdHelper.exitAdOrder, IapManager.decodeString("", ""))) {
                ""
            } else {
                AdHelper.exitAdOrder
            }

            val adConfig = AdConfig()
            // Layout resource passed to every adapter below through the layout_id extra whenever
            // it is nonzero.
            adConfig.layoutId = 2131558519

            // Each guarded block appends one AdAdapter only when its unit id is non-empty. Its
            // extras carry layout_id, skip_init (when initOptions exists), ad_choices_position and
            // ban_video.
            val defaultConfigList = ArrayList<AdAdapter>()

            if (!TextUtils.isEmpty("")) {
                val adRequestParams = AdRequestParams("")
                val layout = adConfig.layoutId
                if (layout != 0) {
                    (adRequestParams.extras as Bundle).putInt("layout_id", layout)
                }
                val adParams = adConfig.initOptions
                if (adParams != null) {
                    (adRequestParams.extras as Bundle).putBoolean("skip_init", adParams.skipInit)
                }
                (adRequestParams.extras as Bundle).putInt("ad_choices_position", 1)
                (adRequestParams.extras as Bundle).putBoolean("ban_video", false)
                val adType = AdmobNativeCard.adType
                defaultConfigList.add(AdAdapter(adType, "", adRequestParams))
            }

            if (!TextUtils.isEmpty("")) {
                val adRequestParams = AdRequestParams("")
                val layout = adConfig.layoutId
                if (layout != 0) {
                    (adRequestParams.extras as Bundle).putInt("layout_id", layout)
                }
                val adParams = adConfig.initOptions
                if (adParams != null) {
                    (adRequestParams.extras as Bundle).putBoolean("skip_init", adParams.skipInit)
                }
                (adRequestParams.extras as Bundle).putInt("ad_choices_position", 1)
                (adRequestParams.extras as Bundle).putBoolean("ban_video", false)
                val adType = AdmobNativeCard.adType
                defaultConfigList.add(AdAdapter(adType, "", adRequestParams))
            }

            // This block uses BannerIds.adType rather than the native card type and sets
            // ad_choices_position 1.
            if (!TextUtils.isEmpty("YOUR_EXIT_AD_UNIT_ID")) {
                val adRequestParams = AdRequestParams("YOUR_EXIT_AD_UNIT_ID")
                val adParams = adConfig.initOptions
                if (adParams != null) {
                    (adRequestParams.extras as Bundle).putBoolean("skip_init", adParams.skipInit)
                }
                val layout = adConfig.layoutId
                if (layout != 0) {
                    (adRequestParams.extras as Bundle).putInt("layout_id", layout)
                }
                (adRequestParams.extras as Bundle).putBoolean("ban_video", false)
                (adRequestParams.extras as Bundle).putInt("ad_choices_position", 1)
                val adType = BannerIds.adType
                defaultConfigList.add(AdAdapter(adType, "", adRequestParams))
            }

            if (!TextUtils.isEmpty("")) {
                val adRequestParams = AdRequestParams("")
                val layout = adConfig.layoutId
                if (layout != 0) {
                    (adRequestParams.extras as Bundle).putInt("layout_id", layout)
                }
                val adParams = adConfig.initOptions
                if (adParams != null) {
                    (adRequestParams.extras as Bundle).putBoolean("skip_init", adParams.skipInit)
                }
                (adRequestParams.extras as Bundle).putInt("ad_choices_position", 1)
                (adRequestParams.extras as Bundle).putBoolean("ban_video", false)
                val adType = AdmobNativeCard.adType
                defaultConfigList.add(AdAdapter(adType, "", adRequestParams))
            }

            // Unlike the native blocks, this one sets ad_choices_position 0 and leaves skip_init
            // out.
            if (!TextUtils.isEmpty("")) {
                val adRequestParams = AdRequestParams("")
                val layout = adConfig.layoutId
                if (layout != 0) {
                    (adRequestParams.extras as Bundle).putInt("layout_id", layout)
                }
                (adRequestParams.extras as Bundle).putInt("ad_choices_position", 0)
                (adRequestParams.extras as Bundle).putBoolean("ban_video", false)
                val interstitialIds = InterstitialIds.adType
                defaultConfigList.add(AdAdapter(interstitialIds, "", adRequestParams))
            }

            // The last adapter is appended unconditionally and carries only layout_id.
            val defaultNativeAdParams = AdRequestParams("")
            val layout = adConfig.layoutId
            if (layout != 0) {
                (defaultNativeAdParams.extras as Bundle).putInt("layout_id", layout)
            }
            val nativeIds = NativeIds.adType
            defaultConfigList.add(AdAdapter(nativeIds, "", defaultNativeAdParams))

            // The server order comes from the remote config; entries "name:percent" are kept at random by percentage.
            val remoteAdConfig = AdUtils.getServerConfig(this)
            var json: String? = null
            // Example for a "name:percent" entry: "x:30" draws nextInt(100) from 0 to 99 and keeps
            // "x" when draw + 1 is at most 30, about a 30 percent chance. An entry without a colon
            // is kept only if AdLoader reports it available. A bad entry, such as a non-numeric
            // percent, throws inside the per-entry try and only that entry is dropped.
            if (remoteAdConfig != "") {
                try {
                    val adConfigJson = JSONObject(remoteAdConfig)
                    adConfigJson.has("")

                    if (adConfigJson.has("")) {
                        val filterAdJsonArray: JSONArray = JSONArray(adConfigJson.getString(""))

                        val filteredArray = JSONArray()

                        for (r in 0 until filterAdJsonArray.length()) {
                            try {
                                val adEntry = filterAdJsonArray.getString(r)

                                if (adEntry.contains(":")) {
                                    val adParts = TextUtils.split(adEntry, ":")
                                    val threshold = Integer.parseInt(adParts[1].trim())
                                    val next = Random().nextInt(100)

                                    if (next + 1 <= threshold) {
                                        filteredArray.put(adParts[0].trim())
                                    }
                                    continue
                                }
                                if (AdLoader.isAvailable(this, "", adEntry)) {
                                    filteredArray.put(adEntry)
                                }

                            } catch (filterException: Exception) {
                                filterException.printStackTrace()
                            }

                        }

                        json = filteredArray.toString()

                    }
                } catch (jsonException: Exception) {
                    jsonException.printStackTrace()
                }

            }

            // Fallback order used when the server gave none. presetOrder is null, so the array
            // built here is always taken. One entry is inserted third only when the locale
            // language matches.
            if (json == null) {
                val presetOrder: String? = null
                if (!TextUtils.isEmpty(presetOrder)) {
                    json = presetOrder
                } else {
                    val defaultEstrJson = JSONArray()
                    defaultEstrJson.put("")
                    defaultEstrJson.put("")

                    try {
                        if (this@MainActivity.resources.configuration.locale.language == "") {
                            defaultEstrJson.put("")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    defaultEstrJson.put("")
                    defaultEstrJson.put("")
                    defaultEstrJson.put("")
                    defaultEstrJson.put("")
                    json = defaultEstrJson.toString()
                }
            }
            // json is non-null here because every path above assigns it.
            val serverOrder: String = json!!

            // The same adapter list, order string and config pass through three ordering helpers
            // in turn before the final sort.
            AdUnitParser.applyOrder(defaultConfigList, serverOrder, adConfig)
            AdmobOrderSorter.applyOrder(defaultConfigList, serverOrder, adConfig, null)
            AdRanker.applyOrder(
                this,
                defaultConfigList,
                serverOrder,
                adConfig,
                null
            )

            // With no custom order, tablets clear the list, so nothing is loaded for them. The
            // remaining list is then sorted by the server order. With a custom order, it is merged
            // with the server order first.
            if (TextUtils.isEmpty(customOrder)) {
                if (DensityUtil.isTablet(this)) {
                    defaultConfigList.clear()
                }
                DateUtils.sortByOrder(serverOrder, defaultConfigList)
            } else {
                val androidAdConfigJson = OrderMerger.merge(customOrder, serverOrder)
                DateUtils.sortByOrder(androidAdConfigJson, defaultConfigList)
            }

            adCollection.addAll(defaultConfigList)

            val exitAdFlag = AdHelper.preloadExitAd
            // loadAd runs while holding the manager's monitor, so it does not overlap other code
            // synchronized on the same instance.
            synchronized(exitCardManager) {
                exitCardManager.loadAd(this, adCollection, exitAdFlag)
            }
        }
    }

    override fun playIntroAnimation() {
        // Animates the view with id 2131362253 using the value 120.
        AppUtils.animateIn(findViewById(2131362253), 120)
    }

    override fun getLayoutId(): Int {
        // prepareWindow runs as a side effect each time the layout id is requested.
        AppUtils.prepareWindow(this)
        return 2131558448
    }

    override fun getViewModelClass(): Class<DefaultTodayDelegate> {
        return DefaultTodayDelegate::class.java
    }

    /**
     * Eight event keys, all produced by IapManager.decodeString.
     */
    override fun getEventKeys(): Array<String> {
        return arrayOf(
            IapManager.decodeString("", ""),
            IapManager.decodeString("", ""),
            IapManager.decodeString("", ""),
            IapManager.decodeString("", ""),
            IapManager.decodeString("", ""),
            IapManager.decodeString("", ""),
            IapManager.decodeString("", ""),
            IapManager.decodeString("", "")
        )
    }

    /**
     * Branches on eventKey. Most branches log first, then return when no parameters were passed
     * and read the parameters by position.
     */
    override fun handleEvent(
        eventKey: String, vararg eventParams: Any?
    ) {
        when (eventKey) {

            IapManager.decodeString("", "") -> {
                Logger.log(IapManager.decodeString("", ""))
                if (eventParams.isEmpty()) return
                val firstParam = eventParams[0]
                // The first parameter selects the dialog style, with DEFAULT when it isn't a
                // DialogStyle. The second parameter is used only if it is an Int, else 0. Example:
                // ("x", "y") shows DEFAULT with 0.
                val dialogStyle = if (firstParam is DialogStyle) firstParam else DialogStyle.DEFAULT
                val secondParam = if (eventParams.size > 1) {
                    (eventParams[1] as? Int) ?: 0
                } else {
                    0
                }
                val dialog = DialogFactory.show(
                    this,
                    dialogStyle,
                    secondParam
                )
                dialog.setOnCancelListener(MedalDialogCancelListener())
            }

            IapManager.decodeString("", "") -> {
                Logger.log(IapManager.decodeString("", ""))
                if (eventParams.isEmpty()) return
                val firstParam = eventParams[0]
                // Only milestones 2, 5 and 10 are recorded. The update fires only when the stored
                // value is lower, so each milestone triggers once, in rising order. Example: with
                // 5 stored, event 2 does nothing, while event 10 calls StateHelper.update(false)
                // and stores 10.
                if (firstParam is Int && (firstParam == 2 || firstParam == 5 || firstParam == 10)) {
                    val sharedPreferences = getSharedPreferences(IapManager.decodeString("", ""), 0)
                    val editor = sharedPreferences.edit()
                    val targetStreak = firstParam

                    if (sharedPreferences.getInt(IapManager.decodeString("", ""), 0) < targetStreak.toInt()) {
                        StateHelper.update(false, this)
                        editor.putInt(
                            IapManager.decodeString("", ""),
                            targetStreak
                        )
                        editor.apply()
                    }
                }
            }

            IapManager.decodeString("", "") -> {
                Logger.log(IapManager.decodeString("", ""))
                if (eventParams.isEmpty()) return
                // Parameters that are not MedalRecord are ignored. The dialog is set up only when
                // at least one medal remains.
                val medalList = eventParams.filterIsInstance<MedalRecord>()

                IapManager.decodeString("", "")
                IapManager.decodeString("", "")
                val medalDialog = MedalDialog(this, android.R.style.Theme)

                if (medalList.isNotEmpty()) {
                    medalDialog.setOwnerActivity(this)
                    val window = medalDialog.window
                    // 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView,
                    // which runs at the end of this block.
                    medalDialog.requestWindowFeature(1)
                    if (window != null) {
                        try {
                            window.setBackgroundDrawableResource(android.R.color.transparent)
                            val layoutParams = window.attributes
                            layoutParams.alpha = 1.0f
                            layoutParams.dimAmount = 1.0f
                            window.attributes = layoutParams
                            medalDialog.setCancelable(true)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    val medalView = LayoutInflater.from(medalDialog.context).inflate(2131558504, null)

                    medalDialog.bindViews(medalView)
                    medalDialog.setStyle(MedalDialog.Style.OBTAINED)

                    // Index of the medal currently shown; advanced by the "next" button.
                    val medalIndex = Ref.IntRef()

                    val nameText = medalDialog.medalNameText

                    nameText.text = MedalResUtils.getMedalName(medalDialog.context, medalList[medalIndex.element])

                    val imgMedal = medalDialog.medalImage

                    imgMedal.setImageResource(MedalResUtils.getMedalIcon(medalList[medalIndex.element]))

                    // With more than one medal, the next text shows string 2131886863.
                    // ModeClickListener advances medalIndex through medalList from there.
                    if (medalList.size > 1) {
                        val moreMedals = medalDialog.nextText
                        moreMedals.text = medalDialog.context.getString(2131886863)
                    }

                    val linkText = medalDialog.linkText

                    // 8 is Paint.UNDERLINE_TEXT_FLAG. setFlags replaces all paint flags with this
                    // one.
                    linkText.paint.setFlags(8)

                    val nextText = medalDialog.nextText

                    nextText.setOnClickListener(ModeClickListener(medalIndex, medalList, medalDialog, 1))

                    val linkText2 = medalDialog.linkText

                    linkText2.setOnClickListener(ViewClickHandler(this, medalDialog, 1))

                    val rootLayout = medalDialog.rootLayout

                    rootLayout.setOnClickListener(MultiActionClickListener(medalDialog, 5))

                    val contentLayout = medalDialog.contentLayout

                    // A click listener on the content layout takes taps inside the card, so they
                    // don't reach the root layout's listener.
                    contentLayout.setOnClickListener(EmptyClickListener(1))

                    medalDialog.playMedalAnimation(medalDialog.medalImage)
                    val rootLayout2 = medalDialog.rootLayout

                    PellaVoUtils.applyTheme(this, rootLayout2)
                    // The content view is set only after every view in it has been bound and given
                    // listeners.
                    medalDialog.setContentView(medalView)
                }

                // The cancel listener gets the full parameter array, not just the filtered medals.
                val medalCancelListener = StreakRewardCancelListener(eventParams, this)

                medalDialog.setOnCancelListener(medalCancelListener)
                medalDialog.show()
            }

            IapManager.decodeString("", "") -> {
                Logger.log(IapManager.decodeString("", ""))
                if (eventParams.isEmpty()) return
                val firstParam = eventParams[0]
                // When the first parameter equals the decoded key and the third is the Int 1,
                // MedalShowRunnable is posted. Any other String posts MedalHideRunnable instead.
                // Both run after 500 ms on the main looper.
                if (firstParam is String) {
                    if (firstParam == IapManager.decodeString("", "")) {
                        if (eventParams.size > 2) {
                            val flagParam = eventParams[2]
                            if (flagParam is Int && flagParam == 1) {
                                val mainLooper = Looper.getMainLooper()
                                val handler = Handler(mainLooper)
                                val medalShowRunnable = MedalShowRunnable()
                                handler.postDelayed(medalShowRunnable, 500L)
                            }
                        }
                    } else {
                        val mainLooper3 = Looper.getMainLooper()
                        val handler2 = Handler(mainLooper3)
                        val medalHideRunnable = MedalHideRunnable()
                        handler2.postDelayed(medalHideRunnable, 500L)
                    }
                }
            }

            IapManager.decodeString("", "") -> {
                // Opens HabitCreateActivity with one extra: the start of the current day from
                // DateUtils.startOfDay.
                AppUtils.startActivity(this, HabitCreateActivity::class.java, *arrayOf(Pair(IapManager.decodeString("", ""), DateUtils.startOfDay(System.currentTimeMillis()))))
            }

            IapManager.decodeString("", "") -> {
                Logger.log(IapManager.decodeString("", ""))
                if (eventParams.isEmpty()) return
                val flagParam = eventParams[0]
                // The prompt dialog opens only when the first parameter is a String equal to the
                // decoded key.
                if (flagParam is String
                    && flagParam == IapManager.decodeString("", "")
                ) {
                    DialogFactory.show(
                        this,
                        DialogStyle.PROMPT
                    )
                }
            }

            IapManager.decodeString("", "") -> {
                MedalResUtils.refresh()
            }

            IapManager.decodeString("", "") -> {
                // The first parameter must be a Calendar. It is handed to onDateSelected, which
                // switches to the Today tab.
                val dateParam = eventParams[0]
                val selectedDate = dateParam as Calendar
                onDateSelected(selectedDate)
            }
        }
    }

    override fun onKeyDown(code: Int, kevent: KeyEvent?): Boolean {
        // 4 is KeyEvent.KEYCODE_BACK. Other keys go straight to super.
        if (code == 4) {
            if (!AdHelper.isAdFree()
                && ExitCardManager.getInstance().hasAd(this)) {
                try {
                    val exitCardManager = ExitCardManager.getInstance()
                    val cb = ExitDialogCallback(this, 1)

                    val exitDialog = exitCardManager.exitDialog
                    // The exit card opens only when no exit dialog is already showing and an ad is
                    // still available. It returns before super.onKeyDown, so base back handling is
                    // skipped for this press.
                    if ((exitDialog == null || !exitDialog.isShowing) && exitCardManager.hasAd(this)) {
                        val exitCardView = exitCardManager.ExitCardView(this, exitCardManager.hasAd(this), ExitCallbackWrapper(cb))
                        exitCardManager.exitDialog = exitCardView

                        exitCardView.setOnKeyListener(ExitKeyListener(exitCardManager, cb))
                        exitCardManager.exitDialog?.show()
                        return false
                    }

                    // When the dialog is already showing, or the ad went away between checks, the
                    // exit ad is released and the activity finishes. super.onKeyDown still runs
                    // afterwards.
                    val exitCardManager2 = ExitCardManager.getInstance()
                    exitCardManager2.release(this)
                    finish()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // For ad-free users or when no ad is loaded, the exit ad is released and default
                // back handling follows.
                val exitCardManager3 = ExitCardManager.getInstance()
                exitCardManager3.release(this)
            }
        }
        return super.onKeyDown(code, kevent)
    }

    override fun onRestoreInstanceState(
        state: Bundle
    ) {
        super.onRestoreInstanceState(state)
        // Restores only currentPage. currentTab restarts at 0.
        this.currentPage = state.getInt(pageStateKey)
    }

    override fun onSaveInstanceState(
        outState: Bundle
    ) {
        super.onSaveInstanceState(outState)
        outState.putInt(pageStateKey, this.currentPage)
    }

    override fun onResume() {
        val mainLooper = Looper.getMainLooper()
        val handler = Handler(mainLooper)
        // TaskDispatchRunnable runs 1000 ms after each resume. ResumeTaskRunner runs first with
        // string 2131886139 and three dispatch adapters, and super.onResume is called only after
        // both are scheduled.
        handler.postDelayed(
            TaskDispatchRunnable(this, 0),
            1000L
        )
        val str = getString(2131886139)

        ResumeTaskRunner.run(
            this, str,
            CallbackGroup(
                DefaultDispatchAdapter(0),
                DispatchAdapter(0),
                ActivityDispatchAdapter(this, 0)
            )
            , false, null
        )
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        val billingClientWrapper = BillingClientWrapper.getInstance()
        // Under the wrapper's lock, the billing client is disconnected and cleared, and the static
        // instance is cleared. If the client is already null, nothing is changed.
        synchronized(billingClientWrapper) {
            val wrapper = billingClientWrapper.client
            if (wrapper != null) {
                wrapper.disconnect()
                billingClientWrapper.client = null
                BillingClientWrapper.instance = null
            }
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (LoginManager.listener != null) {
            val result = StringBuilder().append("onActivityResult: requestCode=").append(requestCode).append(", resultCode=").append(resultCode).append(", data=").append(data?.toUri(0)).toString()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode:
        Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )

        if (requestCode == 150) {
            // 0 is PackageManager.PERMISSION_GRANTED. Both the granted and the denied branch call
            // PermissionHelper.handleResult for request code 150.
            if (grantResults.size >= 1 && grantResults[0] == 0) {
                PermissionHelper.handleResult(this)
            } else {
                PermissionHelper.handleResult(this)
            }
        }
    }

    override fun onNewIntent(
        intent: Intent
    ) {
        super.onNewIntent(intent)
        // A tab extra of 2 clicks the bar's view 2131362612 and posts the second extra to
        // AnalyticsHub. Any other value clicks view 2131362615.
        val intExtra = intent.getIntExtra(tabExtraKey, 0)
        val intExtra2 = intent.getIntExtra(IapManager.decodeString("", ""), 0)
        if (intExtra == 2) {
            bottomNavBar.findViewById<View>(2131362612).performClick()
            AnalyticsHub.getInstance().post(IapManager.decodeString("", ""), intExtra2)
            return
        }
        bottomNavBar.findViewById<View>(2131362615).performClick()
    }

    /**
     * Clicks the same bar view that onNewIntent uses for its default case, then scrolls the Today
     * calendar to the date and selects indicator 0. When slot 0 does not hold a TodayFragment,
     * only the click happens.
     */
    fun onDateSelected(
        date: Calendar
    ) {
        bottomNavBar.findViewById<View>(2131362615).performClick()
        val tab1 = fragments[0] as? TodayFragment
        if (tab1 != null) {
            tab1.calendarView.scrollToCalendar(date.year, date.month, date.day)
            tab1.getIndicatorHelper().select(0)
        }
    }
}

/**
 * Gives the tab-reset code in scrollTabToTop access to the pager's page list by position.
 */
private fun MainPagerFragment.getPageList(): List<Fragment> = pageList
