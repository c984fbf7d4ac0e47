/*
 * Builds a debug settings screen for ads: a pause switch, four ad-slot rows, and a row that opens
 * the ad inspector. onAfterSetup first runs two signature checks, then builds one AdGroup from
 * AdHelper state and hands it to the ContainerView with this activity as the ItemActionListener.
 * Row taps come back through onItemClick, which opens a multi-choice dialog over parallel AdHelper
 * arrays. The switch comes back through onSwitchChanged. Each row's summary is built by
 * joinSelected from the same flags array its dialog edits.
 */
package habittracker.todolist.tickit.daily.planner.feature.debug



import crypt.StringCrypt
import app.session.IapManager
import android.os.RemoteException
import android.widget.RelativeLayout
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.viewbinding.ViewBindings
import app.ads2.AdHelper
import app.dialog2.DebugAdChoiceListener
import binding.BindingUtils
import callback.AdInspectorCallback
import com.cytevex.widget.setting.view.ContainerView
import databinding.ContainerBinding
import font.FontUtil
import habittracker.todolist.tickit.daily.planner.R
import logging.Logger
import org.json.JSONException
import org.json.JSONObject
import setting.AdGroup
import setting.AdItem
import setting.AdSwitchItem
import setting.ItemActionListener
import ui.base.ToolbarActivity
import v4.Z0_2
import v4.b1_2
import v4.n_2
import v4.q0_2
import v4.s_2
import z4.k_2
import java.util.Arrays

class DebugAdActivity : ToolbarActivity(), ItemActionListener {
    /**
     * The binding is created on first access from the activity's root view. A root that is not a
     * RelativeLayout throws ClassCastException, and a missing container child throws
     * NullPointerException naming the resource.
     */
    val viewBinding: ContainerBinding by viewBinding { activity: ComponentActivity ->
        val view = BindingUtils.findRootView(activity)
        // The layout root is a RelativeLayout
        view as RelativeLayout
        val containerView = ViewBindings.findChildViewById<ContainerView>(view, 2131362492)
            ?: throw NullPointerException(
                StringCrypt.decrypt("", "") + view.resources.getResourceName(2131362492)
            )
        ContainerBinding(containerView)
    }


    /** The binding under the name the ad choice listener reads. */
    val binding: ContainerBinding
        get() = viewBinding

    override fun getLayoutId(): Int {
        return R.layout.activity_debug_ad
    }

    /**
     * Each check takes a fixed substring of the signature as UTF-8 bytes. On an even millisecond
     * it compares indices 0..end, with end picked at random. Otherwise it compares the whole
     * arrays. Any exception while reading or comparing also ends in fail().
     */
    override fun onAfterSetup() {
        // Signature checks: a mismatch or any error ends in a hard failure
        try {
            val signature = integrity.SignatureChecker.getSignature(this).substring(743, 774)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                // For a 31-character ASCII slice, actual.size/2 is 15, so end falls in 0..14 and
                // between 1 and 15 leading bytes are compared.
                val end = integrity.SignatureChecker.random.nextInt(0, actual.size / 2)
                for (i in 0..end) {
                    if (actual[i] != expected[i]) {
                        integrity.SignatureChecker.fail()
                    }
                }
            } else if (!Arrays.equals(expected, actual)) {
                integrity.SignatureChecker.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            integrity.SignatureChecker.fail()
        }
        // This is the same scheme as above, against another checker and another substring range.
        try {
            val signature = tamper.SignatureChecker.getSignature(this).substring(445, 476)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val end = tamper.SignatureChecker.random.nextInt(0, actual.size / 2)
                for (i in 0..end) {
                    if (actual[i] != expected[i]) {
                        tamper.SignatureChecker.fail()
                    }
                }
            } else if (!Arrays.equals(expected, actual)) {
                tamper.SignatureChecker.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            tamper.SignatureChecker.fail()
        }
        val groups = ArrayList<AdGroup>()
        val group1 = AdGroup()
        group1.topDivider = true
        group1.bottomDivider = true
        val adsPause = AdSwitchItem(R.id.debug_build_in)
        adsPause.title = 2131886274
        // The switch starts from the current AdHelper.adsPaused value.
        adsPause.checked = AdHelper.adsPaused
        group1.addItem(adsPause)
        val banner = AdItem(R.id.debug_banner)
        banner.title = 2131886251
        // Each row pairs a names array with a flags array: banner with bannerAdEnabled,
        // interstitial with rewardAdEnabled, splash with videoAdEnabled and exit with
        // detailAdEnabled. onItemClick must use the same pairs, or the summary and the dialog will
        // disagree.
        banner.value =
            joinSelected(AdHelper.bannerAdUnitIds, AdHelper.bannerAdEnabled)
        group1.addItem(banner)
        val interstitial = AdItem(R.id.debug_interstitial)
        interstitial.title = 2131886250
        interstitial.value =
            joinSelected(AdHelper.interstitialAdUnitIds, AdHelper.rewardAdEnabled)
        group1.addItem(interstitial)
        val reward = AdItem(R.id.debug_splash)
        reward.title = 2131886252
        reward.value =
            joinSelected(AdHelper.splashAdUnitIds, AdHelper.videoAdEnabled)
        group1.addItem(reward)
        val native1 = AdItem(R.id.debug_exit)
        native1.title = 2131886254
        native1.value =
            joinSelected(AdHelper.exitAdUnitIds, AdHelper.detailAdEnabled)
        group1.addItem(native1)
        val adInspector = AdItem(R.id.debug_doh)
        adInspector.summary = StringCrypt.decrypt("", "")
        group1.addItem(adInspector)
        groups.add(group1)
        val containerView = viewBinding.view
        containerView.b = groups
        containerView.c = this
        // One typeface is shared by the title, subtitle and right-hand text.
        val font = FontUtil.loadTypeface(R.font.heading_inter, this)
        containerView.setTitleStyle(font)
        containerView.setSubTitleStyle(font)
        containerView.setRightTextStyle(font)
        containerView.setRightTextSize(16)
        containerView.setTitleColor(R.color.color_title_black_light)
        containerView.setRightTextColor(R.color.color_red_tip_text_dark)
        containerView.setDividerMarginLeft(15)
        containerView.setDividerColor(R.color.color_list_divider_line_light)
        containerView.b()
    }

