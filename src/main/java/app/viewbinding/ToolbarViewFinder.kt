package app.viewbinding

import android.view.View
import habittracker.todolist.tickit.daily.planner.R

/** Finds the view with id `toolbar` in an owner's views. */
class ToolbarViewFinder<T>(private val lookup: ViewLookup<T>) {

    @Suppress("UNCHECKED_CAST")
    fun find(owner: Any): View? = lookup.find(owner as T, R.id.toolbar)
}
