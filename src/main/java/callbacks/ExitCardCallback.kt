package callbacks

/** Told when the user leaves the app from the exit card. */
fun interface ExitCardCallback {
    fun exit()
}
