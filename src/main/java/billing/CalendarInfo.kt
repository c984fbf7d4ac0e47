package billing

import com.android.billing.data.SkuDetail
import remote.RemoteFlags

/** The products that the store described, by product id (filled by the product queries). */
object CalendarInfo {

    @JvmStatic
    val map: HashMap<String, SkuDetail>
        get() = RemoteFlags.skuDetails
}
