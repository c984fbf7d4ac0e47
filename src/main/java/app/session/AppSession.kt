package app.session

/** The session clock: [startTime] is when the current session began (the process start, in ms). */
object AppSession {
    @JvmField
    var startTime: Long = System.currentTimeMillis()
}
