package common

import app.session.IapManager

/** The A/B test whose remote group decides whether the splash loads ads. */
object AbTestConfig {

    @JvmField
    val remoteKey: String = IapManager.decodeString("", "")
}
