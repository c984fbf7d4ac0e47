package app.settings

/** The calendar's settings, for the Java callers that set up a calendar view. */
object CalendarSettings {
    /** First day of the week shown by the calendars. */
    val weekStart: Int get() = AppSettings.weekStart
}
