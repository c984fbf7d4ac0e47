package remote

import android.content.Context
import android.content.SharedPreferences
import app.core.SPMinionObserver
import com.android.billing.data.PurchaseData
import com.android.billing.data.SkuDetail
import org.json.JSONArray

/**
 * Remote switches of the app and the stored purchase state. A switch that was never fetched is
 * on, so that the limits it guards stay in force.
 */
object RemoteFlags {

    private const val FLAGS_FILE = "remote_flags"
    private const val PURCHASE_FILE = "iap_purchase"
    private const val PURCHASE_LIST = "purchase_list"

    /** The products that the store described, by product id; the store fills it. */
    @JvmField
    val skuDetails: HashMap<String, SkuDetail> = HashMap()

    @JvmStatic
    fun isEnabled(key: String): Boolean =
        SPMinionObserver.getAppContext().getSharedPreferences(FLAGS_FILE, Context.MODE_PRIVATE).getBoolean(key, true)

    /** Stores a switch as fetched from the server. */
    @JvmStatic
    fun setEnabled(key: String, enabled: Boolean) {
        SPMinionObserver.getAppContext().getSharedPreferences(FLAGS_FILE, Context.MODE_PRIVATE)
            .edit().putBoolean(key, enabled).apply()
    }

    /** The purchase preferences file. */
    @JvmStatic
    fun prefs(): SharedPreferences =
        SPMinionObserver.getAppContext().getSharedPreferences(PURCHASE_FILE, Context.MODE_PRIVATE)

    @JvmStatic
    fun currentPurchaseData(): PurchaseData {
        val list = ArrayList<String>()
        val array = JSONArray(prefs().getString(PURCHASE_LIST, "[]") ?: "[]")
        for (i in 0 until array.length()) list.add(array.getString(i))
        return PurchaseData(list)
    }

    @JvmStatic
    fun savePurchaseData(data: PurchaseData) {
        prefs().edit().putString(PURCHASE_LIST, JSONArray(data.purchaseList).toString()).apply()
    }
}
