/*
 * Builds the crash screen through its full lifecycle and checks that it shows a dialog that can't
 * be cancelled, with an Install button. Clicking that button must start a view intent for the
 * store app's package, naming this app's package, and finish the screen.
 */
package habittracker.todolist.tickit.daily.planner.feature.main

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The screen the splash opens when its own creation fails: a reinstall tip. */
@RunWith(RobolectricTestRunner::class)
class EntranceCrashHandleTest {

    @Test
    fun reinstallTipOpensTheStorePageAndCloses() {
        // setup() runs create, start and resume, so the dialog is already showing when it returns.
        val screen = Robolectric.buildActivity(EntranceCrashHandleActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertFalse(shadowOf(dialog).isCancelable)
        assertEquals("Install", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs any work the click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        val store = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("com.android.vending", store.`package`)
        // The store link names the app by its id query parameter.
        assertEquals(screen.packageName, store.data!!.getQueryParameter("id"))
        assertTrue(screen.isFinishing)
    }
}
