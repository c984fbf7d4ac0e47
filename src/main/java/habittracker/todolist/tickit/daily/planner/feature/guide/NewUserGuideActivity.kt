/*
 * Runs a six-page onboarding flow in a ViewPager, with back, next and skip buttons whose
 * visibility depends on the page index. The currentPage field holds the position; goToPage,
 * onBackPressed and the saved-state callbacks all read and change it, and moving past the last
 * fragment opens GuideResultActivity and finishes this screen. A login link opens a dialog, and a
 * successful login starts a sync whose results arrive as onEvent keys that update the login views
 * or set pendingNavigation. When pendingNavigation is set, each window-focus change schedules a
 * delayed move to MainActivity. onResume also relaunches the screen when the stored language
 * differs from the current locale.
 */
package habittracker.todolist.tickit.daily.planner.feature.guide

import statusbar.StatusBarUtils
import security.SignatureChecker
import app.callbacks.DeferredAction
import app.analytics.AnalyticsHub
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import androidx.activity.ComponentActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import auth.LoginResult
import ui.base.ToolbarBackFragmentBase
import callbacks.DataSyncCallbacks
import com.zcy.pudding.Pudding
import databinding.ActivityNewUserGuideBinding
import datasync.DataSyncHelper
import app.support.DebugLog
import app.ui.dialog.DataLoginDialog
import util.DensityUtil
import app.guide.GuideBaseFragment
import app.guide.GuideEndTimeFragment
import app.guide.GuideProgressFragment
import app.guide.GuideSelectDaysFragment
import app.guide.GuideStartTimeFragment
import app.guide.HabitGuideFragment
import app.guide.TimekeepingGuideFragment
import app.guide.GuideFlagPageListener
import app.guide.GuidePageChangeListener
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.feature.main.MainActivity
import app.session.IapManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.locale.Languages
import logging.LogUtil
import login.LoginListener
import login.LoginManager
import app.settings.AppSettings as Settings
import app.activity.ActivityStack
import app.sync.SyncManager
import app.util.AppUtils

class NewUserGuideActivity : ToolbarBackFragmentBase() {

    companion object {
        /**
         * Bundle key for currentPage; onSaveInstanceState and onRestoreInstanceState must use the
         * same key.
         */
        private val STATE_CURRENT_PAGE = IapManager.decodeString("", "")

        /** Property references read by the Java dispatchers of this screen. */
        @JvmField
        val delegatedProperties: Array<kotlin.reflect.KProperty<Any>> = emptyArray()

        /** [delegatedProperties] under the name the Java click listener reads. */
        @JvmField
        val propertyDelegates: Array<kotlin.reflect.KProperty<Any>> = delegatedProperties
    }

    /**
     * Latest value from onWindowFocusChanged. The delayed navigation coroutine reads it again
     * after its 200 ms wait, so MainActivity opens only if the window still has focus then.
     */
    private var hasWindowFocus: Boolean = false
    /**
     * Set to true by one sync event and cleared by another. While it is true, every focus change
     * schedules a navigation attempt.
     */
    private var pendingNavigation: Boolean = false

    val binding by viewBinding(GuideBindingFactory())

    /**
     * Index into pages. goToPage can push it to pages.size or above just before the screen
     * finishes.
     */
    private var currentPage = 0
    /**
     * The adapter gets the same list instance as pages, so the pager shows exactly these fragment
     * objects in this order.
     */
    private val adapter by lazy { GuideAdapter(supportFragmentManager).also { it.fragments = pages } }

    val pages by lazy {
        listOf<GuideBaseFragment>(
            HabitGuideFragment(),
            TimekeepingGuideFragment(),
            GuideSelectDaysFragment(),
            GuideStartTimeFragment(),
            GuideEndTimeFragment(),
            GuideProgressFragment(),
        )
    }

    /**
     * These indices follow the pages order: 3 is GuideStartTimeFragment, 4 is GuideEndTimeFragment
     * and 5 is GuideProgressFragment.
     */
    private val thirdPageIndex = 3
    private val fourthPageIndex = 4
    private val lastPageIndex = 5

    /**
     * Blocks nextIfReady while a login or sync is running. startLogin and LoginCallback.onSuccess
     * set it; dialog dismissal, login failure or cancel, and the sync events clear it.
     */
    var loginInProgress: Boolean = false
    @JvmField
    var progressDialog: ProgressDialog? = null
    /**
     * Holds the last scheduled navigation so that a later focus change can cancel it before
     * starting a new one.
     */
    private var navigationJob: Job? = null

