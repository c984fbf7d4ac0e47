/*
 * Runs the habit-choice page of the new-user guide: eight GuideHabitView presets filled from the
 * current CounterPrefs.habitGroup, plus a free-text name field. initViews looks up the views, runs
 * the integrity and signature checks and wires up the clicks. Touching the input switches
 * selectedIndex to 0 and clears the presets. isBackEnabled turns selectedIndex into
 * CounterPrefs.step, logs the choice through IapManager, and then either moves
 * NewUserGuideActivity to page 2 itself or returns true.
 */
package app.guide

import app.security.SignatureVerifier
import app.security.IntegrityChecker
import habittracker.todolist.tickit.daily.planner.R
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.callbacks.DialogSetup
import app.settings.AppSettings
import prefs.CounterPrefs
import app.handler.MultiActionClickListener
import app.journey.viewmodel.SuccessToolbarAction
import app.session.IapManager
import app.support.DebugLog
import app.today.HabitNavClick
import android.view.MotionEvent
import logging.Logger
import com.zcy.pudding.Pudding
import habittracker.todolist.tickit.daily.planner.feature.guide.NewUserGuideActivity
import habittracker.todolist.tickit.daily.planner.widget.GuideHabitView

/**
 * Guide page offering eight preset habits ([GuideHabitView]s) and a free-text
 * entry, which is the choice when [selectedIndex] is 0.
 */
class HabitGuideFragment : GuideBaseFragment() {

    /**
     * -1 means nothing is chosen and 0 means the typed name; any other value is saved as
     * CounterPrefs.step and passed to getTargetHabit.
     */
    @JvmField
    var selectedIndex: Int = -1

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    lateinit var habitView1: GuideHabitView
    lateinit var habitView2: GuideHabitView
    lateinit var habitView3: GuideHabitView
    lateinit var habitView4: GuideHabitView
    lateinit var habitView5: GuideHabitView
    lateinit var habitView6: GuideHabitView
    lateinit var habitView7: GuideHabitView
    lateinit var habitView8: GuideHabitView
    lateinit var habitContainer: ConstraintLayout
    lateinit var titleView: TextView
    lateinit var nameInput: EditText
    lateinit var inputFrame: View
    lateinit var checkIcon: ImageView

    override val layoutRes: Int get() = R.layout.fragment_guide_habit

