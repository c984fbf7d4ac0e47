package app.sync

import android.content.Context
import app.util.AppUtils

/**
 * One run of the user data sync. Workers are created without arguments and use the application
 * context.
 */
abstract class BaseSyncUserDataWorker {

    val context: Context = AppUtils.getAppContext()

    /** isLogin is true right after sign-in, when a changed remote backup is taken over. */
    abstract suspend fun doWork(isLogin: Boolean): SyncResult
}
