package downloader

import android.content.Context
import audio.FileChecker

/** Whether a track's file has been downloaded. */
object DownloadTracker {

    @JvmStatic
    fun isDownloaded(context: Context, music: String): Boolean = FileChecker.isFileAvailable(context, music)
}
