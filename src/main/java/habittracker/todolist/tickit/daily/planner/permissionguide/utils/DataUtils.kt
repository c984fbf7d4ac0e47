package habittracker.todolist.tickit.daily.planner.permissionguide.utils

/**
 * Decodes bundled asset bytes in place. The native decoder is absent (see app.lp.decode.Decoder),
 * so, like IapManager.decodeString, the bytes stay as they are.
 */
object DataUtils {
    @JvmStatic
    fun decode(buffer: ByteArray, offset: Int, length: Int, position: Long) {
    }
}