    /**
     * Creates the non-cancelable loading dialog on the first call and only reshows the same
     * instance afterwards. Any exception is printed and swallowed.
     */
    fun showProgressDialog(activity: NewUserGuideActivity) {
        try {
            val dialog = activity.progressDialog
            if (dialog == null) {
                activity.progressDialog = ProgressDialog.show(
                    activity,
                    null,
                    activity.getString(R.string.loading_text),
                )
                activity.progressDialog?.setCancelable(false)
                activity.progressDialog?.setOnCancelListener {
                    activity.loginInProgress = false
                }
            } else if (!dialog.isShowing) {
                activity.progressDialog?.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initViews() {
        StatusBarUtils.setup(this)

        // Verifies the app signature; a mismatch or any failure ends the app
        try {
            val signature = SignatureChecker.getSignature(this).substring(1589, 1620)
            val charset = Charsets.UTF_8
            val actual = signature.toByteArray(charset)
            val expected = "".toByteArray(charset)
            // The parity of the current time in milliseconds chooses between a prefix comparison
            // of random length and a full byte comparison.
            if (System.currentTimeMillis() % 2 == 0L) {
                // Only a prefix of random length is compared
                val checkEnd = SignatureChecker.random.nextInt(0, actual.size / 2)
                var matches = true
                var i = 0
                while (i <= checkEnd) {
                    if (actual[i] != expected[i]) {
                        matches = false
                        break
                    }
                    i++
                }
                if (!matches) {
                    SignatureChecker.fail()
                }
            } else if (!expected.contentEquals(actual)) {
                SignatureChecker.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureChecker.fail()
        }

        AppUtils.setInsetsListener(binding.root)

        // Pager wiring, button listeners, the delayed animation, the page indicator and the login
        // links are set up after the signature check.
        binding.pager.adapter = adapter
        binding.pager.addOnPageChangeListener(GuidePageChangeListener(this))

        binding.back.setOnClickListener { onBackPressed() }
        // Next goes through nextIfReady, so the visible fragment can stop the move.
        binding.next.setOnClickListener { nextIfReady() }
        binding.skip.setOnClickListener {
            // The argument is an offset, not a page number. Skip is shown only on pages 3 and 4,
            // so currentPage becomes 6 or 7, both at least pages.size (6), and goToPage opens the
            // result screen.
            goToPage(thirdPageIndex)
        }

        updateButtons(currentPage)

        // The entrance animation is posted to the main looper with a 50 ms delay instead of
        // running inline.
        Handler(Looper.getMainLooper()).postDelayed({
            playEntranceAnimation()
        }, 50)

        binding.flag.pager = binding.pager
        // The indicator is limited to 4 pages even though the pager holds six.
        binding.flag.maxPageCount = 4
        binding.pager.addOnPageChangeListener(GuideFlagPageListener(binding.flag))
        binding.flag.updateIndicators(0)

        binding.login.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
        // Both links call startLogin, which logs out an existing session first, so switching
        // accounts follows the same path as a first login.
        binding.login.setOnClickListener {
            startLogin()
        }

        binding.switchAccount.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
        binding.switchAccount.setOnClickListener {
            startLogin()
        }
    }

    /**
     * Moves by a relative offset. For example, from 0, goToPage(1) gives 1 and the pager moves.
     * From 5, goToPage(1) gives 6, which is not below 6, so the result activity starts and this
     * one finishes. If currentPage is already at or past the end, no increment happens and the
     * screen finishes.
     */
    fun goToPage(offset: Int) {
        if (currentPage < pages.size) {
            currentPage += offset
            if (currentPage < pages.size) {
                binding.pager.setCurrentItem(currentPage)
                return
            }
        }
        DebugLog.log(IapManager.decodeString("", ""))

        startActivity(Intent(this, GuideResultActivity::class.java))
        finish()
    }

    /**
     * Dismissal is posted to the main looper, so callers on any thread get it run on the main
     * thread. The try block covers only the posting.
     */
    fun hideLoadingDialog() {
        try {
            Handler(Looper.getMainLooper()).post {
                progressDialog?.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets the in-progress flag, logs the event and logs out an existing session. It then shows
     * DataLoginDialog, whose action calls LoginManager.login with a LoginCallback. Dismissing the
     * dialog clears the flag; onSuccess sets it again.
     */
    fun startLogin() {
        loginInProgress = true

        val page = IapManager.decodeString("", "")

        LogUtil.log("event = $page - ")

        IapManager.logItemSelection(this, page, "")

        if (IapManager.isLoggedIn()) {
            LoginManager.logout(this)
            AnalyticsHub.logger.log(IapManager.decodeString("", ""))
        }

        val dialog = DataLoginDialog(this) {
            LoginManager.login(this, LoginCallback())
        }
        dialog.setOnDismissListener { loginInProgress = false }
        dialog.show()
    }

    /**
     * Handles the three keys from getEventKeys. One resets the views to the logged-out state, one
     * arms pendingNavigation, and one shows the user name or the login links depending on
     * IapManager.isLoggedIn. All three hide the loading dialog.
     */
    override fun onEvent(key: String, vararg args: Any?) {
        when (key) {
            IapManager.decodeString("", "") -> {
                loginInProgress = false
                pendingNavigation = false

                DebugLog.log(IapManager.decodeString("", ""))

                binding.loginTip.setVisibility(View.VISIBLE)
                binding.login.setVisibility(View.VISIBLE)
                binding.userName.visibility = View.INVISIBLE
                binding.switchAccount.visibility = View.INVISIBLE
                hideLoadingDialog()
            }

            IapManager.decodeString("", "") -> {
                hideLoadingDialog()

                DebugLog.log("" + Settings.isLoggedIn)
                // No navigation happens here; it waits for onWindowFocusChanged, which follows
                // once the window's focus changes again.
                pendingNavigation = true
            }

            IapManager.decodeString("", "") -> {
                hideLoadingDialog()

                if (IapManager.isLoggedIn()) {
                    binding.loginTip.setVisibility(View.INVISIBLE)
                    binding.login.setVisibility(View.INVISIBLE)
                    binding.userName.visibility = View.VISIBLE
                    binding.switchAccount.visibility = View.VISIBLE
                    binding.userName.text = IapManager.getUserIdentifier()
                } else {
                    binding.loginTip.setVisibility(View.VISIBLE)
                    binding.login.setVisibility(View.VISIBLE)
                    binding.userName.visibility = View.INVISIBLE
                    binding.switchAccount.visibility = View.INVISIBLE
                }

                loginInProgress = false
            }

            else -> {
            }
        }
    }

    /**
     * These keys must match the branches in onEvent; keys not listed here are not delivered to it.
     */
    override fun getEventKeys(): Array<String> {
        return arrayOf(
            IapManager.decodeString("", ""),
            IapManager.decodeString("", ""),
            IapManager.decodeString("", ""),
        )
    }

    /**
     * Finds the visible page through the tag FragmentPagerAdapter assigns and advances one page
     * only when that fragment's isBackEnabled returns true.
     */
    fun nextIfReady() {
        if (loginInProgress) return

        // FragmentPagerAdapter tags its pages as "android:switcher:<pager id>:<position>"
        val fragment = supportFragmentManager.findFragmentByTag("android:switcher:${R.id.pager}:${binding.pager.currentItem}")
        val fragmentBase = fragment as GuideBaseFragment

        if (fragmentBase.isBackEnabled()) {
            goToPage(1)
        }
    }

    /**
     * Page 0 shows prev and next and hides back. Pages 1 and 2 show back and next. Pages 3 and 4
     * add skip. Page 5 hides back (INVISIBLE keeps its space) and removes next (GONE).
     */
    fun updateButtons(currentPage: Int) {
        binding.back.setVisibility(if (currentPage == 0 || currentPage == lastPageIndex) View.INVISIBLE else View.VISIBLE)
        binding.next.setVisibility(if (currentPage == lastPageIndex) View.GONE else View.VISIBLE)
        binding.skip.setVisibility(if (currentPage == thirdPageIndex || currentPage == fourthPageIndex) View.VISIBLE else View.GONE)
        binding.prev.setVisibility(if (currentPage == 0) View.VISIBLE else View.GONE)
    }

    override fun getLayoutId(): Int {
        // Edge-to-edge mode is enabled as a side effect before the layout id is returned.
        AppUtils.enableEdgeToEdge(this)
        return R.layout.activity_new_user_guide
    }

    /**
     * Fades the content from 0 to 1 and slides it up from 40 dp below its place, both over 333 ms.
     * AnimationSet(true) makes the two share one interpolator.
     */
    fun playEntranceAnimation() {
        val animationSet = AnimationSet(true)
        val fadeIn = AlphaAnimation(0f, 1f).apply {
            duration = 333
        }

        // Both X values are 0, so there is no horizontal movement. Y runs from 40 dp, converted to
        // pixels, down to 0.
        val slideUp = TranslateAnimation(
            Animation.ABSOLUTE, 0f, Animation.RELATIVE_TO_PARENT, 0f,
            Animation.ABSOLUTE, DensityUtil.dpToPx(this, 40f).toFloat(), Animation.ABSOLUTE, 0f,
        ).apply {
            duration = 333
        }

        animationSet.addAnimation(fadeIn)
        animationSet.addAnimation(slideUp)

        binding.content.startAnimation(animationSet)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Only the index is restored; nothing here moves the pager to it.
        currentPage = savedInstanceState.getInt(STATE_CURRENT_PAGE)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_CURRENT_PAGE, currentPage)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (LoginManager.loginHandler != null) {
            "onActivityResult: requestCode=${requestCode}, resultCode=${resultCode}, data=${data?.toUri(0)}"
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // On page 0, back finishes every activity in ActivityStack. On the last page it is
        // ignored. On any other page it steps back one page, for example from 2 to 1.
        when (currentPage) {
            0 -> {
                ActivityStack.finishAll()
            }

            lastPageIndex -> {
                // Do nothing
            }

            else -> {
                currentPage -= 1
                if (currentPage >= 0) {
                    binding.pager.setCurrentItem(currentPage)
                }
            }
        }
    }

    /**
     * fragments must be assigned before the pager asks for a count; the lazy adapter property
     * assigns it right after construction.
     */
    class GuideAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        lateinit var fragments: List<GuideBaseFragment>

        override fun getCount(): Int = fragments.size

        override fun getItem(position: Int): Fragment = fragments[position]
    }

    /**
     * A successful login shows the loading dialog and starts SyncManager. The sync results come
     * back through onEvent, which hides the dialog. A failure shows a 2-second banner and clears
     * the flag.
     */
    inner class LoginCallback : LoginListener {

        override fun onSuccess(result: LoginResult) {
            loginInProgress = true
            showProgressDialog(this@NewUserGuideActivity)

            SyncManager.start(this@NewUserGuideActivity, DeferredAction())
        }

        override fun onFailure(exception: Exception) {
            val activity = this@NewUserGuideActivity
            Pudding.create(activity) {
                setTitle(activity.getString(R.string.login_failed))
            }.show(2000)

            LogUtil.error("login error " + exception.message)

            loginInProgress = false
        }

        override fun onCancel() {
            DebugLog.log(IapManager.decodeString("", ""))

            loginInProgress = false
        }
    }

    override fun onResume() {
        super.onResume()

        // DataSyncHelper is set up again on every resume; its third callback hides the loading
        // dialog.
        DataSyncHelper.init(
            this,
            getString(R.string.activity_guide_login),
            DataSyncCallbacks({ }, { }, { hideLoadingDialog() }),
            false,
            null,
        )

        val settings = Settings
        val language = settings.language

        // When the stored language is non-empty and differs from the current locale, the new
        // locale is stored and the screen relaunches itself with no transition. Otherwise the
        // current locale is stored.
        if (language != "" && language != Languages.currentLocale.language) {
            settings.language = (Languages.currentLocale.language)
            try {
                finish()
                val intent = Intent(this, NewUserGuideActivity::class.java)
                startActivity(intent)
                overridePendingTransition(0, 0)
            } catch (ignored: Exception) {
                ignored.printStackTrace()
            }
        } else {
            settings.language = (Languages.currentLocale.language)
        }
    }

    /**
     * Runs on both focus gain and focus loss. While navigation is pending, it cancels the previous
     * job and starts a new one in lifecycleScope, which ends with the activity. After 200 ms, a
     * logged-in user still holding focus is sent to MainActivity with one extra. Otherwise a
     * no-backup banner appears, the user name is shown and the flag is cleared.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        this.hasWindowFocus = hasFocus
        if (pendingNavigation) {
            navigationJob?.cancel()

            navigationJob = lifecycleScope.launch {
                delay(200)

                val activity = this@NewUserGuideActivity
                if (Settings.isLoggedIn) {
                    DebugLog.log(IapManager.decodeString("", ""))

                    if (activity.hasWindowFocus) {
                        AppUtils.startActivity(
                            activity,
                            MainActivity::class.java,
                            *arrayOf(IapManager.decodeString("", "") to IapManager.decodeString("", "")),
                        )
                        activity.finish()
                    }
                } else {
                    Pudding.create(activity) {
                        setTitle(activity.getString(R.string.no_backup_found))
                    }.show(2000)

                    DebugLog.log(IapManager.decodeString("", ""))

                    activity.binding.loginTip.setVisibility(View.INVISIBLE)
                    activity.binding.login.setVisibility(View.INVISIBLE)
                    activity.binding.userName.visibility = View.VISIBLE
                    activity.binding.switchAccount.visibility = View.VISIBLE
                    activity.binding.userName.text = IapManager.getUserIdentifier()

                    activity.loginInProgress = false
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // GlobalScope is not tied to this activity's lifecycle, so the log flush can outlive the
        // destroyed screen.
        GlobalScope.launch(Dispatchers.Default) {
            DebugLog.flush()
        }
    }

    /**
     * Binds to the root view found by AppUtils.findRootView instead of inflating; the layout
     * itself comes from getLayoutId.
     */
    class GuideBindingFactory : (ComponentActivity) -> ActivityNewUserGuideBinding {

        override fun invoke(activity: ComponentActivity): ActivityNewUserGuideBinding {
            return ActivityNewUserGuideBinding.bind(AppUtils.findRootView(activity))
        }
    }
}
