package callbacks

/** The detail screen's name for its callbacks; kind 6 puts the loaded ad on screen. */
typealias DetailAdDelegate = app.callbacks.SwitchSupplier
