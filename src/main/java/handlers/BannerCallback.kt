package handlers

/** The timer screen's name for its callbacks; kind 1 puts the loaded banner on screen. */
typealias BannerCallback = app.handler.ValueProvider