    /**
     * Assigns every lateinit view field from rootView, so it has to run before the other methods
     * that read those fields.
     */
    override fun initViews() {
        val r = rootView
        nameInput = r.findViewById(R.id.input_custom_name)
        inputFrame = r.findViewById(R.id.input_frame)
        checkIcon = r.findViewById(R.id.iv_input_check)
        habitContainer = r.findViewById(R.id.rv_habit_container)
        habitView1 = r.findViewById(R.id.fl_0)
        habitView2 = r.findViewById(R.id.fl_1)
        habitView3 = r.findViewById(R.id.fl_2)
        habitView4 = r.findViewById(R.id.fl_3)
        habitView5 = r.findViewById(R.id.fl_4)
        habitView6 = r.findViewById(R.id.fl_5)
        habitView7 = r.findViewById(R.id.fl_6)
        habitView8 = r.findViewById(R.id.fl_7)
        titleView = r.findViewById(R.id.tv_footer)

        val context = requireContext()
        IntegrityChecker.validateResourceIntegrity(context)

        // Compare part of the app signature with the expected bytes: at random either a
        // prefix of random length or the whole array
        try {
            // Takes the 31 characters at indices 234 to 264; a shorter signature throws, and the
            // catch below turns that into onTampered.
            val signature = SignatureVerifier.signature(context).substring(234, 265)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                // last is drawn from 0 until actual.size / 2, so with 31 bytes the loop checks
                // indices 0 to at most 14; an index past either array's end throws into the catch.
                val last = SignatureVerifier.random.nextInt(0, actual.size / 2)
                var index = 0
                var result: Int
                while (true) {
                    if (index > last) {
                        // This is reached only when every byte up to last matched; 134217728
                        // equals 0x8000000, so the xor below gives zero.
                        result = 134217728
                        break
                    }
                    if (actual[index] != expected[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                // The xor is nonzero only for the mismatch value 16.
                if ((result xor 0x8000000) != 0) {
                    SignatureVerifier.onTampered()
                }
            } else if (!expected.contentEquals(actual)) {
                SignatureVerifier.onTampered()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureVerifier.onTampered()
        }

        // Applies an absolute pixel size over the whole hint (dip flag false), so the hint's text
        // size is set apart from the size of typed text.
        val hint = SpannableString(getString(2131886381))
        hint.setSpan(
            AbsoluteSizeSpan(resources.getDimensionPixelSize(2131166155), false),
            0,
            hint.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        nameInput.hint = SpannedString(hint)

        // Each GuideHabitView child gets its own HabitNavClick built with this fragment and that
        // view; any other child is skipped.
        for (i in 0 until habitContainer.childCount) {
            val child = habitContainer.getChildAt(i)
            if (child is GuideHabitView) {
                child.setOnClickListener(HabitNavClick(1, this, child))
            }
        }

        inputFrame.setOnClickListener(MultiActionClickListener(this, 13))
        // When the finger lifts, the typed name becomes the choice. Returning false lets the
        // EditText still handle the touch itself.
        nameInput.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                selectedIndex = 0
                clearSelection()
                setFocusState(true)
            }
            false
        }
    }

    /**
     * Returns true only for a preset whose target habit has isTime set; every other path returns
     * false, after a Pudding tip or a jump to page 2.
     */
    override fun isBackEnabled(): Boolean {
        // -1 means nothing is selected yet; show a tip and stay on this page.
        if (selectedIndex == -1) {
            Pudding.create(requireActivity(), DialogSetup(6)).show(2000)
            return false
        }
        // This is saved before branching, so a blank name still leaves step at 0.
        CounterPrefs.step = selectedIndex
        if (selectedIndex == 0) {
            // Null text and whitespace-only text both become empty, which shows a tip and keeps
            // the page.
            val raw = nameInput.text?.toString()?.trim() ?: ""
            if (raw == "") {
                Pudding.create(requireActivity(), SuccessToolbarAction(1)).show(2000)
            } else {
                // The full trimmed name is stored and only the logged label is cut, e.g. a
                // 25-character name is logged as its first 20 characters.
                AppSettings.userName = raw
                val displayName = if (raw.length > 20) raw.substring(0, 20) else raw
                val event = IapManager.decode("", "")
                val label = "" + displayName
                Logger.log("" + event + "" + label)
                IapManager.logItemSelection(requireActivity(), event, label)
                val guideActivity = activity as? NewUserGuideActivity
                guideActivity?.goToPage(2)
            }
            return false
        }
        val targetGroup = CounterPrefs.habitGroup
        val habitIndex = CounterPrefs.step
        val target = getTargetHabit(targetGroup, habitIndex)
        val suffix = if (target.isTime) IapManager.decode("", "") else IapManager.decode("", "")
        DebugLog.log("" + CounterPrefs.step + "" + suffix)
        val event = IapManager.decode("", "")
        val habitCode = target.id.toString()
        Logger.log("" + event + "" + habitCode)
        IapManager.logItemSelection(requireActivity(), event, habitCode)
        // Habits without isTime go straight to page 2; timed ones return true so the caller goes
        // on.
        if (!target.isTime) {
            val guideActivity = activity as? NewUserGuideActivity
            guideActivity?.goToPage(2)
            return false
        }
        return true
    }

    /**
     * Skipping this page stores step 10, logs an empty label and moves to page 2.
     */
    override fun onLeavePage() {
        DebugLog.log(IapManager.decode("", ""))
        CounterPrefs.step = 10
        val event = IapManager.decodeString("", "")
        Logger.log("" + event + "")
        IapManager.logItemSelection(requireActivity(), event, "")
        (activity as? NewUserGuideActivity)?.goToPage(2)
    }

    override fun startEntryAnimation() {
        // The views are rebound only when the group yields exactly eight habits; otherwise each
        // keeps its earlier bean.
        val habits = getHabitsByGroup(CounterPrefs.habitGroup)
        if (habits.size == 8) {
            habitView1.setBean(habits[0])
            habitView2.setBean(habits[1])
            habitView3.setBean(habits[2])
            habitView4.setBean(habits[3])
            habitView5.setBean(habits[4])
            habitView6.setBean(habits[5])
            habitView7.setBean(habits[6])
            habitView8.setBean(habits[7])
        }
        // Coming back to the page discards an earlier choice and hides the keyboard.
        if (selectedIndex != -1) {
            selectedIndex = -1
            clearSelection()
            setFocusState(false)
        }
        // The title and first habit keep the offset that createFadeSlideAnimation gives them; each
        // later habit view starts 100 ms after the one before, up to 700 ms.
        titleView.startAnimation(createFadeSlideAnimation(this))
        val a1 = createFadeSlideAnimation(this); val a2 = createFadeSlideAnimation(this)
        a2.startOffset = 100
        val a3 = createFadeSlideAnimation(this); a3.startOffset = 200
        val a4 = createFadeSlideAnimation(this); a4.startOffset = 300
        habitView1.startAnimation(a1); habitView2.startAnimation(a2)
        habitView3.startAnimation(a3); habitView4.startAnimation(a4)
        val a5 = createFadeSlideAnimation(this); a5.startOffset = 400
        val a6 = createFadeSlideAnimation(this); a6.startOffset = 500
        val a7 = createFadeSlideAnimation(this); a7.startOffset = 600
        val a8 = createFadeSlideAnimation(this); a8.startOffset = 700
        habitView5.startAnimation(a5); habitView6.startAnimation(a6)
        habitView7.startAnimation(a7); habitView8.startAnimation(a8)
    }

    /**
     * When focused, it shows the check icon, black text, the keyboard and the focus background.
     * When unfocused, it reverses all of these and uses color m2.
     */
    fun setFocusState(focused: Boolean) {
        if (focused) {
            checkIcon.visibility = View.VISIBLE
            nameInput.setTextColor(requireActivity().resources.getColor(R.color.black))
            toggleKeyboard(nameInput, true)
            inputFrame.setBackgroundResource(R.drawable.bg_guide_input_focus)
        } else {
            inputFrame.setBackgroundResource(R.drawable.bg_guide_input)
            checkIcon.visibility = View.GONE
            nameInput.setTextColor(requireActivity().resources.getColor(R.color.m2))
            toggleKeyboard(nameInput, false)
        }
    }

    /**
     * The view is made focusable before requestFocus, because requestFocus fails on a view that
     * cannot take focus. Hiding uses the decor view's window token.
     */
    fun toggleKeyboard(editText: EditText, show: Boolean) {
        val imm = requireActivity().getSystemService(IapManager.decode("", "")) as InputMethodManager
        if (show) {
            editText.isFocusable = true
            editText.isFocusableInTouchMode = true
            editText.requestFocus()
            imm.showSoftInput(editText, 0)
        } else {
            editText.clearFocus()
            imm.hideSoftInputFromWindow(requireActivity().window.decorView.windowToken, 0)
        }
    }

    fun updateSelection() = clearSelection()

    /**
     * Deselects every selected GuideHabitView in the container.
     */
    fun clearSelection() {
        var i = 0
        while (i < habitContainer.childCount) {
            val child = habitContainer.getChildAt(i)
            if (child is GuideHabitView && child.select) {
                child.select = false
            }
            i++
        }
    }

    companion object {
        @JvmStatic
        fun setFocusState(fragment: HabitGuideFragment, focused: Boolean) = fragment.setFocusState(focused)
    }
}
