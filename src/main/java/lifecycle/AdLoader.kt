package lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.locale.Languages
import app.util.AppUtils
import kotlinx.coroutines.CoroutineScope
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Helpers for view model scopes, language codes and dates. */
object AdLoader {

    /** The coroutine scope of the view model. */
    @JvmStatic
    fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun viewModelScope(viewModel: ViewModel): CoroutineScope = scopeOf(viewModel)

    /** The app's code for the locale's language: with the country (zh_CN) where the app has it so, else the language. */
    @JvmStatic
    fun languageCode(locale: Locale): String {
        val withCountry = locale.language + "_" + locale.country
        return if (AppUtils.isSupportedLanguage(withCountry)) withCountry else locale.language
    }

    @JvmStatic
    fun getLanguageCode(locale: Locale): String = languageCode(locale)

    /** The date written with the pattern, in the app's language. */
    @JvmStatic
    fun formatDateWithPattern(pattern: String, date: Date): String =
        SimpleDateFormat(pattern, Languages.currentLocale).format(date)
}
