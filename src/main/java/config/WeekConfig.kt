package config

import app.settings.AppSettings

/** The first day of the week, as the settings keep it (1 = Sunday). */
object WeekConfig {
    val firstDayOfWeek: Int
        get() = AppSettings.weekStart
}
