/*
 * Reports login outcomes. Success and failure go to the analytics logger with a true or false
 * flag, and failure also passes the exception. A cancel is written only to the local log.
 */
package app.callbacks

import app.analytics.AnalyticsHub
import auth.LoginResult
import logging.Logger
import login.LoginListener
import app.session.IapManager

class LoggingCallback : LoginListener {

    override fun onSuccess(result: LoginResult) {
        val decode: String = IapManager.decodeString("", "")
        AnalyticsHub.AnalyticsLogger.getInstance().log(decode, true)
    }

    override fun onCancel() {
        val decode: String = IapManager.decodeString("", "")
        Logger.log(decode)
    }

    override fun onFailure(e: Exception) {
        val decode: String = IapManager.decodeString("", "")
        decode.let {
            val decode2: String = IapManager.decodeString("", "")
            AnalyticsHub.AnalyticsLogger.getInstance().log(decode2, false, e)
        }
    }
}
