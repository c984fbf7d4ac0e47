package app.calendar

import android.content.Context
import java.util.Calendar

/** Calendar facts that follow the app's language, read with the application context. */
object CalendarInfo {

    private var context: Context? = null

    @JvmStatic
    fun setContext(context: Context) {
        this.context = context.applicationContext ?: context
    }

    /** First day of the week in the app's language. */
    @JvmStatic
    fun firstDayOfWeek(): Int {
        val locale = context?.resources?.configuration?.locales?.get(0)
        return (if (locale != null) Calendar.getInstance(locale) else Calendar.getInstance()).firstDayOfWeek
    }
}
