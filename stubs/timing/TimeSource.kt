// Stand-in for the data transport library's clock, shaped as its one caller uses it.
package timing

/** A wall clock. */
class TimeSource(@JvmField val type: Int) {
    fun getTime(): Long = System.currentTimeMillis()
}
