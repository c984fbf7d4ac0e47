package events

/** One recorded event: its type and when it happened. */
class QueryBuilder(private val type: Int, private val timestamp: Long) {
    fun eventType(): Int = type

    fun eventTimestamp(): Long = timestamp
}
