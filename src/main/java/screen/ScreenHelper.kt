package screen

import android.content.Context
import app.integrity2.AppIntegrityChecker

/** The app integrity check under the name its callers use; works through [AppIntegrityChecker]. */
object ScreenHelper {
    @JvmStatic
    fun setup(context: Context) = AppIntegrityChecker.checkIntegrity(context)
}
