package actions

/** An action run when something completes. */
fun interface Action {
    fun perform()
}
