/*
 * Shows reminder settings: four reminders, each with a switch, a time button and a repeat button,
 * plus a sound row and a list of habits. initViews checks two app signatures, attaches the
 * adapter, has the view model load all four reminders and the habits, and wires each button to a
 * listener object that holds this activity and an index. observeViewModel then observes every
 * LiveData the view model fills. A picked sound comes back through onActivityResult and is written
 * into every reminder, and leaving by back or toolbar calls saveReminders. The restored flag, set
 * on recreation, changes which sound saveReminders writes.
 */
package habittracker.todolist.tickit.daily.planner.feature.me



import security.SignatureChecker
import app.security.IntegrityChecker
import helper.AppHelper
import app.session.IapManager
import base.BaseActivity
import app.databinding.ReminderBinding
import app.crashreport.ExitDialogCallback
import app.analytics.AnalyticsHub
import app.callbacks.ClickDispatcher
import app.callbacks.LiveDataUpdateObserver
import app.callbacks.LiveDataObserver2
import app.callbacks.ViewUpdateObserver
import logging.Logger
import app.handler.ClickAction
import app.handler.DispatchingClickListener
import app.handler.LiveDataListDispatcher
import app.handler.LiveDataObserverDispatcher
import app.handler.MultiActionClickListener
import app.handler.ReminderActivityClickListener
import app.handler.ReminderSoundClickListener
import reminder.ReminderStateObserver
import app.handler.ReminderToggleClickListener
import app.handler.ReminderToggleListener
import app.handler.ReminderViewModel
import app.handler.RunnableDispatcher
import app.handler.ViewClickDispatcher
import app.settings.AppSettings
import app.support.OfflineGuide
import app.support.PermissionHelper
import app.util.AppUtils
import habittracker.todolist.tickit.daily.planner.feature.create.HabitEditActivity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import java.util.Arrays

class ReminderActivity : BaseActivity<ReminderViewModel>(), OnItemClickListener {
    /**
     * Lazy, so the adapter is built on first use in initViews; it keeps this activity for its
     * language check.
     */
    val mAdapter: ReminderAdapter by lazy { ReminderAdapter(this) }

    /**
     * Binds to the root view that AppUtils finds instead of inflating, so the layout from
     * getLayoutId must already be set when binding is first read.
     */
    val binding: ReminderBinding by viewBinding { activity: ComponentActivity ->
        ReminderBinding.bind(AppUtils.findRootView(activity))
    }
    /**
     * Set only in onRestoreInstanceState; saveReminders and onActivityResult check it.
     */
    @JvmField
    var restored = false

    /**
     * Last sound id returned by the picker; stays 0 until a result arrives.
     */
    @JvmField
    var soundId = 0

    /**
     * Picker's on/off flag for the sound; saveReminders turns false into -1.
     */
    @JvmField
    var soundEnabled = true

    /**
     * Enables edge-to-edge drawing as a side effect before returning the layout id.
     */
    override fun getLayoutId(): Int {
        AppUtils.enableEdgeToEdge(this)
        return 2131558454
    }

    override fun getViewModelClass() = ReminderViewModel::class.java

    /**
     * Gives the listener and observer objects, which receive this activity, a way to reach the
     * view model.
     */
    fun viewModel(): ReminderViewModel = viewModel

