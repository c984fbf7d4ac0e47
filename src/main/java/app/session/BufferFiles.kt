package app.session

import com.bumptech.glide.util.ByteBufferUtil
import java.io.File
import java.nio.ByteBuffer

object BufferFiles {

    /** Writes the buffer's content to the file. */
    @JvmStatic
    fun writeToFile(buffer: ByteBuffer, file: File) = ByteBufferUtil.toFile(buffer, file)
}
