package consent

/** Told when the consent step is over, whatever its outcome. */
fun interface ConsentCallback {
    fun onFinished()

    fun onAdClosed() = onFinished()
}
