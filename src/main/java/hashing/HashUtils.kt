package hashing

import app.util2.Utils

object HashUtils {

    /** The smeared hash of a key (0 for null), as the hash tables use it. */
    @JvmStatic
    fun hashObject(obj: Any?): Int = Utils.hashObject(obj)
}
