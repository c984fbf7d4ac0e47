package app.support

/** Receives the answer of a purchase state query and hands it on to [handler]. */
class ActionListener(private val handler: BillingResultHandler) {
    fun onQueried() {
        handler.onResult()
    }
}
