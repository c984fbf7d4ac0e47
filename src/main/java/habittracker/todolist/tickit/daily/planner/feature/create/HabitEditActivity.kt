/*
 * Fills a HabitEditViewModel, either from the stored habit when a nonzero habit id is given or
 * from defaults and an optional built-in habit, and then wires each control to a listener class
 * that is built with this activity and a number. The view model's LiveData fields drive the views
 * through the observers registered in observeViewModel. The repeat rule passes back and forth
 * through a RepeatViewModel that openRepeatSettings seeds before it adds RepeatSettingsFragment.
 * initViews must fill the view model before it reads habitName, reminder and repeatRule from it.
 * The nested coroutine classes all end in finishWithResult, which returns RESULT_OK and closes the
 * screen.
 */
package habittracker.todolist.tickit.daily.planner.feature.create

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.callbacks.ActionHandler
import app.callbacks.ActivityResultHandler
import app.callbacks.ClickDispatcher
import app.callbacks.DeferredTask
import app.callbacks.LazyViewProvider
import app.callbacks.LiveDataObserver
import app.callbacks.LiveDataObserver2
import app.callbacks.LiveDataUpdateObserver
import app.callbacks.ViewUpdateObserver
import app.databinding.HabitEditBinding
import app.habit.dialogs.ClearButtonWatcher
import app.habit.dialogs.ColorPickerDialog
import app.habit.dialogs.ExpandPanelClickListener
import app.habit.dialogs.HabitEditObserver
import app.habit.dialogs.HabitEditPickerClickListener
import app.habit.dialogs.HabitEditResultCallback
import app.habit.dialogs.HabitEditViewModel
import app.habit.dialogs.ReminderClickListener
import app.habit.dialogs.ReminderSettingsClickListener
import app.habit.dialogs.ReminderSwitchListener
import app.habit.dialogs.RepeatRule
import app.habit.dialogs.RepeatSettingsFragment
import app.habit.dialogs.SelectFirstOptionClickListener
import app.habit.dialogs.SelectSecondOptionClickListener
import app.habit.dialogs.SelectThirdOptionClickListener
import app.handler.DispatchAction
import app.handler.LiveDataListDispatcher
import app.handler.SwitchStateObserver
import app.handler.ViewClickDispatcher
import app.journey.viewmodel.LazyValueSupplier
import app.journey.viewmodel.TargetObserver
import app.session.IapManager
import base.BaseActivity
import ui.base.ToolbarActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import common.RepeatViewModel
import dispatch.ReminderRowRunnable
import habit.rules.HabitRules
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.habitdata.db.HabitReminderDao
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitReminder
import habittracker.todolist.tickit.daily.planner.habitmaterial.PellaVoUtils
import habittracker.todolist.tickit.daily.planner.habitmaterial.entity.BuildInHabit
import prefs.CounterPrefs
import repository.HabitRepository
import kotlin.coroutines.Continuation
import kotlin.reflect.KProperty
import app.journey.viewmodel.LiveDataObserver as GoalValueObserver

/**
 * Creates a habit or edits one: name, icon and colour, repeat rule, goal, time of day, end
 * condition and reminder. Started with a habit id to edit it, otherwise it creates one, optionally
 * from a built-in habit.
 */
class HabitEditActivity : BaseActivity<HabitEditViewModel>() {

    /**
     * Bound to the view with id root_layout; the delegate property is listed in delegates, which
     * ReminderRowRunnable reads before it uses the binding.
     */
    val binding by viewBinding(HabitEditBinding::bind, R.id.root_layout)

    /** Id of the habit being edited; 0 when a habit is created. */
    private val editedHabitId: Long by lazy { LazyValueSupplier(this, 3).invoke() as Long }

    /** Rotation of the settings arrow while the settings are open. */
    @JvmField
    var iconRotation = 180f

    /**
     * Scoped to this activity through ViewModelProvider(this); openRepeatSettings seeds its
     * settings, and observeViewModel copies each new rule back into the habit's view model.
     */
    private val repeatViewModel by lazy { ViewModelProvider(this).get(RepeatViewModel::class.java) }

