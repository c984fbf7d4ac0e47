package app.ui

/** What the screen waiting for a rewarded ad is told. */
interface AdUiCallback {
    /** The reward was earned, or ads are off. */
    fun onCompleted()

    /** An ad is shown. */
    fun onReady()

    /** No ad could be shown, or it was closed before the reward was earned. */
    fun onDismissed()
}
