/*
 * Builds the general settings screen: onAfterSetup first runs a signature check through
 * CertificateCheck, then puts four setting items into two rounded groups. It hands them to a
 * lazily found ContainerView, styles it and logs an event. The items' click handlers receive this
 * activity, which exposes clearAllCache, dismissProgress, the progressDialog field and the theme
 * label as public members. clearAllCache wipes preferences and the app's data directory, then
 * schedules a follow-up action one second later.
 */
package habittracker.todolist.tickit.daily.planner.feature.me



import screen.ScreenSetup
import certificate.CertificateCheck
import common.decryptSimple
import app.session.IapManager
import app.crashreport.CallbackDispatcher
import app.crashreport.WeekStartPickerClick
import app.crashreport.PrivacyPolicyClick
import callbacks.ActionDispatcher
import app.callbacks.ActionRunner
import font.FontUtil
import logging.Logger
import app.settings.AppSettings
import setting.AdItem
import setting.SettingGroup
import app.util.AppUtils
import ui.base.ToolbarActivity
import habittracker.todolist.tickit.daily.planner.R
import android.app.ProgressDialog
import android.content.Context
import android.view.View
import com.cytevex.widget.setting.view.ContainerView
import java.io.File
import java.util.Arrays

class GeneralSettingsActivity : ToolbarActivity() {

    /**
     * Looked up once on first access and cached; the !! throws if the layout has no
     * sv_general_settings view, so it must not be read before the content view is set.
     */
    val container: ContainerView by lazy { findViewById<ContainerView>(R.id.sv_general_settings)!! }
    @JvmField
    var progressDialog: ProgressDialog? = null

    override fun getLayoutId(): Int {
        AppUtils.enableEdgeToEdge(this)
        return R.layout.general_settings
    }

    override fun bindListeners() {
        AppUtils.setInsetsListener(findViewById<View>(R.id.container), 124)
        applyLightStatusBar()
        setToolbarTitle(R.string.me_general_settings)
    }

    override fun onAfterSetup() {
        // Compares the app signature with the expected one, either on a random prefix or in full
        try {
            // Compares characters 348 to 378 of the CertificateCheck signature; with 31 ASCII
            // bytes the prefix mode checks indices 0 to at most 14, and a result of 0x8000000
            // (134217728) is the only passing value.
            val signature = CertificateCheck.getSignature(this).substring(348, 379)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val limit = CertificateCheck.random.nextInt(0, actual.size / 2)
                var index = 0
                var result = 0
                while (true) {
                    if (index > limit) {
                        result = 134217728
                        break
                    }
                    if (actual[index] != expected[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                if ((result xor 0x8000000) != 0) {
                    CertificateCheck.fail()
                }
            } else if (!Arrays.equals(expected, actual)) {
                CertificateCheck.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CertificateCheck.fail()
        }
        ScreenSetup.prepare(this)
        val systemItem = AdItem(R.id.ad_system).apply {
            titleResId = R.string.me_system_not_update
            iconResId = R.drawable.me_setting_shape
            clickListener = ActionDispatcher(this@GeneralSettingsActivity, 1)
        }
        val themeItem = AdItem(R.id.ad_theme).apply {
            titleResId = R.string.me_theme
            iconResId = R.drawable.me_setting_shape
            // The subtitle shows the theme mode as read here, at the moment the item is built.
            subtitle = currentModeLabel
            clickListener = CallbackDispatcher(this@GeneralSettingsActivity)
        }
        val clearCacheItem = AdItem(R.id.ad_clear_cache).apply {
            titleResId = R.string.clear_all_cache
            iconResId = R.drawable.me_setting_shape
            clickListener = WeekStartPickerClick(this@GeneralSettingsActivity)
        }
        val logoutItem = AdItem(R.id.ad_out).apply {
            titleResId = R.string.about_setting_logout
            iconResId = R.drawable.me_setting_shape
            textColorResId = R.color.c_EF5C68
            clickListener = PrivacyPolicyClick(this@GeneralSettingsActivity)
        }

        // Two groups share the rounded style and a margin of 12: the system and theme items come
        // first, then clear cache and the red logout item.
        val groupList = arrayListOf(
            SettingGroup().apply {
                isRounded = true
                shouldConsume = true
                margin = 12
                addItem(systemItem)
                addItem(themeItem)
            },
            SettingGroup().apply {
                isRounded = true
                shouldConsume = true
                margin = 12
                addItem(clearCacheItem)
                addItem(logoutItem)
            }
        )

        // Groups are assigned before the style setters, and b() is called only once all of them
        // are in place.
        container.b = groupList
        container.c = null

        // titleTypeface serves both titles and subtitles; bodyTypeface is used only for the
        // right-hand text.
        val titleTypeface = FontUtil.getFont(R.font.font_general_titles, this)
        val bodyTypeface = FontUtil.getFont(R.font.font_general_body, this)
        container.setTitleStyle(titleTypeface)
        container.setSubTitleStyle(titleTypeface)
        container.setRightTextStyle(bodyTypeface)
        container.setRightTextSize(16)
        container.setTitleColor(R.color.c_333333)
        container.setRightTextColor(R.color.c_999999)
        container.setDividerColor(R.color.c_E5E5E5)

        container.b()

        val event = decryptSimple("", "")
        Logger.log("event = " + event + " - ")
        IapManager.logItemSelection(this, event, "")
    }

    fun dismissProgress() {
        try {
            // Nothing happens unless a dialog exists and is showing; any exception from dismiss is
            // printed and swallowed, leaving the field unchanged.
            if (progressDialog?.isShowing == true) {
                progressDialog?.dismiss()
                progressDialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun clearAllCache(context: Context) {
        // The language setting is reset with -1 before the data is wiped.
        AppUtils.setAppLanguage(-1, context)
        // Lists files in a subdirectory of the app's data directory, the parent of cacheDir, whose
        // name comes from decryptSimple.
        val path = File(context.cacheDir.parent, decryptSimple("", "")).list()
        for (fileName in path) {
            // Each file name, with every occurrence of the decryptSimple text removed, is opened
            // as a SharedPreferences name and cleared, so instances already loaded in memory are
            // emptied along with their files.
            val sharedPreference = context.getSharedPreferences(
                fileName.replace(decryptSimple("", ""), ""),
                Context.MODE_PRIVATE
            )
            sharedPreference.edit().clear().apply()
        }
        // Deletes the whole data directory, cache and preferences included, then posts
        // ActionRunner with selector 1 on the container after 1000 ms.
        File(context.cacheDir.parent).deleteRecursively()
        container.postDelayed(ActionRunner(1, this, context), 1000)
    }

    val currentModeLabel: String
        get() = when (AppSettings.themeMode) {
            // Mode 2 maps to dark and 7 to light; any other value, for example 0 or 5, shows the
            // system default label.
            2 -> getString(R.string.me_theme_dark)
            7 -> getString(R.string.me_theme_light)
            else -> getString(R.string.me_theme_system_default)
        }

    companion object {
        // The screen's delegated properties, as the Java callbacks read them.
        @JvmField
        val delegates: Array<kotlin.reflect.KProperty<Any?>> = arrayOf(GeneralSettingsActivity::container)

        /**
         * Refers to the very same array as delegates, so both names expose one object holding the
         * container property reference.
         */
        @JvmField
        val delegatedProperties: Array<kotlin.reflect.KProperty<Any?>> = delegates
    }
}