    override fun bindListeners() {
        applyLightStatusBar()
        val title = StringCrypt.decrypt("", "")
        toolbar?.setTitle(title)
    }

    /**
     * AlertDialog writes each toggle back into checkedItems. Here that array is the AdHelper flags
     * array itself, so the change lands there directly. The same array and the unit ids go to
     * DebugAdChoiceListener along with the row id.
     */
    fun showMultiChoiceDialog(
        itemId: Int,
        entries: Array<out String?>?,
        checkedItems: BooleanArray?,
        unitIds: Array<out String?>?
    ) {
        AlertDialog.Builder(
            this
        ).setMultiChoiceItems(
            entries,
            checkedItems,
            DebugAdChoiceListener(checkedItems, unitIds, this, itemId)
        ).show()
    }

    /**
     * Only the pause switch is handled. AdHelper.adsPaused receives the negation of isChecked, so
     * turning the switch on stores false. The updated item is then passed back to the container.
     */
    override fun onSwitchChanged(itemId: Int, isChecked: Boolean) {
        if (itemId == R.id.debug_build_in) {
            val adsPause = viewBinding.view.a(R.id.debug_build_in) as AdSwitchItem
            adsPause.checked = !isChecked
            val newValue = adsPause.checked
            AdHelper.adsPaused = newValue
            viewBinding.view.c(R.id.debug_build_in, adsPause)
        }
    }

    /**
     * Ids not listed here are ignored. Each slot row passes its names array, its flags array and a
     * parallel array of keys or unit ids to the dialog.
     */
    override fun onItemClick(itemId: Int) {
        if (itemId == R.id.debug_banner) {
            showMultiChoiceDialog(
                itemId,
                AdHelper.bannerAdUnitIds,
                AdHelper.bannerAdEnabled,
                AdHelper.bannerAdKeys
            )
        } else if (itemId == R.id.debug_interstitial) {
            showMultiChoiceDialog(
                itemId,
                AdHelper.interstitialAdUnitIds,
                AdHelper.rewardAdEnabled,
                AdHelper.rewardAdUnitIds
            )
        } else if (itemId == R.id.debug_splash) {
            showMultiChoiceDialog(
                itemId,
                AdHelper.splashAdUnitIds,
                AdHelper.videoAdEnabled,
                AdHelper.videoAdUnitIds
            )
        } else if (itemId == R.id.debug_exit) {
            showMultiChoiceDialog(
                itemId,
                AdHelper.exitAdUnitIds,
                AdHelper.detailAdEnabled,
                AdHelper.detailAdUnitIds
            )
        } else if (itemId == R.id.debug_doh) {
            // Opens the ad inspector; a failure is logged as an error report
            val closedCallback = AdInspectorCallback(18)
            val adsClient = b1_2.d()
            // Creating adsClient.f on first use and assigning the callback both happen while the
            // monitor of adsClient.e is held, so concurrent callers create at most one instance.
            synchronized(adsClient.e) {
                if (adsClient.f == null) {
                    val factory = s_2.f.b
                    adsClient.f = n_2(factory, this).d(this, false) as q0_2
                }
                adsClient.g = closedCallback
                try {
                    adsClient.f.zzm(Z0_2())
                } catch (e: RemoteException) {
                    // On a RemoteException a fixed JSON description is built, indented by 2
                    // spaces, and logged. If building the JSON throws, the preset fallback text is
                    // logged instead.
                    k_2.d("Unable to open the ad inspector.")
                    val tag = StringCrypt.decrypt("", "")
                    var errorText = "Error forming toString output."
                    try {
                        val errorJson = JSONObject()
                        errorJson.put("Code", 0)
                        errorJson.put("Message", "Ad inspector had an internal error.")
                        errorJson.put("Domain", "")
                        errorJson.put("Cause", "null")
                        errorText = errorJson.toString(2)
                    } catch (e1: JSONException) {
                        // The fallback text is logged instead
                    }
                    Logger.log(tag, errorText)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun joinSelected(items: Array<out String?>, selected: BooleanArray): String {
            val builder = StringBuilder()
            for (i in items.indices) {
                val item = items[i]
                if (selected[i]) {
                    builder.append(item).append(StringCrypt.decrypt("", ""))
                }
            }
            // Nothing is selected gives an empty string. Otherwise a single trailing ',' is
            // dropped. For example, items [a, b, c] with flags [true, false, true] keep a and c,
            // each followed by the separator.
            if (!builder.isEmpty()) {
                if (builder[builder.length - 1] == ',') {
                    builder.deleteCharAt(builder.length - 1)
                }
            }
            return builder.toString()
        }
    }
}
