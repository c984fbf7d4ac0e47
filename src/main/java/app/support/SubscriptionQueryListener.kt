package app.support

/** Told whether a subscription is active; hands the answer on to [callback]. */
class SubscriptionQueryListener(private val callback: (Boolean) -> Any?) {
    fun onResult(subscribed: Boolean) {
        callback(subscribed)
    }
}
