package app.storage

import android.content.Context
import java.io.File

/** Where the app's bundled sounds are copied to, and whether a sound is there already. */
object AssetStorage {

    private const val RING_DIR = "ring"

    @JvmStatic
    fun ringDir(context: Context): File = File(context.filesDir, RING_DIR).apply { mkdirs() }

    @JvmStatic
    fun isCopied(context: Context, name: String): Boolean = File(ringDir(context), name).length() > 0

    /** Removes the unfinished copy of [name], if one is left. */
    @JvmStatic
    fun cleanUp(context: Context, name: String) {
        File(ringDir(context), "$name.tmp").delete()
    }
}

/** Looks up the app's storage folders. */
object StorageLocator {
    object Dirs {
        /** The folder the bundled sounds are copied to. */
        @JvmStatic
        fun locate(context: Context): File = AssetStorage.ringDir(context)
    }
}
