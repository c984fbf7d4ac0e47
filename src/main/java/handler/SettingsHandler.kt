package handler

import app.handler.SettingsPresenter
import habittracker.todolist.tickit.daily.planner.feature.main.SettingsFragment

/** The presenter of the settings screen, as the screen's lazy value creates it. */
class SettingsHandler(fragment: SettingsFragment) : SettingsPresenter(fragment)
