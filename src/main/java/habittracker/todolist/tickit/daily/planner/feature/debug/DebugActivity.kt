/*
 * Builds a debug settings screen. onAfterSetup fills one SettingGroup with switch rows, seeded
 * from AppDebugState and DebugPrefs, and with clickable AdItem rows. It then gives the group, this
 * activity as listener, and one font and color style to the ContainerView reached through binding.
 * Switch toggles arrive in onSwitchChanged, which stores the inverse of the reported value and
 * puts that same inverse on the row. Row clicks arrive in onItemClick, which schedules reminders,
 * consumes purchases, deletes cloud data, opens picker, choice and confirm dialogs, or starts
 * other debug screens. The progressDialog field is shared by the deletion flow and
 * dismissProgressDialog.
 */
package habittracker.todolist.tickit.daily.planner.feature.debug


import app.session.IapManager
import app.session.c
import android.app.ProgressDialog
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.widget.Toast
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlin.reflect.KProperty
import assets.JsonUtils
import ui.base.ToolbarActivity
import billing.BillingClientWrapper
import billing.ConsumeTask
import app.callbacks.DialogSetup
import app.callbacks.SimpleTitleAction
import choice.ChoiceDialogs
import com.android.billingclient.api.Purchase
import com.zcy.pudding.Pudding
import app.util2.Utils
import app.settings.AppSettings
import databinding.ContainerBinding
import app.levels.AppDatabaseHolder
import debugtools.AppDebugState
import app.journey.ConfirmDialog
import errors.BillingException
import font.FontUtil
import pellavo.PellaVoConstants
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.habitmaterial.PellaVoUtils
import habittracker.todolist.tickit.daily.planner.reminder.ReminderInfo
import iap.PurchaseListener
import language.LanguageHelper
import logging.Logger
import app.debug.DebugPrefs
import reminder.ReminderScheduler
import setting.AdItem
import setting.SettingGroup
import setting.SettingItemListener
import setting.SwitchItem
import storage.StorageUtils
import app.sync.SyncManager
import theme.ThemeHelper
import app.util.AppUtils

/**
 * 调试页面
 */
class DebugActivity: ToolbarActivity(), SettingItemListener {

    /**
     * The delegate calls ContainerBindingFactory with this activity to get the binding. The
     * content root therefore needs a RelativeLayout holding container_view, or that call throws.
     */
    val binding: ContainerBinding by viewBinding(ContainerBindingFactory())

