package app.handler

import habittracker.todolist.tickit.daily.planner.feature.main.SettingsFragment

/** The presenter of the settings screen. */
open class SettingsPresenter(val fragment: SettingsFragment)
