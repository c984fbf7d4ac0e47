package counter

/** Counts kept in memory while the app runs; a new start begins without them. */
object CounterStore {

    @JvmField
    val cache = HashMap<String, Any>()
}
