package app.handler

import android.app.ProgressDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.lg.view.FacebookFindDataActivity
import app.cloudbackup.FacebookWebSyncLauncher
import app.prefs.MedalPrefs
import app.prefs.SharedStorage
import app.session.IapManager
import app.settings.AppSettings
import app.ui.dialog.DataLoginDialog
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.model.CommonSpData
import java.util.Calendar
import login.LoginManager
import login.LoginPrefs
import model.SpInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prefs.CounterPrefs

/** Sign-in and sync with nobody signed in (the sign-in stand-in has no user). */
@RunWith(RobolectricTestRunner::class)
class SignedOutSyncTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun syncRowOffersSignInAndFindYourDataOpensTheWebLoginScreen() {
        assertFalse(IapManager.isLoggedIn())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The settings list's sync row, with the item built as SettingsFragment builds it.
        val row = SyncItemView(activity)
        val item = SyncItem(R.id.type_count).apply {
            title = activity.getString(R.string.tap_to_sync)
            status = IapManager.loadSyncStatus()
            avatarUrl = IapManager.getUserPhotoUrl()
        }
        row.bind(item)
        assertEquals(activity.getString(R.string.settings_sign_in), row.findViewById<TextView>(R.id.tvStat).text.toString())
        for (id in intArrayOf(R.id.ivAvatar, R.id.iv_done, R.id.wanningIcon, R.id.iv_error)) {
            assertEquals(View.GONE, row.findViewById<View>(id).visibility)
        }
        assertFalse(row.findViewById<View>(R.id.llSyncData).isClickable)

        // A tap opens the sign-in sheet, not the account dialog.
        row.performClick()
        idle()
        val sheet = ShadowDialog.getLatestDialog() as DataLoginDialog
        assertTrue(sheet.isShowing)

        // "Find your data" opens the web-login screen; the first tap is flagged.
        sheet.findViewById<View>(R.id.tv_find_data)!!.performClick()
        idle()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(FacebookFindDataActivity::class.java.name, next.component!!.className)
        assertTrue(LoginPrefs.loggedIn)
        assertFalse(sheet.isShowing)
    }

    @Test
    fun googleButtonStartsSignInBehindAProgressDialog() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val row = SyncItemView(activity).apply { bind(SyncItem(R.id.type_count)) }
        row.performClick()
        idle()
        val sheet = ShadowDialog.getLatestDialog() as DataLoginDialog
        sheet.findViewById<View>(R.id.btn_google)!!.performClick()
        idle()
        // The sheet closes, the credential request starts and a progress dialog waits for it.
        assertFalse(sheet.isShowing)
        assertTrue(LoginManager.listener is SyncItemView.SignInCallback)
        assertSame(activity, LoginManager.loginHandler!!.activity)
        assertTrue(ShadowDialog.getLatestDialog() is ProgressDialog)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(IapManager.isLoggedIn())
    }

    @Test
    fun webLoginScreenLaunchesTheLoginPageAndClosesOnReturn() {
        val controller = Robolectric.buildActivity(FacebookFindDataActivity::class.java).setup()
        val screen = controller.get()
        assertFalse(FacebookWebSyncLauncher.pendingSync)
        // The notice shows without its bold marks (they became spans).
        val notice = screen.getString(R.string.fb_sync_not_support)
        assertEquals(notice.replace("<b>", "").replace("</b>", ""), screen.findViewById<TextView>(R.id.txt_title).text.toString())

        screen.findViewById<View>(R.id.btn_action).performClick()
        val launched = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, launched.action)
        val url = launched.data!!
        assertEquals(screen.packageName, url.getQueryParameter("pkg"))
        // The tag id sent is the one stored for the later lookup of the web-login user.
        assertEquals(LoginPrefs.prefs().getString("tag_id", ""), url.getQueryParameter("tagid"))
        assertTrue(FacebookWebSyncLauncher.syncInProgress)

        // Back from the browser tab, the screen closes.
        controller.pause().resume()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun settingsChangedOnTheirScreensAreWhatTheSyncSnapshotCarriesAndRestores() {
        // The time-of-day screen, the guide's end of the day, the today guide, the week start,
        // the all-done dialog's day and the new-user state, as their screens write them.
        CounterPrefs.morningStartHour = 7
        CounterPrefs.endHour = 22
        AppSettings.todayGuide = 3
        AppSettings.weekStart = Calendar.MONDAY
        MedalPrefs.medalCheckDay = 1234L
        SharedStorage.setShowOnboarding(false)
        val snapshot = CommonSpData()
        assertEquals(
            listOf<Any?>(7, 22, 3, Calendar.MONDAY, 1234L, false),
            listOf(
                snapshot.morningHourInfo.value, snapshot.endDayHourInfo.value, snapshot.todayGuideInfo.value,
                snapshot.weekStartFlagInfo.value, snapshot.remindDialogDateFinishedInfo.value, snapshot.isNewUserInfo.value
            )
        )
        // Each carries the time it changed, which the merge keeps the newer (or, for the new-user state, the older) by.
        assertTrue(snapshot.morningHourInfo.updateTime > 0)

        // A restore writes back what the screens read.
        snapshot.eveningHourInfo = SpInfo(20, 5L)
        assertEquals(20, CounterPrefs.eveningStartHour)
    }
}
