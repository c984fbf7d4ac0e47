// Stand-in for the maker's config download service, not served by any registry: its server
// can't be had, so the service notes the attempt and stops; the stored config stays as it is.
package app.lp.common.core.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

class DownloadService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putLong("last_post_time", System.currentTimeMillis()).apply()
        stopSelf(startId)
        return START_NOT_STICKY
    }
}
