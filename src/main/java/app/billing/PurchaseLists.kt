package app.billing

/** Product ids that the billing queries ask for: subscriptions and one-time purchases. */
object PurchaseLists {

    @JvmField
    val subsList = ArrayList<String>()

    @JvmField
    val inAppList = ArrayList<String>()

    @JvmStatic
    fun getSubscriptions(): ArrayList<String> = subsList

    @JvmStatic
    fun getLifetime(): ArrayList<String> = inAppList
}
