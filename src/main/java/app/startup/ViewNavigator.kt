package app.startup

import android.content.Context
import androidx.profileinstaller.ProfileInstaller

/** Delayed start-up task: writes the app's install profile. */
class ViewNavigator(private val context: Context, private val kind: Int) : Runnable {
    override fun run() {
        ProfileInstaller.writeProfile(context)
    }
}
