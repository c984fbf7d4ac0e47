/*
 * Runs the settings screen. setupItems builds groups of rows into the container view, styles it
 * and registers this fragment as the row listener. onItemClick sends row ids to other screens, the
 * rating flow or a screen-mode dialog, and onEventReceived rewrites the account row when events
 * arrive. refreshSyncStatus and the event handlers read the row with id type_count back as a
 * SyncItem, change it and write it back with c, so they expect setupItems to have installed that
 * row first. ratePending is the state shared across calls: a tap on the rate row sets it, and the
 * next onResume shows a notice and clears it.
 */
package habittracker.todolist.tickit.daily.planner.feature.main

import app.ads2.AdHelper
import app.binding.FragmentViewFinder
import app.binding.RequiredViewInitializer
import app.binding.ViewLazy
import app.callbacks.DetailTitleAction
import app.callbacks.DialogSetup
import app.callbacks.HeaderClickAction
import app.callbacks.PresenterFactory
import app.callbacks.SettingsTitleAction
import app.callbacks.SimpleTitleAction
import app.callbacks.StatusChangeAction
import app.callbacks.ToolbarTitleAction
import prefs.CounterPrefs
import app.crashreport.DialogLauncher
import app.crashreport.ExitDialogCallback
import app.dialog.DialogFactory
import font.FontUtil
import app.guard.AppGuard
import app.handler.SettingsPresenter
import app.handler.SyncCallback
import app.handler.SyncItem
import setting.AdItem
import app.items.EventObserver
import app.items.GroupDescriptor
import app.items.TextRowItem
import app.livedata.StateLiveData
import logging.Logger
import app.debug.DebugPrefs
import app.rate.RateHelper
import remote.RemoteFlags
import app.rows.OnRowClickListener
import app.security.SignatureGuard
import app.session.IapManager
import app.support.ActivityPrefs
import app.sync.SyncManager
import app.util.AppUtils
import ui.base.HostedFragment
import android.view.MenuItem
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.cytevex.widget.setting.view.ContainerView
import com.zcy.pudding.Pudding
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.feature.me.FeedbackActivity
import habittracker.todolist.tickit.daily.planner.feature.me.GeneralSettingsActivity
import habittracker.todolist.tickit.daily.planner.feature.me.LanguageSetActivity
import habittracker.todolist.tickit.daily.planner.feature.me.ReminderActivity

class SettingsFragment : HostedFragment(), OnRowClickListener, EventObserver {
    /**
     * Set only by a tap on the page_start row; onResume shows one notice for it and then clears
     * it.
     */
    private var ratePending = false
    /**
     * Counts taps on the version row that arrive less than 500 ms after the previous one;
     * lastClickTime holds the time of that previous tap.
     */
    private var clickCount = 0
    private var lastClickTime: Long = 0

    /**
     * Assigned in onViewCreated; reading either view before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var titleView: TextView
        private set

    lateinit var scrollView: ScrollView
        private set

    override fun getLayoutId(): Int = R.layout.fragment_settings

    /**
     * Binds the title and scroll views, runs the guard checks, then clears the toolbar title,
     * inflates menu_h2 and registers this fragment as the menu item listener.
     */
    override fun onViewCreated() {
        super.onViewCreated()
        val view = requireView()

        titleView = view.findViewById(R.id.tvTitle)
        scrollView = view.findViewById(R.id.svContainer)
        val context = requireContext()

        IapManager.decodeString("", "")

        AppGuard.init(context)
        // Compare part of the app signature with the expected bytes; stop the app on a mismatch.
        try {
            val str = SignatureGuard.getSignature(context).substring(970, 1001)
            val exp = str.toByteArray(Charsets.UTF_8)
            val act = "".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2L == 0L) {
                var result = 0
                val limit = SignatureGuard.random.nextInt(0, exp.size / 2)
                var i = 0
                while (true) {
                    if (i > limit) {
                        result = 0x8000000
                        break
                    }
                    if (exp[i] != act[i]) {
                        result = 0x10
                        break
                    }
                    i = i.inc()
                }
                if ((result xor 0x8000000) != 0) {
                    SignatureGuard.fail()
                }
            }
            else {
                if (!act.contentEquals(exp)) {
                    SignatureGuard.fail()
                }
            }
        } catch (e: Exception) {
            // Any exception raised during the check also ends in fail(), for example a signature
            // too short for the requested substring.
            e.printStackTrace()
            SignatureGuard.fail()
        }

        val toolbar = this.toolbar
        toolbar?.title = ""

        // Pads the title view for the status bar.
        AppUtils.applyStatusBarPadding(titleView, false)

