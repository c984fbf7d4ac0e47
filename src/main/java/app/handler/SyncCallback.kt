/*
 * Reports the outcome of a sync to the log, the support log and analytics. On success it builds a
 * message chosen by login platform, adds the current locale, and stores the time of the first
 * successful sync.
 */
package app.handler

import android.util.Log
import app.analytics.AnalyticsHub
import app.locale.Languages
import logging.Logger
import app.settings.AppSettings
import app.session.IapManager
import app.support.SupportLogger
import app.sync.SyncManager
import login.LoginPlatform

class SyncCallback : SyncManager.Listener {
    /**
     * Each failure writes the exception, one error line to the support log and two analytics
     * events; nothing is retried here.
     */
    override fun onError(e: Exception) {
        Logger.error(e)
        val tag = IapManager.decodeString("", "")
        val error = IapManager.decodeString("", "")
        SupportLogger.log(Log.ERROR, tag, null)
        AnalyticsHub.instance.logEvent(error)
        AnalyticsHub.instance.logEvent(IapManager.decodeString("", ""))
    }

    override fun onSuccess() {
        Logger.info(IapManager.decodeString("", ""))

        val encoded: String
        val key: String
        if (IapManager.getLoginPlatform() === LoginPlatform.GOOGLE) {
            encoded = ""
            key = ""
        } else {
            encoded = ""
            key = ""
        }
        val logMsg = IapManager.decodeString(encoded, key) + "->" + Languages.currentLocale
        SupportLogger.log(Log.INFO, IapManager.decodeString("", ""), logMsg)

        // A stored time of 0 means no sync has finished before, so the first-sync line is logged
        // and the time saved only once; later successes skip this block.
        if (AppSettings.lastSyncTime == 0L) {
            val firstLog = IapManager.decodeString("", "")
            SupportLogger.log(Log.INFO, firstLog, logMsg)
            // Recorded for the first sync time
            AppSettings.lastSyncTime = System.currentTimeMillis()
        }
        AnalyticsHub.instance.logEvent(IapManager.decodeString("", ""))
        AnalyticsHub.instance.logEvent(IapManager.decodeString("", ""))
        AnalyticsHub.instance.logEvent(IapManager.decodeString("", ""))
    }

}
