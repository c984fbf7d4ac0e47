package app.handler

import habittracker.todolist.tickit.daily.planner.feature.me.GeneralSettingsActivity

/** Hands the week start picked in [NumberPickerDialog] back to the general settings screen. */
class WeekStartCallback(@JvmField val activity: GeneralSettingsActivity)