    fun getHabitId(): Long = editedHabitId

    /**
     * Any nonzero id counts as edit mode, even when no habit has it; loadHabit then falls back to
     * prepareNewHabit while the screen stays in edit mode.
     */
    fun isEditMode(): Boolean = editedHabitId != 0L

    /** The view the settings panel scrolls up to. */
    fun getAnchorView(): View? = binding.toolbar

    /** Sets the time of day: 0 any time, 1 morning, 2 afternoon, 3 evening. */
    fun setReminderType(type: Int) {
        // Setting the value notifies the dayPart observer registered in observeViewModel.
        viewModel.dayPart.value = type
    }

    fun updateSoundLabel(soundId: Int) {
        // -1 means no sound was chosen and shows the generic label; any other id is formatted into
        // create_sound, e.g. 4 fills that string with "4".
        binding.advancedSettings.soundText.text =
            if (soundId == -1) getString(R.string.reminder_sound_effect)
            else getString(R.string.create_sound, soundId.toString())
    }

    override fun getLayoutId(): Int = R.layout.activity_habit_edit

    override fun getViewModelClass(): Class<HabitEditViewModel> = HabitEditViewModel::class.java

    override fun setupToolbar() {
        ToolbarActivity.applyDefaultNavigationIcon(this)
        // The toolbar's back button goes through onBackPressed, so it runs the same
        // ActivityResultHandler step as the system back key.
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.toolbar.setTitle(if (isEditMode()) R.string.edit else R.string.create_new)
    }

    override fun initViews() {
        // Must run first: the lines below read habitName, the reminder and the repeat rule from
        // the view model that these calls fill.
        if (isEditMode()) loadHabit() else prepareNewHabit()

        binding.nameInput.setText(viewModel.habitName)
        binding.nameInput.addTextChangedListener(ClearButtonWatcher(this))
        // Setting the text to empty also fires the ClearButtonWatcher added above.
        binding.ivClear.setOnClickListener { binding.nameInput.setText("") }

        // Each callback class is built with this activity and a number; the same classes appear
        // below with other numbers for other controls, e.g. HabitEditResultCallback with 1 for
        // saving.
        val pickIcon = HabitEditResultCallback(this, 0)
        binding.iconLayout.setOnClickListener { pickIcon.invoke(binding.iconLayout) }
        val pickIconFromPreview = DispatchAction(this, 8)
        binding.iconPreview.setOnClickListener { pickIconFromPreview.invoke(binding.iconPreview) }
        binding.colorView.setOnClickListener {
            // Opens on the current background id, or on 0 when none is set.
            ColorPickerDialog(this, viewModel.backgroundId.value ?: 0).show()
        }
        binding.repeatText.setOnClickListener { openRepeatSettings() }

        binding.unitText.setOnClickListener(ReminderClickListener(this, 0))
        binding.goalLayout.setOnClickListener(HabitEditPickerClickListener(this, 1))

        binding.radioDefault.setOnClickListener(HabitEditPickerClickListener(this, 0))
        binding.radioMode1.setOnClickListener(ClickDispatcher(this, 11))
        binding.radioMode2.setOnClickListener(ExpandPanelClickListener(this, 0))
        binding.radioMode3.setOnClickListener(ViewClickDispatcher(this, 7))
        val openTimeOfDay = ActionHandler(this, 3)
        binding.timeOfDaySettings.setOnClickListener { openTimeOfDay.invoke(binding.timeOfDaySettings) }

        binding.advancedHeader.headerLayout.setOnClickListener(ExpandPanelClickListener(this, 1))
        binding.endRow.valueRow.setOnClickListener(ReminderClickListener(this, 1))

        // When ReminderRowRunnable later calls setChecked with a state other than the current one,
        // this listener runs as well.
        binding.buttonRow.toggle.setOnCheckedChangeListener(ReminderSwitchListener(this))
        binding.buttonRow.timeText.setOnClickListener(ReminderSettingsClickListener(this, 0))
        binding.advancedSettings.soundText.setOnClickListener(ReminderSettingsClickListener(this, 1))
        // With no reminder, the generic sound label is shown.
        updateSoundLabel(viewModel.reminder?.soundId ?: -1)

        val save = HabitEditResultCallback(this, 1)
        binding.saveButton.setOnClickListener { save.invoke(binding.saveButton) }

        // The archive, delete, reset and restore actions are shown only in edit mode; loadHabit
        // then chooses between archive and restore.
        binding.editActions.visibility = if (isEditMode()) View.VISIBLE else View.GONE
        binding.archiveButton.setOnClickListener(SelectFirstOptionClickListener(this, 1))
        binding.deleteButton.setOnClickListener(SelectSecondOptionClickListener(this, 1))
        binding.resetButton.setOnClickListener(SelectThirdOptionClickListener(this, 1))
        binding.activateButton.setOnClickListener(ReminderSettingsClickListener(this, 2))

        updateRepeatText(viewModel.repeatRule.value ?: RepeatRule())
        // Posted to the content view's queue, so the reminder row is set after initViews has
        // returned; with no reminder, the row keeps its layout defaults.
        viewModel.reminder?.let { binding.contentView.post(ReminderRowRunnable(this, it)) }
        binding.contentView.post(DeferredTask(this, 5))
    }

