package locale

import android.content.Context
import app.integrity2.AppIntegrityChecker

/** The app integrity check under the name its callers use; works through [AppIntegrityChecker]. */
object LanguageUtils {
    @JvmStatic
    fun apply(context: Context) = AppIntegrityChecker.checkIntegrity(context)

    /** The app's language. */
    @JvmStatic
    val appLocale: java.util.Locale
        get() = app.locale.Languages.currentLocale
}