    override fun initViews() {
        // Signature check: on even milliseconds only a random-length prefix is compared, otherwise the whole value.
        try {
            // substring throws if the signature is shorter than 1375 characters, and the catch
            // below counts that as a failed check.
            val signature = SignatureChecker.getSignature(this).substring(1344, 1375)
            val bytes = signature.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                // end falls in [0, size/2); with 31 bytes, nextInt(0, 15) gives 0..14, so indices
                // 0 through end are compared.
                val end = SignatureChecker.random.nextInt(0, bytes.size / 2)
                var i = 0
                var result = 0
                while (true) {
                    if (i > end) {
                        // 134217728 is 0x8000000, so the xor below is zero only when the loop
                        // passed end without a mismatch; a mismatch leaves 16, and 16 xor
                        // 0x8000000 is nonzero.
                        result = 134217728
                        break
                    }
                    if (bytes[i] != expected[i]) {
                        result = 16
                        break
                    }
                    i++
                }
                if ((result xor 0x8000000) != 0) {
                    SignatureChecker.fail()
                }
            } else if (!Arrays.equals(expected, bytes)) {
                SignatureChecker.fail()
            }
        } catch (e: Exception) {
            // Any exception, such as an index out of range, is treated as a failure.
            e.printStackTrace()
            SignatureChecker.fail()
        }
        try {
            // Same check against IntegrityChecker, over its own 31-character range from 58 to 89.
            val signature = IntegrityChecker.getSignature(this).substring(58, 89)
            val bytes = signature.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val end = IntegrityChecker.random.nextInt(0, bytes.size / 2)
                var i = 0
                var result = 0
                while (true) {
                    if (i > end) {
                        result = 134217728
                        break
                    }
                    if (bytes[i] != expected[i]) {
                        result = 16
                        break
                    }
                    i++
                }
                if ((result xor 0x8000000) != 0) {
                    IntegrityChecker.fail()
                }
            } else if (!Arrays.equals(expected, bytes)) {
                IntegrityChecker.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            IntegrityChecker.fail()
        }
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
        // Taps on list rows come back to onItemClick below.
        mAdapter.setOnItemClickListener(this)
        val viewModel = viewModel()
        // These loads fill the LiveData that observeViewModel observes.
        viewModel.loadFirstReminder()
        viewModel.loadSecondReminder()
        viewModel.loadThirdReminder()
        viewModel.loadFourthReminder()
        viewModel.loadHabits()
        // A listener class and its index together pick the action: ReminderToggleListener with 0
        // serves the second switch, and with 1 the first.
        binding.secondReminderSwitch.setOnClickListener(ReminderToggleListener(this, 0))
        binding.firstTimeButton.setOnClickListener(DispatchingClickListener(this, 0))
        binding.firstRepeatButton.setOnClickListener(ReminderActivityClickListener(this, 0))
        binding.fourthReminderSwitch.setOnClickListener(ClickDispatcher(this, 3))
        binding.fourthTimeButton.setOnClickListener(ClickAction(this, 2))
        binding.fourthRepeatButton.setOnClickListener(ViewClickDispatcher(this, 0))
        binding.firstReminderSwitch.setOnClickListener(ReminderToggleListener(this, 1))
        binding.secondTimeButton.setOnClickListener(ReminderActivityClickListener(this, 1))
        binding.secondRepeatButton.setOnClickListener(ReminderToggleClickListener(this, 1))
        binding.thirdReminderSwitch.setOnClickListener(ReminderToggleClickListener(this, 0))
        binding.thirdTimeButton.setOnClickListener(MultiActionClickListener(this, 0))
        binding.thirdRepeatButton.setOnClickListener(ReminderSoundClickListener(this, 0))
        binding.soundRow.setOnClickListener(ReminderSoundClickListener(this, 1))
        // A decoded event name is logged, then passed to IapManager as an item selection.
        val event = AppHelper.decode("", "")
        Logger.log("event = $event - ")
        IapManager.logItemSelection(this, event, "")
    }

    /**
     * The menu is inflated only when OfflineGuide says its guide should show; its item clicks go
     * to ExitDialogCallback with index 3.
     */
    override fun setupToolbar() {
        setupStatusBar()
        setToolbarTitle(2131887001)
        AppUtils.setInsetsListener(binding.root, 124)
        val guide = OfflineGuide.getInstance(this)
        if (guide.shouldShowGuide(this)) {
            getToolbar()?.inflateMenu(2131623942)
            getToolbar()?.setOnMenuItemClickListener(ExitDialogCallback(this, 3))
        }
    }

    /**
     * Observing with this activity as LifecycleOwner ties every observer to its lifecycle, so
     * updates stop once it is destroyed.
     */
    override fun observeViewModel() {
        val viewModel = viewModel()
        viewModel.firstReminder.observe(this, LiveDataUpdateObserver(this, 1))
        viewModel.secondReminder.observe(this, ViewUpdateObserver(this, 1))
        viewModel.thirdReminder.observe(this, LiveDataObserver2(this, 1))
        viewModel.fourthReminder.observe(this, LiveDataObserverDispatcher(this, 0))
        viewModel.habits.observe(this, LiveDataListDispatcher(this, 0))
        viewModel.soundId.observe(this, ReminderStateObserver(this, 0))
    }

    /**
     * onEvent compares against a decoded key and reloads the habit list when it matches.
     */
    override fun getEventKeys(): Array<String> {
        return arrayOf(AppHelper.decode("", ""))
    }

    override fun onEvent(key: String, vararg args: Any?) {
        if (key == AppHelper.decode("", "")) {
            viewModel().loadHabits()
        }
    }

    /**
     * Only request 103 with RESULT_OK (-1) and non-null data is handled; any other result is
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 103 && resultCode == -1 && data != null) {
            val intExtra = data.getIntExtra(AppHelper.decode("", ""), 0)
            val booleanExtra = data.getBooleanExtra(AppHelper.decode("", ""), true)
            // A false flag stores -1 instead of the id: id 5 with true gives 5, with false gives
            // -1. AppSettings below still gets the raw id.
            viewModel().soundId.value = if (booleanExtra) intExtra else -1
            // Safe calls skip reminders whose LiveData holds no value yet.
            viewModel().firstReminder.value?.soundId = if (booleanExtra) intExtra else -1
            viewModel().secondReminder.value?.soundId = if (booleanExtra) intExtra else -1
            viewModel().thirdReminder.value?.soundId = if (booleanExtra) intExtra else -1
            viewModel().fourthReminder.value?.soundId = if (booleanExtra) intExtra else -1
            // This makes saveReminders post an analytics event on exit.
            viewModel().soundChanged = true
            AppSettings.soundId = intExtra
            soundId = intExtra
            soundEnabled = booleanExtra
            // After recreation, RunnableDispatcher with index 0 runs 200 ms later on the main
            // looper.
            if (restored) {
                Handler(Looper.getMainLooper()).postDelayed(RunnableDispatcher(this, 0), 200L)
            }
        }
    }

    /**
     * Both exits save before leaving, so edits are written before the screen closes.
     */
    override fun onToolbarBack() {
        saveReminders()
        super.onToolbarBack()
    }

    override fun onBackPressed() {
        saveReminders()
        super.onBackPressed()
    }

    /**
     * After recreation, the activity's soundId and soundEnabled are copied into each loaded
     * reminder before the view model saves; otherwise the view model saves what it holds. With
     * soundEnabled false, every reminder gets -1.
     */
    fun saveReminders() {
        if (restored) {
            val viewModel = viewModel()
            val sound = if (soundEnabled) soundId else -1
            viewModel.firstReminder.value?.soundId = sound
            viewModel.secondReminder.value?.soundId = sound
            viewModel.thirdReminder.value?.soundId = sound
            viewModel.fourthReminder.value?.soundId = sound
            viewModel.saveReminders()
        } else {
            viewModel().saveReminders()
        }

        // Posts only when soundChanged is set, as onActivityResult does after a picked sound.
        if (viewModel().soundChanged) {
            AnalyticsHub.instance.post(AppHelper.decode("", ""))
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val intent = Intent(this, HabitEditActivity::class.java)
        // A position with no item returns before anything starts; otherwise the habit's id and
        // type go to HabitEditActivity as extras.
        val habit = mAdapter.getItem(position) ?: return
        intent.putExtra(AppHelper.decode("", ""), habit.id)
        intent.putExtra(AppHelper.decode("", ""), habit.type)
        startActivity(intent)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request 150 is handled; PermissionHelper.refresh runs whether the first result is
        // granted (0) or not.
        if (requestCode == 150) {
            if (grantResults.size != 0 && grantResults[0] == 0) {
                PermissionHelper.refresh(this)
            } else {
                PermissionHelper.refresh(this)
            }
        }
    }

    /**
     * Android calls this only when a saved Bundle exists, so restored becomes true only when the
     * activity is recreated.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        restored = true
    }

    companion object {
        /** The delegated properties of this screen, as the Java callbacks read them. */
        @JvmField
        val delegatedProperties: Array<kotlin.reflect.KProperty<Any?>> = arrayOf(ReminderActivity::binding)
    }
}
