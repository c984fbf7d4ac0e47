package habittracker.todolist.tickit.daily.planner.feature.me

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.calendar.State
import app.crashreport.DateUtils
import app.crashreport.OrderMerger
import app.dialog.DialogFactory
import app.handler.CallbackHandler
import app.handler.NumberPickerDialog
import app.handler.WeekStartCallback
import app.locale.Languages
import app.settings.AppSettings
import app.support.ActivityPrefs
import app.util.AppUtils
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.feature.main.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.Locale

/**
 * What choosing a setting stores and what follows from it: a row of the language list
 * (CallbackHandler, the list's click listener) and the first day of the week
 * (NumberPickerDialog's confirm button, ClickHandler) and the screen mode (DialogFactory's
 * dialog). The settings screens themselves stop at
 * their signature checks, so the handlers get the screen objects as built, not started.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsChoicesTest {

    private val localeBefore = Languages.currentLocale

    @After
    fun restoreLocale() {
        Languages.currentLocale = localeBefore
    }

    @Test
    fun choosingALanguageSwitchesTheLocaleKeepsItAndRestartsTheApp() {
        val screen = Robolectric.buildActivity(LanguageSetActivity::class.java).get()
        val list = LanguageAdapter(screen, Languages.ALL)
        val french = Languages.ALL.indexOf(Languages.FRENCH)
        CallbackHandler(screen, 0).onItemClick(list, View(screen), french)

        assertEquals(Locale.FRENCH, Languages.currentLocale)
        assertEquals(Locale.FRENCH, screen.resources.configuration.locales[0])
        assertEquals(french, OrderMerger.getLanguageIndex(screen))
        // The next start reads the stored choice back.
        assertEquals("fr", AppSettings.language)
        assertEquals(Locale.FRENCH, AppUtils.getCurrentLocale())
        val restart = shadowOf(screen).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)

        // Tapping the language in use changes nothing.
        CallbackHandler(screen, 0).onItemClick(list, View(screen), french)
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun theFirstDayOfTheWeekPickedMovesWhereWeeksStart() {
        val owner = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val settings = Robolectric.buildActivity(GeneralSettingsActivity::class.java).get()
        // Thursday 17 December 2026, noon.
        val thursday = Calendar.getInstance().apply { set(2026, Calendar.DECEMBER, 17, 12, 0, 0) }.timeInMillis

        fun pick(index: Int) {
            val dialog = NumberPickerDialog(owner, AppSettings.weekStart)
            dialog.host = WeekStartCallback(settings)
            dialog.show()
            dialog.picker!!.value = index
            dialog.confirmButton.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(dialog.isShowing)
        }

        // Rows: Saturday, Sunday, Monday.
        pick(2)
        assertEquals(Calendar.MONDAY, AppSettings.weekStart)
        assertEquals(Calendar.MONDAY, State.WeekStart)
        assertEquals(DateUtils.startOfDay(DateUtils.addDays(-3, thursday)), DateUtils.startOfWeek(thursday))
        // The first row stands for Saturday (7), and the dialog opens on it again.
        pick(0)
        assertEquals(Calendar.SATURDAY, AppSettings.weekStart)
        assertEquals(DateUtils.startOfDay(DateUtils.addDays(-5, thursday)), DateUtils.startOfWeek(thursday))
        assertEquals(0, NumberPickerDialog(owner, AppSettings.weekStart).picker!!.value)
    }

    @Test
    fun theScreenModeDialogTakesTheDialogStyleAndKeepsThePickedMode() {
        val owner = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = DialogFactory(owner, ActivityPrefs(owner)).create() as AlertDialog
        dialog.show()
        // The app's dialog style gives the buttons their text colour.
        assertEquals(ContextCompat.getColor(owner, R.color.alert_dialog_text), dialog.getButton(DialogInterface.BUTTON_POSITIVE).currentTextColor)

        // Rows: system, light, dark.
        dialog.listView.performItemClick(null, 2, 2L)
        assertEquals(2, AppSettings.themeMode)
        assertFalse(dialog.isShowing)
    }
}
