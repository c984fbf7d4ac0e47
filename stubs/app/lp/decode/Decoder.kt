// Stand-in for the maker's native decoder bridge: no native library is here.
// It decodes nothing, and its licence and verification answers refuse.
package app.lp.decode

object Decoder {

    /** The native library is not loaded, so callers keep their input as it is. */
    @JvmStatic
    val enabled: Boolean = false

    /** The licence check always refuses. */
    @JvmStatic
    val license: Boolean = false

    /** The integrity verification always refuses. */
    @JvmStatic
    val isVerified: Boolean = false

    @JvmStatic
    fun decodeBytesNative(input: String, serial: String): ByteArray =
        throw UnsupportedOperationException("no native decoder")
}
