package lang

import java.util.Locale

/** Locale codes as web pages take them. */
object LocaleCodes {

    /** The language, with the country when there is one, e.g. "pt_BR" or "en". */
    @JvmStatic
    fun countryCode(locale: Locale): String =
        if (locale.country.isEmpty()) locale.language else locale.language + "_" + locale.country
}
