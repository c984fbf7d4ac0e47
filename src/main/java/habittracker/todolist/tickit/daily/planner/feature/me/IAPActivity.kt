/*
 * Shows a purchase screen whose product id and source come from the launching intent. The price
 * line and badge depend on whether BillingSession reports a subscription. The button logs an event
 * and then passes the click to DispatchAction. Two coroutines fill in the app instance id and
 * instance id, so oid and mid stay empty strings until each one finishes. VIP state is observed
 * again on every resume.
 */
package habittracker.todolist.tickit.daily.planner.feature.me

import kotlin.reflect.KProperty
import app.support.AdvertisingIdLoader
import Aa.CrashReporter
import locale.LanguageUtils
import screen.ScreenHelper
import app.support.BillingSession
import android.view.View
import android.view.Window
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.lifecycle.lifecycleScope
import ui.base.ToolbarActivity
import billing.CalendarInfo
import app.session.IapManager
import habittracker.todolist.tickit.daily.planner.R
import kotlinx.coroutines.launch
import app.locale.Languages
import prefs.CounterPrefs
import util.performThrottleFirstClick
import app.handler.DispatchAction
import app.callbacks.ActivityResultHandler

class IAPActivity : ToolbarActivity() {

    val binding by viewBinding(ActivityBindingFactory())

    /**
     * Holds the decoded default until onLateSetup replaces it with the intent value.
     */
    private var mProductId = IapManager.decodeString("", "")
    private var mSource = ""
    private var mAppInstanceId: String? = ""
    private var mInstanceId: String? = ""

    /** The product, app instance id and instance id above, as the purchase button reads them. */
    @JvmField
    var productId = mProductId
    /**
     * Copied from mAppInstanceId once that coroutine returns, and stays empty before then.
     */
    @JvmField
    var oid: String? = ""
    /**
     * Copied from mInstanceId once that coroutine returns, and stays empty before then.
     */
    @JvmField
    var mid: String? = ""

    override fun onLateSetup() {
        // A missing extra falls back to the decoded default, so mProductId is never null.
        mProductId = intent.getStringExtra(IapManager.decodeString("", "")) ?:IapManager.decodeString("", "")
        // productId took the old value when it was initialised, so it has to be reassigned here to
        // follow the intent.
        productId = mProductId
        // initView's logged events read mSource, so they carry an empty source unless this has
        // already run.
        mSource = intent.getStringExtra(IapManager.decodeString("", "")) ?: ""
    }

    override fun initView() {
        CrashReporter.register(this)
        LanguageUtils.apply(this)
        ScreenHelper.setup(this)
        // The two child launches run independently, either can finish first, and both are
        // cancelled with the activity's lifecycle.
        lifecycleScope.launch {
            launch {
                mAppInstanceId = BillingSession.getAppInstanceId(this@IAPActivity)
                oid = mAppInstanceId
            }
            launch {
                mInstanceId = BillingSession.getInstanceId(this@IAPActivity)
                mid = mInstanceId
            }
        }
        binding.productTitle.alpha = 0.7f
        binding.card.performThrottleFirstClick {
            finish()
        }
        // A subscriber sees the offer's price with a visible badge, and anyone else sees the plain
        // product price with no badge.
        if (BillingSession.isSubscribed) {
            val productId = IapManager.decodeString("", "")
            var productPrice = IapManager.decodeString("", "")
            // Prefer the first non-free pricing phase of the first offer
            CalendarInfo.map[productId]?.productDetails?.subscriptionOfferDetails?.firstOrNull()?.let {
                // Skips free phases. For phases of 0 and 9.99, the 9.99 phase wins. If every phase
                // is 0 or there are none, productPrice keeps its decoded default.
                val offer = it.pricingPhases?.pricingPhaseList?.firstOrNull { offer -> offer.priceAmountMicros != 0L }
                offer?.formattedPrice?.let { highPrice -> productPrice = highPrice }
            }
            binding.subtitle.text = getString(R.string.product_vip_sub_hint, productPrice)
            binding.badge.visibility = View.VISIBLE
        } else {
            val priceDetail = CalendarInfo.map[IapManager.decodeString("", "")]
            // takeIf makes an empty price behave like null, so both cases use the fallback string.
            val productPrice = priceDetail?.price.takeIf {
                !it.isNullOrEmpty()
            } ?: IapManager.decodeString("", "")
            binding.subtitle.text = getString(R.string.product_vip_hint, productPrice)
            binding.badge.visibility = View.GONE
        }
        binding.button.setOnClickListener {
            // The label is mSource, the formatted counter value and Languages.current, joined by
            // "->".
            AdvertisingIdLoader.logEvent(
                this@IAPActivity,
                IapManager.decodeString("", ""),
                mSource + "->" + AdvertisingIdLoader.formatCount(CounterPrefs.instance.currentCount()) + "->" + Languages.current
            )
            // DispatchAction with code 0 is invoked only after the click event has been logged.
            DispatchAction(this, 0).invoke(it)
        }
        // Logs the same label once each time initView runs, with no click needed.
        AdvertisingIdLoader.logEvent(
            this,
            IapManager.decodeString("", ""),
            mSource + "->" + AdvertisingIdLoader.formatCount(CounterPrefs.instance.currentCount()) + "->" + Languages.current
        )
    }

    override fun getLayoutId(): Int {
        // Android requires requestWindowFeature before the content view is set, so the window
        // flags are applied here alongside choosing the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN
        val decorView = window.decorView
        decorView.systemUiVisibility = uiOptions
        return R.layout.householdrequest_item
    }

    override fun onResume() {
        super.onResume()
        // Registers a fresh observer on each resume, with ActivityResultHandler code 1.
        BillingSession.observeVipState(this, ActivityResultHandler(this, 1))
    }

    companion object {
        /**
         * Both arrays hold the single binding property reference, and `$$delegates` is the same
         * array as delegates.
         */
        @JvmField
        val delegates: Array<KProperty<Any>> = arrayOf(IAPActivity::binding)

        @JvmField
        val `$$delegates`: Array<KProperty<Any>> = delegates
    }
}
