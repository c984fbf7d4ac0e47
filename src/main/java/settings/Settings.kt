package settings

import app.session.IapManager

/** Account state read by the new-user guide. */
object Settings {

    @JvmStatic
    val isLoggedIn: Boolean
        get() = IapManager.isLoggedIn()
}
