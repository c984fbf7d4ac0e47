package actions

/** The shared click dispatcher under the name the timer screen uses. */
typealias ButtonClickHandler = app.handler.ClickHandler
