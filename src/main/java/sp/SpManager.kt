package sp

import app.prefs.SharedStorage
import de.BaseSp

/** Gives the settings store that the app's shared settings live in. */
object SpManager {
    val store: BaseSp
        get() = SharedStorage
}
