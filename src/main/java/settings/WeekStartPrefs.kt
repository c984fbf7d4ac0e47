package settings

import app.settings.AppSettings

// The settings file that stores the first day of the week.
typealias WeekStartPrefs = AppSettings