    override fun observeViewModel() {
        val vm = viewModel
        // LiveData delivers the current value to each observer once the activity is started, so
        // the values set in initViews reach the views as well as any later changes.
        vm.habitType.observe(this, ViewUpdateObserver(this, 3))
        vm.backgroundId.observe(this, LiveDataListDispatcher(this, 3))
        vm.iconId.observe(this, HabitEditObserver(this, vm))
        // HabitEditObserver is built with (activity, vm) for iconId and with (vm, activity) here;
        // the order of the arguments picks which constructor is used.
        vm.endDayCount.observe(this, HabitEditObserver(vm, this))
        vm.goalType.observe(this, LiveDataObserver(this, 2))
        vm.goalValue.observe(this, GoalValueObserver(this, 2))
        vm.endType.observe(this, LiveDataObserver2(this, 2))
        vm.endDate.observe(this, TargetObserver(1, vm, this))
        vm.dayPart.observe(this, SwitchStateObserver(this, 1))
        vm.recommendApp.observe(this, LiveDataUpdateObserver(this, 4))
        // Each rule that the settings fragment writes goes into the habit's view model and
        // refreshes the repeat label.
        repeatViewModel.settings.observe(this) { rule ->
            vm.repeatRule.value = rule
            updateRepeatText(rule)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 103 that carries data changes the sound; a cancelled
        // result leaves everything as it was.
        if (requestCode == 103 && resultCode == Activity.RESULT_OK && data != null) {
            // The extra's key comes from IapManager.decodeString; -1 when the extra is missing,
            // which updateSoundLabel shows as the generic label.
            val soundId = data.getIntExtra(IapManager.decodeString("", ""), -1)
            // With no reminder, the id is only shown and not stored.
            viewModel.reminder?.soundId = soundId
            updateSoundLabel(soundId)
        }
    }

    override fun onBackPressed() {
        // Runs before super.onBackPressed, which pops the repeat settings fragment when it is on
        // the back stack and otherwise closes the screen.
        ActivityResultHandler(this, 3).invoke(true)
        super.onBackPressed()
    }

    /** Fills the view model from the stored habit, its newest config and its reminder. */
    private fun loadHabit() {
        val vm = viewModel
        // When no habit has the id, the screen is set up as a new habit instead.
        val info = HabitRepository.getHabitDetail(editedHabitId) ?: return prepareNewHabit()
        vm.habitType.value = info.habitType
        vm.habitName = info.habitName
        vm.iconId.value = info.iconKey
        vm.iconType = info.iconType
        vm.backgroundId.value = info.bgColorKey
        val rule = RepeatRule()
        // The stored repeatFlag goes into the flag field of its mode, e.g. mode 2 with flag 3
        // gives flagMode2 = 3 with the other fields at their RepeatRule defaults; any other mode,
        // 0 included, fills defaultFlag.
        vm.repeatRule.value = when (info.repeatMode) {
            1 -> rule.copy(repeatMode = 1, flagMode1 = info.repeatFlag)
            2 -> rule.copy(repeatMode = 2, flagMode2 = info.repeatFlag)
            3 -> rule.copy(repeatMode = 3, flagMode3 = info.repeatFlag)
            else -> rule.copy(defaultFlag = info.repeatFlag)
        }
        vm.dayPart.value = info.dayPartType
        vm.goalType.value = info.goalType
        vm.goalValue.value = info.goalValue
        // goalValue is a Float; goal types 1 and 2 also keep it as a truncated Int, e.g. 12.7
        // becomes 12.
        if (info.goalType == 1) vm.pageIndex = info.goalValue.toInt()
        if (info.goalType == 2) vm.pageCount = info.goalValue.toInt()
        vm.endType.value = info.endPointType
        vm.endDate.value = info.endDate
        // A stored count of 0 or less shows as 30 days.
        vm.endDayCount.value = if (info.endDayCount > 0) info.endDayCount else 30
        vm.startDate = info.configUpdateDate
        vm.configId = info.configId
        // Takes the first reminder stored for the habit id; null when there is none or when there
        // is no DAO session.
        vm.reminder = HabitRepository.daoSession?.habitReminderDao?.queryBuilder()
            ?.where(HabitReminderDao.Properties.HabitId.eq(editedHabitId))?.list()?.firstOrNull()
        // An archived habit shows restore in place of archive.
        binding.archiveButton.visibility = if (info.isArchived) View.GONE else View.VISIBLE
        binding.activateButton.visibility = if (info.isArchived) View.VISIBLE else View.GONE
    }

    /** Fills the view model for a new habit, from the built-in habit when one was picked. */
    private fun prepareNewHabit() {
        val vm = viewModel
        val buildIn = intent.getSerializableExtra(IapManager.decodeString("", "")) as? BuildInHabit
        // The habit type comes from an extra whose key comes from IapManager.decodeString, and is
        // 0 when that extra is missing or is not an Int.
        vm.habitType.value = intent.extras?.get(IapManager.decodeString("", "")) as? Int ?: 0
        vm.habitName = buildIn?.name ?: ""
        // The icon is the built-in habit's, else the first default id, else 0 when that list is
        // empty.
        vm.iconId.value = buildIn?.iconOrderId ?: PellaVoUtils.defaultHabitIds.firstOrNull() ?: 0
        // Without a built-in habit, the background is the one kept in
        // CounterPrefs.lastBackgroundId.
        vm.backgroundId.value = buildIn?.bgKey ?: CounterPrefs.lastBackgroundId
        vm.repeatRule.value = RepeatRule()
        // Only 0 to 3 are taken as a time of day; any other value, e.g. 5, becomes 0 (any time).
        vm.dayPart.value = buildIn?.reminder?.reminderType?.takeIf { it in 0..3 } ?: 0
        vm.goalType.value = 0
        vm.goalValue.value = 0f
        vm.endType.value = 0
        // The end date starts at Long.MAX_VALUE, later than any real date.
        vm.endDate.value = Long.MAX_VALUE
        vm.endDayCount.value = 30
        vm.startDate = LazyViewProvider(this, 5).invoke() as Long
        // A reminder is built only from the built-in habit's hour and minute; a new habit without
        // one gets no reminder.
        buildIn?.reminder?.let {
            vm.reminder = HabitReminder(0L, it.reminderHour, it.reminderMinute, 0, 127, 0, true, "", System.currentTimeMillis())
        }
    }

    private fun openRepeatSettings() {
        // Seeds the shared settings with the current rule, so the fragment starts from it.
        repeatViewModel.settings.value = viewModel.repeatRule.value ?: RepeatRule()
        // Added over android.R.id.content with a back stack entry, so back removes the fragment
        // and returns to this editor.
        supportFragmentManager.beginTransaction()
            .add(android.R.id.content, RepeatSettingsFragment())
            .addToBackStack(null)
            .commit()
    }

    private fun updateRepeatText(rule: RepeatRule) {
        binding.repeatText.text = when (rule.repeatMode) {
            1 -> {
                // A week goal's flag has one bit, e.g. 0b100 (4) gives 6 - 2 = 4 days per week; a
                // count of 1 picks the singular string.
                val days = HabitRules.countRepeatDays(rule.flagMode1)
                getString(if (days > 1) R.string.x_days_per_week else R.string.day_per_week, days.toString())
            }
            // Mode 2 shows flagMode2 itself as the count; 1 or less picks the singular string.
            2 -> getString(if (rule.flagMode2 > 1) R.string.x_days_per_week else R.string.day_per_week, rule.flagMode2.toString())
            // Mode 3 shows flagMode3 as its count, and each_week when it is 1 or less.
            3 -> getString(if (rule.flagMode3 > 1) R.string.x_week_per_days else R.string.each_week, rule.flagMode3.toString())
            else -> util.WeekUtils.getWeekStr(this, rule.defaultFlag)
        }
    }

    private fun finishWithResult() {
        // Reports RESULT_OK to the caller before the screen closes.
        setResult(Activity.RESULT_OK)
        finish()
    }

    /** Sets the goal from the count picker. */
    class ActivityBox(@JvmField val host: HabitEditActivity)

    /** Sets the goal type from the option picker. */
    class ActivityHolder(@JvmField val activity: HabitEditActivity)

    /** Sets the number of days from the day count picker. */
    class ActivityCell(@JvmField val activity: HabitEditActivity)

    /** Sets the goal duration from the minute picker. */
    class ActivityReference(@JvmField val activity: HabitEditActivity)

    /** Sets the end date picked in the date popup. */
    class EndDateListener(private val activity: HabitEditActivity) : DatePopup.DateSelectListener {
        override fun onDateSelected(date: Long) {
            // Writing endDate notifies the TargetObserver registered on it in observeViewModel.
            activity.viewModel.endDate.value = date
        }
    }

    /** Closes the editor once the habit is saved. */
    class FinishActivityCoroutine(
        private val activity: HabitEditActivity,
        completion: Continuation<*>?
    ) : suspend (Int) -> Unit {
        override suspend fun invoke(dayPart: Int) = activity.finishWithResult()
    }

    /** What runs after the archive, delete, reset and restore actions: each closes the editor. */
    object MenuActions {
        class ArchiveHabitCoroutine(private val activity: HabitEditActivity, completion: Continuation<*>?) : suspend () -> Unit {
            override suspend fun invoke() = activity.finishWithResult()
        }

        class DeleteHabitCoroutine(private val activity: HabitEditActivity, completion: Continuation<*>?) : suspend () -> Unit {
            override suspend fun invoke() = activity.finishWithResult()
        }

        class ResetHabitCoroutine(private val activity: HabitEditActivity, completion: Continuation<*>?) : suspend () -> Unit {
            override suspend fun invoke() = activity.finishWithResult()
        }

        class ActivateHabitCoroutine(private val activity: HabitEditActivity, completion: Continuation<*>?) : suspend () -> Unit {
            override suspend fun invoke() = activity.finishWithResult()
        }
    }

    companion object {
        /**
         * Holds the binding delegate property; ReminderRowRunnable reads this array before it uses
         * the binding.
         */
        @JvmField
        val delegates: Array<KProperty<Any>> = arrayOf(HabitEditActivity::binding)

        /**
         * The same array under a second name.
         */
        @JvmField
        val delegatedProperties: Array<KProperty<Any>> = delegates
    }
}
