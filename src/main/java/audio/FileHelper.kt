package audio

import android.content.Context
import java.io.File

/** Where downloaded music tracks are kept. */
object FileHelper {
    @JvmStatic
    fun getFile(context: Context, trackId: String): File = File(File(context.filesDir, "music"), trackId)
}
