package habittracker.todolist.tickit.daily.planner.util

object CollectionUtils {

    /** The size of a collection, or the default for an iterable without one. */
    @JvmStatic
    fun collectionSizeOrDefault(iterable: Iterable<*>, default: Int): Int =
        if (iterable is Collection<*>) iterable.size else default

    /** Adds every element of the iterable to the collection. */
    @JvmStatic
    fun <T> addAll(collection: MutableCollection<in T>, elements: Iterable<T>): Boolean {
        var changed = false
        for (e in elements) if (collection.add(e)) changed = true
        return changed
    }
}
