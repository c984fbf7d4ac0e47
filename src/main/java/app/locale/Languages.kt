/*
 * Keeps one shared catalogue of supported languages and the app's current locale. The often-used
 * entries are named fields, and ALL reuses those same instances, so comparing a chosen language
 * against ENGLISH by identity works. Because an object's properties initialize in declaration
 * order, ALL must stay below the named fields it references. The current, locale and
 * getCurrentLocale accessors all read the same currentLocale field.
 */
package app.locale

import app.util.AppUtils
import java.util.Locale

object Languages {
    /** The language lists under the getter names that Java callers use. */
    fun getALL(): ArrayList<Language> = ALL

    fun getENGLISH(): Language = ENGLISH

    @JvmField
    val ENGLISH : Language = Language("English", "en", Locale.ENGLISH)
    @JvmField
    val FRENCH : Language = Language("Français", "fr", Locale.FRENCH)
    @JvmField
    val GERMAN : Language = Language("Deutsch", "de", Locale.GERMANY)
    @JvmField
    val SPANISH : Language = Language("Español", "es", Locale("es"))
    @JvmField
    val RUSSIAN : Language = Language("Русский", "ru", Locale("ru"))
    @JvmField
    val PORTUGUESE : Language = Language("Português", "pt", Locale("pt"))
    @JvmField
    val JAPANESE : Language = Language("日本語", "ja", Locale("ja"))
    @JvmField
    val KOREAN : Language = Language("한국어", "ko", Locale.KOREA)
    @JvmField
    val TURKISH : Language = Language("Türkçe", "tr", Locale("tr"))
    @JvmField
    val ARABIC : Language = Language("العربية", "ar", Locale("ar"))
    @JvmField
    val INDONESIAN : Language = Language("Indonesia", "in_ID", Locale("in", "ID"))
    @JvmField
    val CHINESE_SIMPLIFIED : Language = Language("简体中文", "zh_CN", Locale.SIMPLIFIED_CHINESE)
    /**
     * A mutable list shared by every caller, so any change to it is seen app-wide. Some codes,
     * such as "in_ID", "zh_CN" and "zh_TW", carry a region part while most do not.
     */
    @JvmField
    val ALL : ArrayList<Language> = arrayListOf(
        ENGLISH,
        FRENCH,
        Language("Italiano", "it", Locale.ITALY),
        GERMAN,
        SPANISH,
        RUSSIAN,
        PORTUGUESE,
        Language("Nederlands", "nl", Locale("nl")),
        Language("Svenska", "sv", Locale("sv")),
        Language("Polski", "pl", Locale("pl")),
        JAPANESE,
        KOREAN,
        TURKISH,
        Language("Dansk", "da", Locale("da")),
        ARABIC,
        INDONESIAN,
        Language("فارسی", "fa", Locale("fa")),
        CHINESE_SIMPLIFIED,
        Language("繁體中文", "zh_TW", Locale.TAIWAN),
        Language("Việt", "vi", Locale("vi")),
        Language("ภาษาไทย", "th", Locale("th")),
        Language("Український", "uk", Locale("uk")),
        Language("Български", "bg", Locale("bg")),
        Language("Čeština", "cs", Locale("cs")),
        Language("Eλληνικά", "el", Locale("el")),
        Language("हिंदी", "hi", Locale("hi")),
        Language("Hrvatski", "hr", Locale("hr")),
        Language("Magyar", "hu", Locale("hu")),
        Language("Român", "ro", Locale("ro")),
        Language("Српски", "sr", Locale("sr")),
        Language("עברית", "iw", Locale("iw")),
        Language("Norsk", "nb", Locale("nb"))
    )

    /**
     * Starts empty; nothing in this object adds to it.
     */
    @JvmField
    val recent : ArrayList<Language> = ArrayList()

    /**
     * Read once from AppUtils when the object first initializes. Because it is a var, later
     * assignments are seen by every accessor below.
     */
    @JvmField
    var currentLocale : Locale = AppUtils.getCurrentLocale()

    // The current locale under the name some screens read.
    val current: Locale
        get() = currentLocale

    fun getCurrentLocale(): Locale = currentLocale

    val locale: Locale
        get() = currentLocale
}
