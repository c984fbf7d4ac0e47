package app.callbacks

import android.os.Build
import app.session.IapManager
import habittracker.todolist.tickit.daily.planner.feature.main.SplashActivity
import kotlinx.coroutines.delay

/**
 * A coroutine that checks the phone's manufacturer and adjusts the behavior accordingly.
 *
 * This class "wraps" special logic to be executed based on the phone's manufacturer.
 *
 * @param activity The [SplashActivity] where the logic is being executed.
 */
class SpecialPhoneCoroutine(private val activity: SplashActivity) {

    /**
     * Executes the coroutine logic.
     *
     * It waits for a time depending on the manufacturer, and checks the window focus before
     * proceeding with further actions.
     */
    suspend fun run() {
        val manufacturer = Build.MANUFACTURER.lowercase()
        if (manufacturer == IapManager.decodeString("", "")) {
            delay(2500L)
        } else {
            delay(1000L)
        }
        if (activity.windowFocused) {
            activity.checkAdAndProceed()
        }
    }
}
