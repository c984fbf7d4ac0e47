package app.style

import habittracker.todolist.tickit.daily.planner.R

/** Attributes read by the themed alert dialog: button colour, button, message and title fonts. */
object DialogStyleable {
    @JvmField
    val attrs: IntArray = R.styleable.ThemedAlertDialog
}
