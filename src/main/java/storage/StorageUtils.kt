package storage

import android.content.Context

/** Where the app keeps its files. */
object StorageUtils {
    @JvmStatic
    fun getDirPath(context: Context): String = (context.getExternalFilesDir(null) ?: context.filesDir).absolutePath
}
