package common

import habittracker.todolist.tickit.daily.planner.R

/** Attribute sets of the app's own views. */
object StyleableAttrs {
    @JvmField
    val checkableTextView: IntArray = R.styleable.CheckableTextView
}
