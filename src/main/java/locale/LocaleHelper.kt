package locale

import android.content.Context
import android.content.res.Configuration
import app.locale.Languages

object LocaleHelper {

    // A context whose resources use the language chosen in the app.
    @JvmStatic
    fun wrapWithLocale(context: Context): Context {
        val config = Configuration(context.resources.configuration)
        config.setLocale(Languages.currentLocale)
        return context.createConfigurationContext(config)
    }
}
