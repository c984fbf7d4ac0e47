package callbacks

/** Starts the sign-in that a guide screen offers. */
fun interface ActionCallback {
    fun launchSignIn()
}
