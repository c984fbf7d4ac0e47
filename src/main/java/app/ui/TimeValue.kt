package app.ui

/** A time of day as hour (0-23) and minute. */
data class TimeValue(@JvmField var hour: Int, @JvmField var minute: Int)
