package habittracker.todolist.tickit.daily.planner.feature.create

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import habittracker.todolist.tickit.daily.planner.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The note panel: slides in over a mask; back (once shown) or save slides it out and closes it. */
@RunWith(RobolectricTestRunner::class)
class NoteScreenTest {

    private fun waitAnimations() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

    @Test
    fun panelSlidesInThenBackOrSaveClosesIt() {
        val screen = Robolectric.buildActivity(NoteActivity::class.java).setup().get()
        val mask = screen.findViewById<View>(R.id.maskView)
        val content = screen.findViewById<View>(R.id.contentLy)

        waitAnimations()
        assertEquals(View.VISIBLE, content.visibility)
        assertEquals(1f, mask.alpha)
        assertEquals(0f, content.translationY)

        // Back once shown: handled by the panel, which closes after sliding out.
        assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertFalse(screen.isFinishing)
        waitAnimations()
        assertEquals(0f, mask.alpha)
        assertTrue(screen.isFinishing)

        // Save closes a second panel the same way.
        val second = Robolectric.buildActivity(NoteActivity::class.java).setup().get()
        waitAnimations()
        second.findViewById<View>(R.id.btnSave).performClick()
        waitAnimations()
        assertTrue(second.isFinishing)
    }
}
