package handlers

/** The countdown progress listener under the name the timer screen uses. */
typealias ProgressHandler = app.handler.CallbackHandler
