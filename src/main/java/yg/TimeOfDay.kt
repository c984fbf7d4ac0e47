package yg

/** An hour and minute of the day: [app.ui.TimeValue]. */
typealias TimeOfDay = app.ui.TimeValue
