/*
 * Unpacks a zip archive into a folder and packs a folder's regular files into a zip archive. Both
 * run synchronously and catch any exception, printing its stack trace and passing its message (or
 * class name when there is none) to onError. unzip calls onSuccess only after every entry has been
 * written. zip has no success callback, so a call that does not reach onError has finished.
 */
package app.zip

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

/**
 * Zips a folder's files and unzips them again. Results go to the callbacks, on the calling thread.
 */
object ZipUtils {

    @JvmStatic
    fun unzip(zipFile: File, destDir: String, onSuccess: () -> Unit, onError: (String) -> Unit) {
        val root = File(destDir)
        try {
            root.mkdirs()
            ZipInputStream(FileInputStream(zipFile)).use { input ->
                var entry = input.nextEntry
                while (entry != null) {
                    val target = File(root, entry.name)
                    // The entry's path is compared with the folder after resolving both. For
                    // example, with root /data/x, an entry "../y" resolves to /data/y and is
                    // rejected. The added separator stops a sibling such as /data/xy from passing
                    // the prefix check.
                    val rootPath = root.canonicalPath
                    val targetPath = target.canonicalPath
                    if (targetPath != rootPath && !targetPath.startsWith(rootPath + File.separator)) {
                        throw java.io.IOException("Entry is outside the destination folder: ${entry.name}")
                    }
                    if (entry.isDirectory) {
                        target.mkdirs()
                    } else {
                        // Archives may list a file without a separate entry for its folder, so the
                        // parent folders are created here first.
                        target.parentFile?.mkdirs()
                        FileOutputStream(target).use { input.copyTo(it) }
                    }
                    input.closeEntry()
                    entry = input.nextEntry
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The return skips onSuccess, so an unzip reports through exactly one of the two
            // callbacks.
            onError(e.message ?: e.javaClass.name)
            return
        }
        onSuccess()
    }

    @JvmStatic
    fun zip(srcDir: File, zipFile: File, onError: (String) -> Unit) {
        try {
            ZipOutputStream(FileOutputStream(zipFile)).use { out ->
                srcDir.walkTopDown().filter { it.isFile }.forEach { file ->
                    out.putNextEntry(ZipEntry(file.relativeTo(srcDir).invariantSeparatorsPath))
                    FileInputStream(file).use { it.copyTo(out) }
                    out.closeEntry()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            onError(e.message ?: e.javaClass.name)
        }
    }
}
