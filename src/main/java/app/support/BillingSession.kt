package app.support

object BillingSession {
    var subscribed: Boolean = false

}
