/*
 * Holds a language's display name, code string and Java Locale.
 */
package app.locale

import java.util.Locale

class Language(
    val name: String,
    val code: String,
    val locale: Locale
)
