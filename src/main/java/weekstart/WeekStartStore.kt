package weekstart

import app.settings.AppSettings

// The first day of the week (a Calendar day of the week) that the date math uses.
object WeekStartStore {
    var value: Int
        get() = AppSettings.weekStart
        set(value) {
            AppSettings.weekStart = value
        }
}
