package habittracker.todolist.tickit.daily.planner.journey.ui

import android.view.animation.Animation

// Whether an animation keeps its end (or start) state, under the names the join screen uses.
var Animation.isFillAfter: Boolean
    get() = fillAfter
    set(value) {
        fillAfter = value
    }

var Animation.isFillBefore: Boolean
    get() = fillBefore
    set(value) {
        fillBefore = value
    }
