package language

import android.content.Context
import app.util.AppUtils

/** Applies the language chosen in the app to a screen. */
object LanguageHelper {
    @JvmStatic
    fun applyLang(context: Context) = AppUtils.setAppLanguage(context)
}
