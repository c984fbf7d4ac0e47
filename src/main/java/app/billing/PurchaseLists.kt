package app.billing

/** Product ids that the billing queries ask for: subscriptions and one-time purchases. */
object PurchaseLists {

    @JvmField
    val subsList = ArrayList<String>()

    @JvmField
    val inAppList = ArrayList<String>()

    /** The products the purchase page buys: one-time first, subscriptions when offered. */
    @JvmField
    val primary: List<String> = inAppList

    @JvmField
    val secondary: List<String> = subsList

    @JvmStatic
    fun getSubscriptions(): ArrayList<String> = subsList

    @JvmStatic
    fun getLifetime(): ArrayList<String> = inAppList
}
