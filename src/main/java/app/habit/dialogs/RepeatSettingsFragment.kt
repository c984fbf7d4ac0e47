/*
 * Lets the user choose how a habit repeats: by weekdays, by a count of days per week, by an
 * interval, or by a custom option. Each option has an icon, and one panel per option is shown
 * while the others are hidden. When the view is set up, the fragment binds its views and reads the
 * stored RepeatSettings from a RepeatViewModel scoped to the activity. It then shows the stored
 * mode and fills the choosers and number pickers, whose listeners keep the summary texts in step.
 * When the view is destroyed, the fragment reads the choosers and pickers back and writes a new
 * RepeatSettings into the shared LiveData, so other screens of the activity see the result. The
 * views must be bound before selectMode or any picker call runs, because every view field is
 * lateinit.
 */
package app.habit.dialogs

import android.graphics.PorterDuff
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import habittracker.todolist.tickit.daily.planner.widget.NumberPickerView
import androidx.lifecycle.ViewModelProvider
import ui.base.ToolbarFragment
import ui.base.ToolbarNavClickListener
import app.callbacks.MultiActionClickListener as OptionClickListener
import app.handler.DispatchingClickListener as MultiActionClickListener
import app.handler.MultiActionClickListener as IndexedActionListener
import config.ContextConfig
import compat.ResourceUtil
import font.FontUtil
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.widget.weekview.DayCountChooseView
import habittracker.todolist.tickit.daily.planner.widget.weekview.WeekDaysChooseView
import app.timer.ui.ActionClickHandler
import common.RepeatViewModel
import setup.ContextSetup

class RepeatSettingsFragment : ToolbarFragment() {
    lateinit var customLayout: RelativeLayout
    lateinit var customOptionLayout: LinearLayout
    lateinit var customIcon: ImageView
    lateinit var dayCountOptionLayout: LinearLayout
    lateinit var dayCountIcon: ImageView
    lateinit var dayCountTitle: TextView
    lateinit var dayCountSummary: TextView
    lateinit var dayCountChooser: DayCountChooseView
    lateinit var intervalOptionLayout: LinearLayout
    lateinit var intervalIcon: ImageView
    lateinit var intervalTitle: TextView
    lateinit var intervalSummary: TextView
    /** The interval summary, as the interval picker's listener updates it. */
    lateinit var intervalText: TextView
    /**
     * Holds the interval picker and its panel, shown only in mode 3.
     */
    lateinit var intervalLayout: RelativeLayout
    lateinit var weekDaysOptionLayout: LinearLayout
    lateinit var weekDaysIcon: ImageView
    lateinit var weekDaysTitle: TextView
    lateinit var weekDaysChooser: WeekDaysChooseView
    lateinit var hintText: TextView
    lateinit var repeatCountPicker: NumberPickerView
    lateinit var repeatIntervalPicker: NumberPickerView
    lateinit var viewModel: RepeatViewModel
    /**
     * Re-reads hostActivity on each access instead of caching it.
     */
    private val mActivity get() = hostActivity

    /**
     * Holds 0 for weekdays, 1 for day count, 2 for custom and 3 for interval, as set by
     * selectMode.
     */
    var selectedMode: Int = DEFAULT_FLAG

