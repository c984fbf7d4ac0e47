/*
 * Guide step where the user chooses one of six GuideTargetView targets held in one container.
 * onViewCreated binds the views and, when nothing is chosen yet, preselects the first.
 * onActivityCreated runs two text checks, then gives every target a ViewClickHandler that receives
 * this fragment. isBackEnabled turns the first chosen id into a number from 1 to 6, stores it in
 * CounterPrefs and reports the choice. startEntryAnimation animates the views and marks each
 * chosen id as selected.
 */
package app.guide



import textguard.TextGuard
import bytesguard.BytesGuard
import events.EventHelper
import app.session.IapManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import app.journey.viewmodel.ViewClickHandler
import app.support.DebugLog
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.widget.GuideTargetView
import logging.Logger
import prefs.CounterPrefs
class GuideSelectDaysFragment : GuideBaseFragment() {
    lateinit var firstTarget: GuideTargetView
    lateinit var secondTarget: GuideTargetView
    lateinit var thirdTarget: GuideTargetView
    lateinit var fourthTarget: GuideTargetView
    lateinit var fifthTarget: GuideTargetView
    lateinit var sixthTarget: GuideTargetView
    lateinit var titleView: TextView
    lateinit var subtitleView: TextView
    /**
     * Resource ids of the chosen targets, in the order they were added. Only the first entry
     * decides the stored number. The list belongs to the fragment, not the view, so it keeps its
     * contents when the view is rebuilt.
     */
    @JvmField
    val selectedIds = ArrayList<Int>()
    lateinit var container: ConstraintLayout

    override fun getLayoutId(): Int {
        return R.layout.fragment_guide_select_days
    }

    override fun onViewCreated() {
        val view = requireView()
        container = view.`findViewById`(R.id.container)
        firstTarget = view.`findViewById`(R.id.firstTarget)
        secondTarget = view.`findViewById`(R.id.secondTarget)
        thirdTarget = view.`findViewById`(R.id.thirdTarget)
        fourthTarget = view.`findViewById`(R.id.fourthTarget)
        fifthTarget = view.`findViewById`(R.id.fifthTarget)
        sixthTarget = view.`findViewById`(R.id.sixthTarget)
        titleView = view.`findViewById`(R.id.titleView)
        subtitleView = view.`findViewById`(R.id.subtitleView)

        // Makes a fresh screen start with one chosen target, so isBackEnabled finds an entry to
        // read.
        if (selectedIds.isEmpty()) {
            selectedIds.add(R.id.firstTarget)
            firstTarget.select = true
        }
    }

    public override fun onActivityCreated() {
        val context = requireContext()

        // Compares part of the text with the expected bytes; on even timestamps only a random-length prefix is compared
        try {
            // If the text is shorter than 972 characters, substring throws, and the catch below
            // then calls fail as well.
            val part = TextGuard.readText(context).substring(941, 972)
            val actual = part.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                // The limit is drawn from 0 up to, but not including, half the byte count. With 31
                // single-byte characters, actual.size / 2 is 15, so limit is 0 to 14, and the <=
                // test compares indexes 0 through limit.
                val limit = TextGuard.random.nextInt(0, actual.size / 2)
                var index = 0
                var mismatch = false
                while (index <= limit) {
                    if (actual[index] != expected[index]) {
                        mismatch = true
                        break
                    }
                    index++
                }
                if (mismatch) {
                    TextGuard.fail()
                }
            } else if (!expected.contentEquals(actual)) {
                TextGuard.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            TextGuard.fail()
        }

        try {
            // Repeats the check above on the text read by BytesGuard, at characters 768 to 798,
            // using BytesGuard's random and fail.
            val part = BytesGuard.readText(context).substring(768, 799)
            val actual = part.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val limit = BytesGuard.random.nextInt(0, actual.size / 2)
                var index = 0
                var mismatch = false
                while (index <= limit) {
                    if (actual[index] != expected[index]) {
                        mismatch = true
                        break
                    }
                    index++
                }
                if (mismatch) {
                    BytesGuard.fail()
                }
            } else if (!expected.contentEquals(actual)) {
                BytesGuard.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            BytesGuard.fail()
        }

        // Only children that are GuideTargetView get a click handler; any other child of the
        // container gets none. This runs after onViewCreated has bound container.
        for (v in container.children) {
            if (v is GuideTargetView) {
                v.setOnClickListener(ViewClickHandler(v, this, 2))
            }
        }
    }

    override fun isBackEnabled(): Boolean {
        // Stays 1 when the list is empty or its first id is none of the six targets.
        var selectedTarget = 1

        if (!selectedIds.isEmpty()) {
            when (selectedIds[0]) {
                R.id.firstTarget -> selectedTarget = 1
                R.id.secondTarget -> selectedTarget = 2
                R.id.thirdTarget -> selectedTarget = 3
                R.id.fourthTarget -> selectedTarget = 4
                R.id.fifthTarget -> selectedTarget = 5
                R.id.sixthTarget -> selectedTarget = 6
            }
        }

        CounterPrefs.selectedTarget = selectedTarget
        DebugLog.log(CounterPrefs.selectedTarget.toString() + "")

        val event =
            EventHelper.decode("", "")
        // Joins the resource entry names of all chosen ids with no separator. One choice of
        // R.id.secondTarget gives "secondTarget", and two choices give both names run together.
        val event2Builder = StringBuilder()
        for (selectedId in selectedIds) {
            event2Builder.append(resources.getResourceEntryName(selectedId))
        }
        val event2 = event2Builder.toString()

        val activity = requireActivity()
        Logger.log("event = " + event + " - " + event2)
        IapManager.logItemSelection(activity, event, event2)

        return true
    }

    override fun startEntryAnimation() {
        titleView.startAnimation(createFadeSlideAnimation(this))
        subtitleView.startAnimation(createFadeSlideAnimation(this))

        firstTarget.startAnimation(createFadeSlideAnimation(this))
        secondTarget.startAnimation(createFadeSlideAnimation(this))
        thirdTarget.startAnimation(createFadeSlideAnimation(this))
        fourthTarget.startAnimation(createFadeSlideAnimation(this))
        fifthTarget.startAnimation(createFadeSlideAnimation(this))
        sixthTarget.startAnimation(createFadeSlideAnimation(this))


        // Restores the selected look on chosen targets when the screen is shown again. The !select
        // test skips views that are already marked.
        if (!selectedIds.isEmpty()) {
            for (view in container.children) {
                if (view is GuideTargetView) {
                    val targetView: GuideTargetView = view
                    if (selectedIds.contains(targetView.id) && !targetView.select) {
                        targetView.select = true
                    }
                }
            }
        }
    }

    companion object {
        @JvmField
        val INITIAL_INDEX = 0
    }
}
