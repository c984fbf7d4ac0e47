package collectionutils

object ListUtils {

    /** The first element of the list, or null if it is empty. */
    @JvmStatic
    fun <T> firstOrNull(list: List<T>): T? = if (list.isEmpty()) null else list[0]
}