    public override fun getLayoutId(): Int = R.layout.fragment_repeat_settings
    public override fun onInitListeners() {
        requireView().apply {
            weekDaysOptionLayout = findViewById(R.id.weekdays_option_layout)
            dayCountOptionLayout = findViewById(R.id.daycount_option_layout)
            intervalOptionLayout = findViewById(R.id.interval_option_layout)
            customOptionLayout = findViewById(R.id.custom_option_layout)

            weekDaysTitle = findViewById(R.id.option_title_weekdays)
            dayCountTitle = findViewById(R.id.option_title_daycount)
            intervalTitle = findViewById(R.id.option_title_interval)
            hintText = findViewById(R.id.hint_text)

            weekDaysChooser = findViewById(R.id.week_chooser)
            dayCountChooser = findViewById(R.id.day_chooser)
            dayCountSummary = findViewById(R.id.day_count_summary)
            intervalSummary = findViewById(R.id.interval_summary)
            // The same TextView is reachable under two names, so writes through either one change
            // the same view.
            intervalText = intervalSummary

            repeatCountPicker = findViewById(R.id.day_count)
            repeatIntervalPicker = findViewById(R.id.interval)

            dayCountIcon = findViewById(R.id.daycount_option_icon)
            weekDaysIcon = findViewById(R.id.weekdays_option_icon)
            intervalIcon = findViewById(R.id.interval_option_icon)
            customIcon = findViewById(R.id.custom_option_icon)

            customLayout = findViewById(R.id.custom_option_layout_container)
            intervalLayout = findViewById(R.id.interval_layout)
        }

        val ctx = requireContext()
        ContextSetup.init(ctx)
        ContextConfig.init(ctx)

        // Scoping the view model to the activity means this fragment shares it with every other
        // fragment of that activity, and its settings outlive this fragment's view.
        viewModel = ViewModelProvider(requireActivity()).get(RepeatViewModel::class.java)

        // If nothing is stored yet, the fragment falls back to RepeatSettings defaults.
        val settings = viewModel.settings.value ?: RepeatSettings()
        selectMode(settings.mode)

        // Each option row passes its clicks to a dispatcher class that is given this fragment and
        // an integer action code.
        weekDaysOptionLayout.setOnClickListener(MultiActionClickListener(this, 8))
        dayCountOptionLayout.setOnClickListener(OptionClickListener(this, 13))
        intervalOptionLayout.setOnClickListener(IndexedActionListener(this, 11))
        customOptionLayout.setOnClickListener(ActionClickHandler(this, 8))

        weekDaysTitle.text = getString(R.string.weekdays)
        dayCountTitle.text = getString(R.string.every_week)
        intervalTitle.text = getString(R.string.interval)
        hintText.text = Html.fromHtml(getString(R.string.quick_tip_week_repeat))

        weekDaysChooser.weekChooseFlag = settings.weekFlag
        dayCountChooser.checkedDayFlag = settings.dayFlag

        // The count picks singular or plural wording, so dayCount 1 gives day_per_week and
        // dayCount 3 gives x_days_per_week filled with "3".
        dayCountSummary.text = getString(if (settings.dayCount > 1) R.string.x_days_per_week else R.string.day_per_week, settings.dayCount.toString())
        intervalSummary.text = getString(if (settings.interval > 1) R.string.x_week_per_days else R.string.each_week, settings.interval.toString())

        repeatCountPicker.setContentNormalTextTypeface(FontUtil.getFont(R.font.nunito_regular, hostActivity))
        repeatCountPicker.setContentSelectedTextTypeface(FontUtil.getFont(R.font.nunito_regular, hostActivity))
        // The entries "1" to "10" sit at indices 0 to 9, so a stored count n is shown by selecting
        // index n-1 (dayCount 3 selects index 2).
        repeatCountPicker.o((1..10).map { "$it" }.toTypedArray())
        repeatCountPicker.setValue(settings.dayCount - 1)
        // newVal is the index, not the count: index 0 shows the singular text with "1", and index
        // 4 shows the plural text with "5".
        repeatCountPicker.setOnValueChangedListener { _, _, newVal ->
            dayCountSummary.text = getString(if (newVal > 0) R.string.x_days_per_week else R.string.day_per_week, (newVal + 1).toString())
        }

        repeatIntervalPicker.setContentNormalTextTypeface(FontUtil.getFont(R.font.nunito_regular, hostActivity))
        repeatIntervalPicker.setContentSelectedTextTypeface(FontUtil.getFont(R.font.nunito_regular, hostActivity))
        // The entries "1" to "30" sit at indices 0 to 29, so interval 30 selects index 29.
        repeatIntervalPicker.o((1..30).map { "$it" }.toTypedArray())
        repeatIntervalPicker.setValue(settings.interval - 1)
        repeatIntervalPicker.setOnValueChangedListener { _, _, newVal ->
            intervalSummary.text = getString(if (newVal > 0) R.string.x_week_per_days else R.string.each_week, (newVal + 1).toString())
        }
    }

