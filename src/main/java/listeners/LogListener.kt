package listeners

/** Receives the log lines of a billing step. */
interface LogListener {
    fun log(message: String)
}
