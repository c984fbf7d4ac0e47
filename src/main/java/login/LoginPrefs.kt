/*
 * Reads and writes login and sync values in the private "login_sp" preferences, fetched from the
 * application context on each call. prefs, getPrefs and getContextLazy all return that same file.
 * loggedIn is only an in-memory flag, exposed as "Y" or "N".
 */
package login

import android.content.Context
import android.content.SharedPreferences
import androidx.core.backup.sync.SyncStatus
import util.DensityUtil
import app.session.IapManager
import app.util.AppUtils
import org.json.JSONObject
import java.util.Random

object LoginPrefs {

    /**
     * Resolved on first use, so AppUtils must supply an app context by then.
     */
    private val context: Context by lazy { AppUtils.getAppContext() }
    var loggedIn = false

    val loggedInFlag
        get() = if (loggedIn) "Y" else "N"

    fun prefs(): SharedPreferences {
        return context.getSharedPreferences("login_sp", Context.MODE_PRIVATE)
    }

    val prefs: SharedPreferences
        @JvmName("prefsValue") get() = prefs()

    fun getPrefs(): SharedPreferences = prefs()

    fun getContextLazy(): SharedPreferences = prefs()

    fun loggedInFlag(): String = loggedInFlag

    fun getFirebaseUserId(): String {
        // Returns an empty string when no id has been stored.
        return prefs().getString("firebase_user_id", "") ?: ""
    }

    fun generateTagId(): String {
        // The seed is a random number from 0 to 99999, then "@", then the current millis, for
        // example "4821@" followed by the time.
        val seed = Random().nextInt(100000).toString() + "@" + System.currentTimeMillis()
        val tagId = DensityUtil.hashString(seed)
        prefs().edit().putString("tag_id", tagId).apply()
        return tagId
    }

    fun setLastSyncCompletedTime(time: Long) {
        // commit writes synchronously, unlike the apply calls elsewhere here.
        prefs().edit().putLong("last_sync_completed_time", time).commit()
    }

    fun setSyncRemoteGeneration(value: String) {
        prefs().edit().putString("sync_remote_generation", value).apply()
    }

    fun saveSyncStatus(status: SyncStatus) {
        try {
            val syncStatusObj = JSONObject()
            syncStatusObj.put("status", status.status)
            syncStatusObj.put("time", status.time)
            val content = syncStatusObj.toString()
            val userId = IapManager.getCurrentUid()
            // Stored per user under sync_status_ plus the current uid, as JSON holding status and
            // time.
            prefs().edit().putString("sync_status_$userId", content).commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
