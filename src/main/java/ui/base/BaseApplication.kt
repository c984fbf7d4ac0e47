package ui.base

import android.app.Application
import app.core.SPMinionObserver

/** Application base: makes the application context known before anything else runs. */
open class BaseApplication : Application() {

    override fun onCreate() {
        SPMinionObserver.setAppContext(this)
        super.onCreate()
    }
}