    override fun onAfterSetup() {
        ThemeHelper.applyTheme(this)
        LanguageHelper.applyLang(this)

        // Only one group is ever added, so this list always holds exactly generalGroup.
        val groups = ArrayList<SettingGroup>()

        // Each row's view id is the key that onSwitchChanged and onItemClick branch on, so a new
        // row needs a matching branch there. SwitchItems take their starting state from storage,
        // while AdItems only report clicks.
        val generalGroup = SettingGroup().apply {
            hasDivider = true
            enabled = true
            addItem(SwitchItem(R.id.debug_flag_d).apply {
                title = R.string.debug_flag_d
                // The starting state is read through AppDebugState, but onSwitchChanged writes the
                // is_app_debug_open flag straight into the debug_sp preferences.
                checked = AppDebugState.isAppDebugOpen(this@DebugActivity)
            })
            addItem(SwitchItem(R.id.debug_flag_e).apply {
                title = R.string.debug_flag_e
                checked = DebugPrefs.debugOption10
            })
            addItem(SwitchItem(R.id.debug_option_0).apply {
                title = R.string.debug_option_0
                checked = DebugPrefs.debugOption0
            })
            addItem(SwitchItem(R.id.debug_option_1).apply {
                title = R.string.debug_option_1
                checked = DebugPrefs.debugOption1
            })
            addItem(AdItem(R.id.debug_item_g).apply {
                title = R.string.debug_item_g
            })
            addItem(AdItem(R.id.debug_item_h).apply {
                title = R.string.debug_item_h
            })
            addItem(AdItem(R.id.debug_item_i).apply {
                title = R.string.debug_item_i
            })
            addItem(SwitchItem(R.id.debug_option_3).apply {
                title = R.string.debug_option_3
                checked = DebugPrefs.debugOption3
            })
            addItem(AdItem(R.id.debug_item_c).apply {
                title = R.string.debug_item_c
            })
            addItem(AdItem(R.id.debug_item_j).apply {
                title = R.string.debug_item_j
            })
            addItem(SwitchItem(R.id.debug_option_4).apply {
                title = R.string.debug_option_4
                checked = DebugPrefs.debugOption4
            })
            addItem(SwitchItem(R.id.debug_option_14).apply {
                title = R.string.debug_option_14
                checked = DebugPrefs.debugOption14
            })
            addItem(SwitchItem(R.id.debug_option_5).apply {
                title = R.string.debug_option_5
                checked = DebugPrefs.debugOption5
            })
            addItem(AdItem(R.id.debug_item_b).apply {
                title = R.string.debug_item_b
            })
            addItem(AdItem(R.id.debug_item_k).apply {
                title = R.string.debug_item_k
            })
            addItem(AdItem(R.id.debug_item_l).apply {
                title = R.string.debug_item_l
                // Starts out showing DebugPrefs.level. After a pick, the debug_item_l handler
                // replaces this text with the chosen day index, not with any stored value.
                rightText = DebugPrefs.level.toString()
            })
            addItem(AdItem(R.id.debug_item_m).apply {
                title = R.string.debug_item_m
                // Shows the stored debugOption12. The picker handler writes the picked value to
                // both the preference and this text, so the two match on the next visit too.
                rightText = DebugPrefs.debugOption12.toString()
            })
            addItem(SwitchItem(R.id.debug_option_13).apply {
                title = R.string.debug_option_13
                checked = DebugPrefs.debugOption13
            })
            addItem(AdItem(R.id.debug_item_f).apply {
                title = R.string.debug_item_f
            })
            addItem(AdItem(R.id.debug_item_n).apply {
                title = R.string.debug_item_n
            })
            addItem(AdItem(R.id.debug_item_o).apply {
                title = R.string.debug_item_o
            })
        }

        groups.add(generalGroup)

        // 设置到 ContainerView
        binding.containerView.apply {
            b = groups

            // 设置监听器
            c = this@DebugActivity

            // 设置统一样式
            val typeface = FontUtil.getFont(R.font.montserrat_alternates_semibold, this@DebugActivity)
            setTitleStyle(typeface)
            setSubTitleStyle(typeface)
            setRightTextStyle(typeface)
            setRightTextSize(16)
            setTitleColor(R.color.text_color)
            setRightTextColor(R.color.text_color_gray)
            setDividerMarginLeft(15)
            setDividerColor(R.color.global_divider)

            // 渲染
            b()
        }
    }

    override fun getLayoutId(): Int = R.layout.common_recycleview

    override fun bindListeners() {
        applyLightStatusBar()
        // toolbar is nullable, so the safe call skips setting the title when there is none.
        toolbar?.title = Utils.decode("", "")
    }