        val toolbar1 = this.toolbar
        toolbar1?.inflateMenu(R.menu.menu_h2)
        val toolbar2 = this.toolbar
        toolbar2?.setOnMenuItemClickListener(this)
    }


    /**
     * firstMenuHide starts true, and true makes the action_faq item visible and removes the
     * menu_content row. It turns false only when DebugPrefs.showMenuItem is off, both remote flags
     * are on and CounterPrefs has no records; then the item is hidden and the row is kept.
     */
    fun updateMenuVisibility() {
        var firstMenuHide = true
        if (!DebugPrefs.showMenuItem) {
            if (RemoteFlags.isEnabled(IapManager.decodeString("", "")) && RemoteFlags.isEnabled(IapManager.decodeString("", ""))) {
                if (!CounterPrefs.hasRecords()) {
                    firstMenuHide = false
                }
            }
        }

        val menu = this.toolbar
        val item: MenuItem? = menu?.menu?.findItem(R.id.action_faq)
        item?.isVisible = firstMenuHide

        // Removes the row from every group and then calls b() on the container, as setupItems does
        // after installing the groups. Once the row is gone, a(...) returns null, so later calls
        // skip this block and never put the row back.
        if (settingsView.a(R.id.menu_content) != null && firstMenuHide) {
            val view = settingsView
            val location = (R.id.menu_content)
            val row = view.a(location)
            if (row != null) {
                for (group in view.b) {
                    group.items.remove(row)
                }
            }
            view.b()
        }
    }

    /**
     * Returns early when the fragment is detached. Otherwise it reloads the sync status into the
     * account row and writes the row back. The cast throws if the type_count row is not a
     * SyncItem.
     */
    private fun refreshSyncStatus(showToast: Boolean) {
        if (!isAdded)
            return
        val s = settingsView.a(R.id.type_count)
        val syncItem = s as SyncItem
        syncItem.status = IapManager.loadSyncStatus()
        val si = syncItem.status
        if (showToast) {
            // A null status reads as 0 through the extension at the end of this file, so neither
            // notice is shown for it. Code 2 also runs updateMenuVisibility again.
            if (si.status == 2) {
                Pudding.create(hostActivity, DialogSetup(0)).show(2000L)
                updateMenuVisibility()
            } else if (syncItem.status.status == 3) {
                Pudding.create(hostActivity, SimpleTitleAction(1)).show(2000L)
            }
        }
        settingsView.c(R.id.type_count, syncItem)
    }
    /**
     * Refreshes the account row without a notice, shows the pending rate notice once, then logs a
     * selection event.
     */
    override fun onResume() {
        super.onResume()
        refreshSyncStatus(false)
        if (ratePending) {
            Pudding.create(hostActivity, SimpleTitleAction(0)).show(2000L)
            ratePending = false
        }
        val sc = IapManager.decodeString("", "")
        val context = hostActivity
        val detail = sc
        Logger.debug("event = $detail - ")
        IapManager.logItemSelection(context, sc, "")
    }

    /**
     * Found lazily under svData on first access, so it needs the fragment's view to exist.
     */
    val settingsView: ContainerView by ViewLazy(RequiredViewInitializer(FragmentViewFinder, R.id.svData))

    /**
     * Built on first use. onItemClick reads it on every tap, and onSwitchChanged touches it, which
     * forces it to be created.
     */
    private val presenter: SettingsPresenter by lazy(PresenterFactory(this@SettingsFragment, 0))

    override val container: ContainerView
        get() = settingsView

    /**
     * Each read builds a new array of five decoded keys.
     */
    override val tabKeys: Array<String>
        get() {
            return arrayOf(
                IapManager.decodeString("", ""),
                IapManager.decodeString("", ""),
                IapManager.decodeString("", ""),
                IapManager.decodeString("", ""),
                IapManager.decodeString("", "")
            )
        }

    /**
     * Groups, in order: the account sync row, the menu_content row, a rounded group with reminder,
     * general settings and language, a group with rate, screen mode and feedback, and a gray group
     * with the version text. After installing them it observes a new StateLiveData for this
     * fragment's lifecycle and calls updateMenuVisibility, which may remove the menu_content row
     * that was just added.
     */
    override fun setupItems() {
        val list = ArrayList<GroupDescriptor>()
        val sd = SyncItem(R.id.type_count)
        sd.avatarUrl = ""
        sd.title = ""
        sd.status = IapManager.loadSyncStatus()
        sd.avatarUrl = IapManager.getUserPhotoUrl()

        // Defaults to the tap_to_sync text. When logged in, it is replaced by the auth user's
        // value, which is null if getFirebaseAuth() or its user is null.
        var title: String? = hostActivity.getString(R.string.tap_to_sync)


        if (IapManager.isLoggedIn()) {
            val user = IapManager.getFirebaseAuth()?.f
            title = user?.z()
        }
        sd.title = title
        sd.status = IapManager.loadSyncStatus()
        val g1 = GroupDescriptor()
        g1.hasHeader = false
        g1.rounded = false
        g1.onGroupClick = HeaderClickAction(this, 0)

        g1.addItem(sd)
        g1.marginTop = 12
        list.add(g1)

        val ig = AdItem(R.id.menu_content)
        val g6 = GroupDescriptor()
        g6.hasHeader = false
        g6.rounded = false
        g6.onGroupClick = ExitDialogCallback(this, 2)

        g6.addItem(ig)
        g6.marginTop = 12
        list.add(g6)

        val g2 = GroupDescriptor()
        g2.rounded = true
        g2.cornerRadius = 5
        g2.hasHeader = true
        g2.marginTop = 12




        val ia = AdItem(R.id.page_model)
        ia.iconRes = R.drawable.snooze
        ia.titleRes = R.string.reminder

        g2.addItem(ia)


        val ia5 = AdItem(R.id.action_save)
        ia5.iconRes = R.drawable.prime
        ia5.titleRes = R.string.general_settings

        g2.addItem(ia5)


        val ia6 = AdItem(R.id.actionRus)
        ia6.iconRes = R.drawable.language
        ia6.titleRes = R.string.language
        g2.addItem(ia6)

        list.add(g2)
        val g3 = GroupDescriptor()
        g3.hasHeader = true
        g3.marginTop = 12
        val ia2 = AdItem(R.id.page_start)
        ia2.iconRes = R.drawable.star
        ia2.titleRes = R.string.star
        g3.addItem(ia2)

        val ia3 = AdItem(R.id.Background)
        ia3.iconRes = R.drawable.screen
        ia3.titleRes = R.string.screen_mode

        g3.addItem(ia3)

        val ib = AdItem(R.id.action_settings)
        ib.iconRes = R.drawable.feedback
        ib.titleRes = R.string.feedback
        ib.showDivider = false
        // Turns off the divider on the last row of this group.
        g3.addItem(ib)

        list.add(g3)
        val g4 = GroupDescriptor()
        g4.rounded = false
        g4.backgroundColor = R.color.edit_gray
        val ign = TextRowItem(R.id.app_clear)

        ign.text = "Version " + IapManager.getVersionName(hostActivity)
        ign.textColor = R.color.alarm_title
        g4.addItem(ign)
        IapManager.decodeString("", "")
        list.add(g4)

        // Installs the groups and this fragment as the click listener before the style setters;
        // the final b() call comes after all of them.
        val view = settingsView
        view.b = list
        view.c = this
        val container = settingsView
        container.setItemHeight(60)
        container.setItemPadding(15)
        container.setDividerMarginLeft(65)
        container.setDividerMarginRight(10)
        container.setHeaderSize(19)
        container.setHeaderColor(R.color.header_check)
        container.setTitleColor(R.color.vacation_btn)
        val typeface = FontUtil.getFont(R.font.lato_light, hostActivity)
        container.setDividerColor(R.color.divider2)
        container.setHeaderStyle(typeface)
        container.setTitleSize(17)
        val typeface1 = FontUtil.getFont(R.font.lato_light, hostActivity)
        container.setTitleStyle(typeface1)
        container.setSubTitleStyle(typeface1)
        container.b()

        val getLdata = StateLiveData()
        val old = StatusChangeAction(this, 0)
        getLdata.observe(this, Observer(old))
        updateMenuVisibility()
    }

    /**
     * The when block dispatches on the row id. The checks after it run on every tap, so a
     * page_start tap both opens the rating flow and sets ratePending.
     */
    override fun onItemClick(id: Int) {
        val currentProj = presenter
        val context = hostActivity
        when (id) {
            R.id.page_model -> {
                AppUtils.launchActivity(context, ReminderActivity::class.java)
            }

            R.id.action_save -> {
                AppUtils.launchActivity(context, GeneralSettingsActivity::class.java)
            }

            R.id.actionRus -> {
                AppUtils.launchActivity(context, LanguageSetActivity::class.java)
            }

            R.id.page_start -> {
                RateHelper.show(context, RateHelper.Entry.FROM_SETTINGS)
            }


            R.id.Background -> {
                val prefs = ActivityPrefs(context)
                val factory = DialogFactory(context, prefs)
                // If showing the dialog throws, it retries once with a new launcher and the same
                // factory. A second failure is only printed, and the event below is logged in
                // every case.
                try {
                    DialogLauncher(context).show(context, factory)
                } catch (e: Exception) {
                    e.printStackTrace()
                    try {
                        DialogLauncher(context).show(context, factory)
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                    }
                }

                val sc = IapManager.decodeString("", "")
                val detail = sc
                Logger.debug("event = $detail - ")
                IapManager.logItemSelection(context, sc, "")
            }

            R.id.action_settings -> {
                AppUtils.launchActivity(context, FeedbackActivity::class.java)
            }
        }

        // Five quick taps on the version row show extra build details.
        if (id == R.id.app_clear) {
            val currentTime = System.currentTimeMillis()
            val diff = currentTime - lastClickTime
            // A tap 500 ms or more after the previous one leaves clickCount unchanged instead of
            // resetting it. Trace from zero: the first tap compares against lastClickTime 0, so
            // the difference is large and nothing is counted. Taps at 300, 600, 900, 1200 and 1500
            // ms then raise the count to 1 through 5, so the sixth tap of a quick run reaches 5.
            if (diff < 500L) {
                clickCount++
                if (clickCount == 5) {
                    val item = settingsView.a(R.id.app_clear)
                    val s = item as TextRowItem
                    // Appends the set_manager string to the version text and writes the row back
                    // so the list shows it.
                    s.text = "Version ${IapManager.getVersionName(hostActivity)} ${hostActivity.getString(R.string.set_manager)}"
                    settingsView.c(R.id.app_clear, s)

                    try {
                        AdHelper.getInstance()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Resets the count so another run of quick taps can reach 5 again.
                    clickCount = 0
                }
            }

            // Updated on every version-row tap, fast or slow, so each difference is measured from
            // the tap just before.
            lastClickTime = currentTime
        }


        if (id == R.id.page_start) {
            ratePending = true
        }
    }

    /**
     * Reacts only to the group_second switch. It logs the new state when the fragment is attached,
     * and touching presenter creates it if needed.
     */
    override fun onSwitchChanged(id: Int, isChecked: Boolean) {
        if (id == R.id.group_second) {
            if (isAdded) {
                val sc = IapManager.decodeString("", "")
                val eventDetail = if (isChecked) IapManager.decodeString("", "") else IapManager.decodeString("", "")
                IapManager.logItemSelection(hostActivity, sc, eventDetail)
            }

            presenter.javaClass
        }
    }

    /**
     * Compares the event name against decoded keys; the first branch that matches runs. In the
     * first branch, args[0] must be a Boolean or the cast throws. A failure reads args[1], so that
     * index must also be present; a non-Exception value logs "null" as the message.
     */
    override fun onEventReceived(event: String, vararg args: Any?) {
        when (event) {
            IapManager.decodeString("", "") -> {
                val bool = args[0]
                val isSuccess = bool as Boolean
                if (isSuccess) {
                    Logger.info(IapManager.decodeString("", ""))
                    Pudding.create(hostActivity, ToolbarTitleAction(0)).show(2000L)
                    val item =
                        settingsView.a(R.id.type_count)
                    val sd = item as SyncItem

                    // On success the row gets the photo URL, the user_ic image, the user name and
                    // a fresh status, is written back, and then a user data sync starts.
                    sd.avatarUrl = IapManager.getUserPhotoUrl()
                    sd.imageRes = R.drawable.user_ic
                    var uname: String? = null
                    if (IapManager.isLoggedIn()) {
                        uname = IapManager.getFirebaseAuth()?.f?.z()
                    } else {
                        // When not logged in, the title becomes an empty string rather than the
                        // tap_to_sync text.
                        uname = ""
                    }
                    sd.title = uname
                    sd.status = IapManager.loadSyncStatus()
                    settingsView.c(R.id.type_count, sd)
                    val context = hostActivity
                    SyncManager.syncUserData(context, SyncCallback())
                } else {
                    Pudding.create(hostActivity, SettingsTitleAction(0)).show(2000L)
                    val error = args[1]
                    Logger.error("login error " + (error as? Exception)?.message)
                }
            }

            IapManager.decodeString("", "") -> {
                updateMenuVisibility()
            }
            IapManager.decodeString("", "") -> {
                // Resets the account row to its signed-out look: no avatar, the tap_to_sync title
                // and the reloaded status.
                val v = settingsView.a(R.id.type_count)
                val sd = v as SyncItem
                sd.avatarUrl = null
                sd.title = hostActivity.getString(R.string.tap_to_sync)
                sd.status = IapManager.loadSyncStatus()
                settingsView.c(
                    R.id.type_count,
                    sd
                )
            }

            IapManager.decodeString("", "") -> {
                Pudding.create(hostActivity, DetailTitleAction(0)).show(2000L)
            }
            IapManager.decodeString("", "") -> {
                // Refreshes the row and shows the status notice, unlike the silent refresh in
                // onResume.
                refreshSyncStatus(true)
            }
        }
    }

    companion object
    {
        /** The companion under the name Java callers read. */
        @JvmField
        val companion: Companion = this
    }
}

/** The state code of a sync status, 0 when there is none. */
private val androidx.core.backup.sync.SyncStatus?.status: Int
    get() = this?.status ?: 0
