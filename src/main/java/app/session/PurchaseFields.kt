package app.session

import com.android.billingclient.api.Purchase
import org.json.JSONObject

/** The purchase's data as parsed JSON. */
val Purchase.c: JSONObject
    get() = JSONObject(originalJson)

/** The product ids of the purchase. */
fun Purchase.c(): ArrayList<String> = skus

/** When the purchase was made. */
fun Purchase.a(): Long = purchaseTime

/** The token that identifies the purchase. */
fun Purchase.b(): String = purchaseToken