    /**
     * Every branch follows one pattern: cast containerView.a(id) to SwitchItem, set checked to
     * !value, store !value, then call containerView.c with the same id and item. For example,
     * value = true stores false and leaves the row unchecked. An id without a branch is ignored,
     * and a non-switch item under a handled id would throw ClassCastException at the cast.
     */
    override fun onSwitchChanged(
        viewId: Int,
        value: Boolean
    ) {
        when(viewId) {
            R.id.debug_flag_d -> {
                val item = binding.containerView.a(R.id.debug_flag_d) as SwitchItem
                item.checked = !value
                // This switch bypasses DebugPrefs. If getSharedPreferences throws, the exception
                // is swallowed and preferences stays null, which skips the write while the row
                // below is still updated.
                var preferences: SharedPreferences? = null
                try {
                    preferences = getSharedPreferences("debug_sp", MODE_PRIVATE)
                } catch (e: Exception) {
                }
                if (preferences != null) {
                    try {
                        // apply() queues the write to disk in the background instead of blocking,
                        // and any exception here is only printed.
                        preferences.edit()?.putBoolean("is_app_debug_open", !value)?.apply()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                binding.containerView.c(R.id.debug_flag_d, item)
            }

            R.id.debug_flag_e -> {
                val item = binding.containerView.a(R.id.debug_flag_e) as SwitchItem
                item.checked = !value
                DebugPrefs.debugOption10 = !value
                binding.containerView.c(R.id.debug_flag_e, item)
            }

            R.id.debug_option_0 -> {
                val item = binding.containerView.a(R.id.debug_option_0) as SwitchItem
                item.checked = !value
                DebugPrefs.debugOption0 = !value
                binding.containerView.c(R.id.debug_option_0, item)
            }

            R.id.debug_option_1 -> {
                val item = binding.containerView.a(R.id.debug_option_1) as SwitchItem
                item.checked = !value
                DebugPrefs.debugOption1 = !value
                binding.containerView.c(R.id.debug_option_1, item)
            }

            R.id.debug_option_3 -> {
                val item = binding.containerView.a(R.id.debug_option_3) as SwitchItem
                item.checked = !value
                DebugPrefs.debugOption3 = !value
                binding.containerView.c(R.id.debug_option_3, item)
            }

            R.id.debug_option_13 -> {
                val item = binding.containerView.a(R.id.debug_option_13) as SwitchItem
                item.checked = !value
                DebugPrefs.debugOption13 = !value
                binding.containerView.c(R.id.debug_option_13, item)
            }

            R.id.debug_option_4 -> {
                val item = binding.containerView.a(R.id.debug_option_4) as SwitchItem
                item.checked = !value
                DebugPrefs.debugOption4 = !value
                binding.containerView.c(R.id.debug_option_4, item)
            }

            R.id.debug_option_5 -> {
                val item = binding.containerView.a(R.id.debug_option_5) as SwitchItem
                item.checked = !value
                DebugPrefs.debugOption5 = !value
                binding.containerView.c(R.id.debug_option_5, item)
                // This is tested after the inversion, so the Pudding notice appears only when the
                // row ends up checked, which means value was false.
                if (item.checked) {
                    Pudding.create(this@DebugActivity, DialogSetup(5)).show(2000L)
                }
            }

            R.id.debug_option_14 -> {
                val item = binding.containerView.a(R.id.debug_option_14) as SwitchItem
                item.checked = !value
                DebugPrefs.debugOption14 = !value
                binding.containerView.c(R.id.debug_option_14, item)
            }
        }
    }

    /**
     * Kept so that dismissProgressDialog can close it from the deletion callbacks; it is null when
     * no dialog is being tracked.
     */
    var progressDialog: ProgressDialog? = null

    /**
     * 关闭进度条
     */
    fun dismissProgressDialog() {
        try {
            // Only a dialog that is still showing is dismissed and cleared; one that is no longer
            // showing keeps its reference. Exceptions from dismiss are printed, not rethrown.
            if (progressDialog != null && progressDialog!!.isShowing) {
                progressDialog?.dismiss()
                progressDialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Dispatches row clicks by view id; an id with no branch does nothing.
     */
    override fun onItemClick(viewId: Int) {
        when(viewId) {
            R.id.debug_item_g -> {
                // Despite the name, this holds the current time in milliseconds, and it goes into
                // ReminderInfo's second slot.
                val intervalTime = System.currentTimeMillis()
                val intervalDay = AppSettings.reminderType
                val pageData = getString(R.string.remainder)
                // The arguments are 8L, the current time, the user's AppSettings.reminderType and
                // the remainder string, in that order.
                ReminderScheduler.schedule(
                    this@DebugActivity,
                    ReminderInfo(
                        8L,
                        intervalTime,
                        intervalDay,
                        pageData
                    )
                )
            }

            R.id.debug_item_h -> {
                // 记录数据库读取耗时
                val startTime = System.currentTimeMillis()
                val list = AppDatabaseHolder.loadAll()
                val endTime = System.currentTimeMillis()
                Logger.info(list.toString())
                Logger.info("db time is " + (endTime - startTime))
            }

            R.id.debug_item_i -> {
                val uri = Uri.parse(StorageUtils.getDirPath(this@DebugActivity))
                val intent = Intent(Utils.decode("", ""))
                intent.setDataAndType(uri, Utils.decode("", ""))
                // resolveActivityInfo returns null when no installed activity handles the intent,
                // and startActivity would then throw ActivityNotFoundException. In that case the
                // toast gives the directory path so it can be browsed by hand.
                if (intent.resolveActivityInfo(packageManager, 0) != null) {
                    startActivity(intent)
                } else {
                    Toast.makeText(
                        this@DebugActivity,
                        "无法直接打开目录，请手动至 " + StorageUtils.getDirPath(this@DebugActivity) + " 目录下查看！",
                        Toast.LENGTH_SHORT
                    ).show()
                    Utils.decode("", "")
                }
            }

            R.id.debug_item_c -> {
                // Cleared before the query starts, whether or not any purchase is later found or
                // consumed.
                DebugPrefs.debugOption2 = false
                BillingClientWrapper.getInstance().queryPurchases(
                    this@DebugActivity,
                    object : PurchaseListener {
                        // Init and query errors are ignored, so nothing is shown when billing is
                        // unavailable.
                        override fun onInitFailed(message: String) {
                        }

                        override fun onIapError(message: String) {
                        }

                        override fun onQueryPurchases(purchases: ArrayList<Purchase>) {
                            Utils.decode("", "")
                            if (purchases.isNotEmpty()) {
                                for (purchase in purchases) {
                                    // Only purchases whose c() contains the Utils.decode result
                                    // are consumed, and each match gets its own ConsumeTask.
                                    if (purchase.c().contains(Utils.decode("", ""))) {
                                        // 消耗该商品
                                        val billing = BillingClientWrapper.getInstance()
                                        val activity = this@DebugActivity
                                        val callback = DebugActivityLogger(activity)
                                        // The billing singleton is locked while the consume event
                                        // is logged and the task is handed to runWithConnection,
                                        // so code that synchronizes on the same instance cannot
                                        // run between those two steps. Both steps receive the
                                        // application context rather than the activity.
                                        synchronized(billing) {
                                            val applicationContext = activity.applicationContext
                                            BillingClientWrapper.logEvent(applicationContext, "consume")
                                            billing.runWithConnection(
                                                applicationContext,
                                                ConsumeTask(billing, purchase, applicationContext, callback)
                                            )
                                        }
                                    }
                                }
                            }
                        }

                    }
                )
            }

            R.id.debug_item_j -> {
                AppUtils.startActivityWithExtras(this@DebugActivity, DebugAdActivity::class.java)
            }

            R.id.debug_item_b -> {
                DialogAbTestDebug(this@DebugActivity).show()
            }

            R.id.debug_item_k -> {
                // Deletion requires a signed-in user; otherwise a toast is shown and the handler
                // returns before any dialog opens.
                if (!Utils.isLoggedIn()) {
                    Toast.makeText(this@DebugActivity, Utils.decode("", ""), Toast.LENGTH_SHORT).show()
                    Utils.decode("", "")
                    return
                }

                // Any earlier dialog is closed first, so the field tracks only the new one.
                dismissProgressDialog()
                progressDialog = ProgressDialog.show(
                    this@DebugActivity,
                    null,
                    getString(R.string.progress_message)
                ).apply {
                    // The user can cancel the dialog, but that does not stop deleteUserZipData,
                    // and both callbacks still call dismissProgressDialog.
                    setCancelable(true)
                }
                SyncManager.deleteUserZipData(this@DebugActivity, object: SyncManager.SyncCallback {
                    override fun onError(e: Exception) {
                        Utils.decode("", "")
                        dismissProgressDialog()
                        // A BillingException gets its own toast, and every other exception shares
                        // the second one. The progress dialog is already closed before either
                        // toast.
                        if (e is BillingException) {
                            Toast.makeText(this@DebugActivity, Utils.decode("", ""), Toast.LENGTH_SHORT).show()
                            Utils.decode("", "")
                        } else {
                            Toast.makeText(this@DebugActivity, Utils.decode("", ""), Toast.LENGTH_SHORT).show()
                            Utils.decode("", "")
                        }
                    }

                    // On success the toast is shown before the progress dialog is closed, the
                    // reverse of the error path.
                    override fun onSuccess() {
                        val message = Utils.decode("", "")
                        Toast.makeText(this@DebugActivity, message, Toast.LENGTH_SHORT).show()
                        Utils.decode("", "")
                        dismissProgressDialog()
                    }
                })
            }

            R.id.debug_item_l -> {
                // Reset to -1 before the picker opens, so -1 stays stored unless onValuesChanged
                // runs.
                DebugPrefs.debugOption11 = -1
                val pickerDialog = DurationPickerDialog(
                    this@DebugActivity,
                    true
                )
                pickerDialog.valueListener = object : DurationPickerDialog.ValueChangeListener{
                    override fun onValuesChanged(
                        day: Int,
                        value: Int
                    ) {
                        DebugPrefs.debugOption11 = value
                        // The day chooses the reminder. Days 0 to 2 call createReminderInfo with 1
                        // to 3, day 3 builds one with 6 and an intervalDay of 0, day 4 calls
                        // createReminderInfo with 0, and any other day schedules nothing. For
                        // example, day 1 schedules a ReminderInfo whose first argument is 2L.
                        when(day) {
                            0 -> ReminderScheduler.schedule(this@DebugActivity, createReminderInfo(
                                this@DebugActivity, 1))
                            1 -> ReminderScheduler.schedule(this@DebugActivity, createReminderInfo(
                                this@DebugActivity, 2))
                            2 -> ReminderScheduler.schedule(this@DebugActivity, createReminderInfo(
                                this@DebugActivity, 3))
                            3 -> ReminderScheduler.schedule(this@DebugActivity,
                                ReminderInfo(
                                    6,
                                    System.currentTimeMillis(),
                                    0,
                                    "")
                            )
                            4 -> ReminderScheduler.schedule(this@DebugActivity, createReminderInfo(
                                this@DebugActivity, 0))
                        }
                        // The row shows day, not value: picking day 2 with value 30 stores 30 but
                        // displays 2.
                        val item = binding.containerView.a(R.id.debug_item_l) as AdItem
                        item.rightText = day.toString()
                        binding.containerView.c(R.id.debug_item_l, item)
                    }

                }
                pickerDialog.show()
            }

            R.id.debug_item_m -> {
                // Reset to -1 before the picker opens, in the same way as debugOption11 above.
                DebugPrefs.debugOption12 = -1
                val pickerDialog = DurationPickerDialog(
                    this@DebugActivity,
                    false
                )
                pickerDialog.valueListener = object : DurationPickerDialog.ValueChangeListener{
                    override fun onValuesChanged(
                        day: Int,
                        value: Int
                    ) {
                        DebugPrefs.debugOption12 = value
                        // Days 0 to 5 select ChoiceType OPTION_0 to OPTION_5, each with its own
                        // number of decoded string arguments, and any other day opens no choice
                        // dialog.
                        when(day) {
                            0 -> ChoiceDialogs.showChoices(this@DebugActivity, ChoiceDialogs.ChoiceType.OPTION_0, Utils.decode("", ""), Utils.decode("", ""), Utils.decode("", ""))
                            1 -> ChoiceDialogs.showChoices(this@DebugActivity, ChoiceDialogs.ChoiceType.OPTION_1, Utils.decode("", ""))
                            2 -> ChoiceDialogs.showChoices(this@DebugActivity, ChoiceDialogs.ChoiceType.OPTION_2, Utils.decode("", ""))
                            3 -> ChoiceDialogs.showChoices(this@DebugActivity, ChoiceDialogs.ChoiceType.OPTION_3, Utils.decode("", ""), Utils.decode("", ""))
                            4 -> ChoiceDialogs.showChoices(this@DebugActivity, ChoiceDialogs.ChoiceType.OPTION_4, Utils.decode("", ""), Utils.decode("", ""))
                            5 -> ChoiceDialogs.showChoices(this@DebugActivity, ChoiceDialogs.ChoiceType.OPTION_5)
                        }
                        val item = binding.containerView.a(R.id.debug_item_m) as AdItem
                        // Unlike the debug_item_l row, this row shows value, which matches what
                        // onAfterSetup reads from debugOption12 on the next visit.
                        item.rightText = value.toString()
                        binding.containerView.c(R.id.debug_item_m, item)
                    }

                }
                pickerDialog.show()
            }

            R.id.debug_item_f -> {
                // The new screen is requested first. The asset read, the built-in habit load and
                // the log call then run inside this handler before it returns.
                AppUtils.startActivityWithExtras(this@DebugActivity, DebugAllBuildInActivity::class.java)
                val qrCodeUrl = JsonUtils.readAssetText(assets, Utils.decode("", ""))
                PellaVoUtils.loadBuildInHabits(this@DebugActivity)
                Logger.info("json = $qrCodeUrl")
            }

            R.id.debug_item_a -> {
                // Reflects over the public fields of PellaVoConstants, reads each as an int,
                // resolves it as a string resource and logs the name with its text. Any field that
                // fails getInt or getString is skipped silently by the empty catch.
                val fields = PellaVoConstants::class.java.fields
                for (field in fields) {
                    val name = field.name
                    try {
                        val value = field.getInt(PellaVoConstants::class.java)
                        val string = resources.getString(value)
                        Logger.debug("name = " + name + ", value = " + string)
                    } catch (e: Exception) {
                    }
                }
            }

            R.id.debug_item_n -> {
                // The OPTION_4 choice dialog opens only from onConfirm, that is, after the user
                // accepts the confirm dialog.
                ConfirmDialog(this@DebugActivity).showWithListener(object : ConfirmDialog.ConfirmListener{
                    override fun onConfirm() {
                        ChoiceDialogs.showChoices(this@DebugActivity, ChoiceDialogs.ChoiceType.OPTION_4, Utils.decode("", ""), Utils.decode("", ""))
                    }
                })
            }

            R.id.debug_item_o -> {
                // Shows a Pudding notice built from SimpleTitleAction(2), passing 2000L to show,
                // as the debug_option_5 switch does.
                Pudding.create(this@DebugActivity, SimpleTitleAction(2)).show(2000L)
            }
        }
    }

    companion object {
        /** Property references read by the Java dispatchers of this screen. */
        @JvmField
        val delegatedProperties: Array<KProperty<Any?>> = arrayOf(DebugActivity::binding)

        /**
         * Used by the debug_item_l picker for days 0, 1, 2 and 4. intervalTime becomes the first
         * argument as a Long, the current time the second and 0 the intervalDay. For example,
         * intervalTime 3 gives ReminderInfo(3L, now, 0, decoded text).
         */
        fun createReminderInfo(
            debugActivity: DebugActivity,
            intervalTime: Int
        ): ReminderInfo {
            val intervalDay = 0
            val pageData = Utils.decode("", "")
            return ReminderInfo(
                intervalTime.toLong(),
                System.currentTimeMillis(),
                intervalDay,
                pageData,
            )
        }
    }
}
