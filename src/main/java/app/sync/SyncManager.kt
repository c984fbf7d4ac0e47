package app.sync

import android.app.Activity
import android.content.Context
import androidx.core.backup.sync.SyncStatus
import app.session.IapManager
import com.google.firebase.storage.FirebaseStorage
import habittracker.todolist.tickit.daily.planner.feature.me.MySyncWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import login.LoginPrefs

/**
 * Runs the user data sync of the signed-in user and deletes the user's cloud backup. Listeners are
 * called on the main thread.
 */
object SyncManager {

    interface Listener {
        fun onSuccess()
        fun onError(e: Exception)
    }

    interface SyncCallback : Listener

    private val scope = MainScope()

    /** Syncs the local data with the cloud backup; isLogin is true right after sign-in. */
    @JvmStatic
    @JvmOverloads
    fun syncUserData(context: Context, listener: Listener?, isLogin: Boolean = true) {
        if (!IapManager.isLoggedIn()) {
            listener?.onError(SyncException("user not logged in"))
            return
        }
        // 1: sync in progress
        LoginPrefs.saveSyncStatus(SyncStatus(1))
        scope.launch {
            val result = try {
                withContext(Dispatchers.IO) { MySyncWorker().doWork(isLogin) }
            } catch (e: Exception) {
                e.printStackTrace()
                LoginPrefs.saveSyncStatus(SyncStatus(3))
                SyncResult(2, e.message)
            }
            if (result.code == 1) {
                listener?.onSuccess()
            } else {
                listener?.onError(SyncException(result.message ?: "sync failed"))
            }
        }
    }

    /** Syncs after sign-in, then runs done whatever the outcome. */
    @JvmStatic
    fun start(activity: Activity, done: Runnable) {
        syncUserData(activity, object : Listener {
            override fun onSuccess() = done.run()
            override fun onError(e: Exception) = done.run()
        })
    }

    /** Deletes the user's backup zip in the cloud and, once that worked, the local copies. */
    @JvmStatic
    fun deleteUserZipData(context: Context, callback: Listener) {
        val appContext = context.applicationContext
        try {
            FirebaseStorage.getInstance().reference.child(IapManager.getUserDataZipPath()).delete()
                .addOnSuccessListener {
                    IapManager.getRemoteDataZip(appContext).delete()
                    IapManager.getRemoteDataDirectory(appContext).deleteRecursively()
                    LoginPrefs.setSyncRemoteGeneration("")
                    LoginPrefs.saveSyncStatus(SyncStatus())
                    callback.onSuccess()
                }
                .addOnFailureListener { callback.onError(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onError(e)
        }
    }
}
