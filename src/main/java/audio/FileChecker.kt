package audio

import android.content.Context

/** Tells whether a music track has been downloaded. */
object FileChecker {
    @JvmStatic
    fun isFileAvailable(context: Context, trackId: String): Boolean {
        val file = FileHelper.getFile(context, trackId)
        return file.isFile && file.length() > 0
    }
}
