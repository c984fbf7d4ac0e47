/*
 * Checks a cold start: the manifest's application is App, its onCreate leaves
 * HabitRepository.daoSession unset, and the launcher intent resolves to SplashActivity. That
 * activity shows a non-cancelable AlertDialog; its positive button starts an ACTION_VIEW activity
 * and finishes the splash.
 */
package habittracker.todolist.tickit.daily.planner

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import habittracker.todolist.tickit.daily.planner.feature.main.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import repository.HabitRepository

/** The start as a user meets it: App from the manifest, then its launcher screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherShowsSplashWithItsRefusalDialog() {
        val app = RuntimeEnvironment.getApplication()
        // The application Robolectric builds comes from the manifest's application entry, so this
        // checks that entry names App.
        assertTrue(app is App)
        // The licence stand-in refuses, so App.onCreate stops before opening the databases.
        assertNull(HabitRepository.daoSession)

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        // setup() runs create, start and resume, so the dialog is already shown when read below.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(R.string.msg_1), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(app.getString(R.string.i_know), dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        // Back or a tap outside cannot dismiss it.
        assertFalse(shadowOf(dialog).isCancelable)

        // "I know" opens the store page and closes the splash.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs work the click posted before the started intent and finishing state are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Intent.ACTION_VIEW, shadowOf(splash).nextStartedActivity.action)
        assertTrue(splash.isFinishing)
    }
}
