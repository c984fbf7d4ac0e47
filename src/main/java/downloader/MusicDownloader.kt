/*
 * Downloads named tracks one after another on one background thread, writing each to a .part file
 * beside its target and renaming it when complete. progressMap marks the tracks in flight with
 * their last reported percent, and a track already in it is not started again. Every callback in
 * callbacks hears the progress, finish and failure of every track, posted to the main thread.
 * startDownload needs a context to find the target file; download uses the application context
 * from AppUtils.
 */
package downloader

import android.content.Context
import android.os.Handler
import android.os.Looper
import audio.FileHelper
import app.util.AppUtils
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

/** Downloads music tracks from [baseUrl] into [FileHelper]'s folder and reports progress. */
object MusicDownloader {
    /** The music server; without one every download fails. */
    @JvmField
    var baseUrl: String? = null

    /** Percent done of the tracks being downloaded. */
    @JvmField
    val progressMap: MutableMap<String, Int> = ConcurrentHashMap()

    /**
     * A callback receives events for all tracks, not only the one it asked for; contains keeps
     * each listener in the list once.
     */
    @JvmField
    val callbacks: MutableList<Callback> = CopyOnWriteArrayList()

    /**
     * A single thread, so queued downloads run in the order they were started.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    interface Callback {
        fun onDownloadFinished(music: String)
        fun onDownloadProgress(music: String, progress: Int)
        fun onDownloadFailed(music: String)
    }

    /** Starts downloading [music] unless it is on its way already. */
    @JvmStatic
    fun startDownload(context: Context, music: String, callback: Callback) {
        // The callback is added even when the track is already downloading, so it joins that
        // download's reports.
        if (!callbacks.contains(callback)) callbacks.add(callback)
        if (progressMap.containsKey(music)) return
        // Marked before the task is queued, so a later call finds the track in flight and returns.
        progressMap[music] = 0
        val target = FileHelper.getFile(context.applicationContext, music)
        executor.execute { fetch(music, target) }
    }

    /** Follows a download that is already running. */
    @JvmStatic
    fun download(music: String, callback: Callback) {
        if (!callbacks.contains(callback)) callbacks.add(callback)
        // Starts a download only when none is running for the track.
        if (!progressMap.containsKey(music)) startDownload(AppUtils.getAppContext(), music, callback)
    }

    private fun fetch(music: String, target: File) {
        // Writing to .part first means the target name appears only once the whole file is
        // written.
        val part = File(target.path + ".part")
        try {
            val base = baseUrl ?: throw IllegalStateException("no music server")
            target.parentFile?.mkdirs()
            val connection = URL(base.trimEnd('/') + "/" + music).openConnection() as HttpURLConnection
            try {
                // contentLength is -1 when the server sends no length; then no progress is
                // reported, only the finish or failure.
                val total = connection.contentLength
                connection.inputStream.use { input ->
                    part.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var done = 0L
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            done += read
                            // Percent from the bytes so far, e.g. 3,000,000 of 12,000,000 gives
                            // 25; done is a Long, so the product cannot overflow an Int.
                            if (total > 0) report(music, (done * 100 / total).toInt())
                        }
                    }
                }
            } finally {
                connection.disconnect()
            }
            // A failed rename throws into the catch below, which deletes the part file and reports
            // a failure.
            if (!part.renameTo(target)) throw IllegalStateException("cannot keep $target")
            // Removed before the finish is posted, so a callback may start the same track again.
            progressMap.remove(music)
            mainHandler.post { callbacks.forEach { it.onDownloadFinished(music) } }
        } catch (e: Exception) {
            part.delete()
            progressMap.remove(music)
            mainHandler.post { callbacks.forEach { it.onDownloadFailed(music) } }
        }
    }

    private fun report(music: String, progress: Int) {
        // Skips a repeat of the last percent; many 8192-byte reads leave the percent unchanged,
        // and each is posted only once.
        if (progressMap[music] == progress) return
        progressMap[music] = progress
        mainHandler.post { callbacks.forEach { it.onDownloadProgress(music, progress) } }
    }
}
