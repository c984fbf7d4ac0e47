package tasks

// The tasks of a day as the rows of a list adapter.
object TaskUtils {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> toList(tasks: List<*>): MutableList<T> = tasks.toMutableList() as MutableList<T>
}