    public override fun initToolbar() {
        super.initToolbar()

        // Tints the leave icon to colorTextLight and lets it flip in right-to-left layouts.
        val navigationIcon = ResourceUtil.getDrawable(mActivity, R.drawable.ic_leave)

        navigationIcon?.apply { setColorFilter(ResourceUtil.getColor(mActivity, R.color.colorTextLight), PorterDuff.Mode.SRC_IN) }
        navigationIcon?.setAutoMirrored(true)

        toolbar?.navigationIcon = navigationIcon
        toolbar?.setNavigationOnClickListener(ToolbarNavClickListener(this))
        toolbar?.setTitle(R.string.repeat)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The view fields still hold their views after super.onDestroyView(), so their final state
        // can be read here.
        val weekFlag = weekDaysChooser.weekChooseFlag
        val dayFlag = dayCountChooser.checkedDayFlag

        // The text at the current index is parsed back into a 1-based number, so index 2 gives
        // "3", which becomes 3. This reverses the n-1 mapping used when the pickers were filled.
        val dayCount = repeatCountPicker.getContentByCurrValue().toInt()
        val interval = repeatIntervalPicker.getContentByCurrValue().toInt()

        // The settings are written back every time the view is destroyed, whether or not anything
        // was changed.
        viewModel.settings.value = RepeatSettings(selectedMode, weekFlag, dayFlag, dayCount, interval)
    }

    /**
     * Marks exactly one option icon as selected, shows only that option's panel and records the
     * mode. Any value other than 1, 2 or 3 falls through to the weekdays branch and is stored as
     * 0, so mode 7 becomes 0.
     */
    fun selectMode(mode: Int) {
        if (mode == 1) {
            dayCountIcon.setImageResource(R.drawable.ic_option_selected)
            weekDaysIcon.setImageResource(R.drawable.ic_option_unselected)
            intervalIcon.setImageResource(R.drawable.ic_option_unselected)
            customIcon.setImageResource(R.drawable.ic_option_unselected)

            weekDaysChooser.visibility = View.GONE
            customLayout.visibility = View.GONE
            intervalLayout.visibility = View.GONE
            dayCountChooser.visibility = View.VISIBLE
            selectedMode = 1
        } else if (mode == 2) {
            customIcon.setImageResource(R.drawable.ic_option_selected)
            intervalIcon.setImageResource(R.drawable.ic_option_unselected)
            weekDaysIcon.setImageResource(R.drawable.ic_option_unselected)
            dayCountIcon.setImageResource(R.drawable.ic_option_unselected)

            weekDaysChooser.visibility = View.GONE
            dayCountChooser.visibility = View.GONE
            intervalLayout.visibility = View.GONE
            customLayout.visibility = View.VISIBLE
            selectedMode = 2
        } else if (mode == 3) {
            intervalIcon.setImageResource(R.drawable.ic_option_selected)
            customIcon.setImageResource(R.drawable.ic_option_unselected)
            weekDaysIcon.setImageResource(R.drawable.ic_option_unselected)
            dayCountIcon.setImageResource(R.drawable.ic_option_unselected)

            weekDaysChooser.visibility = View.GONE
            dayCountChooser.visibility = View.GONE
            customLayout.visibility = View.GONE
            intervalLayout.visibility = View.VISIBLE
            selectedMode = 3
        } else {
            weekDaysIcon.setImageResource(R.drawable.ic_option_selected)
            dayCountIcon.setImageResource(R.drawable.ic_option_unselected)
            intervalIcon.setImageResource(R.drawable.ic_option_unselected)
            customIcon.setImageResource(R.drawable.ic_option_unselected)

            customLayout.visibility = View.GONE
            dayCountChooser.visibility = View.GONE
            intervalLayout.visibility = View.GONE
            weekDaysChooser.visibility = View.VISIBLE
            selectedMode = 0
        }
    }

    companion object {
        /**
         * Matches the weekdays mode, which is selectMode's fallback branch.
         */
        const val DEFAULT_FLAG: Int = 0
    }
}
