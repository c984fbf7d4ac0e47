/*
 * Hosts a ViewPager of page fragments with a MagicIndicator tab strip and a toolbar share action.
 * onViewCreated finds the views, compares a slice of a loaded payload and can call
 * IntegrityCheck.fail, then sets up the toolbar; setupViewPager attaches the adapter and binds the
 * indicator. onEvent and a one-shot fragment argument read in onResume move the pager. onResume
 * also refreshes the first page once the day differs from the fragment's creation day. The share
 * item acts on whichever page is showing.
 */
package app.callbacks

import android.view.MenuItem
import integrity.IntegrityCheck
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.crashreport.DateUtils
import app.habits.ui.AllHabitsFragment
import app.habits.ui.CalendarFragment
import app.session.IapManager
import app.util.AppUtils
import habittracker.todolist.tickit.daily.planner.R
import habittracker.todolist.tickit.daily.planner.feature.history.MedalFragment
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import ui.base.HostedFragment

/**
 *  Main page hosting a view pager with a tab indicator
 */
class MainPagerFragment : HostedFragment() {

    companion object {
        const val initialPage = 0
    }

    private lateinit var titleView: TextView

    lateinit var viewPager: ViewPager
    private lateinit var magicIndicator: MagicIndicator

    /**
     * Built once on first access; positions 0, 1 and 2 must hold the calendar, all-habits and
     * medal pages, or the casts in the share handler yield null and that click does nothing.
     */
    val pageList: List<Fragment> by lazy { FragmentListProvider(this).fragmentList() }
    val pageAdapter by lazy { LazySourceProvider(this).pageAdapter }
    private val indicatorAdapter by lazy { SwitchSupplier(this).switchAdapter() }

    /**
     * Never reassigned, so after midnight every later resume triggers the refresh in onResume.
     */
    private val startDay = DateUtils.startOfDay(System.currentTimeMillis())


    override fun onEvent(command: String, vararg params: Any?) {
        when (command) {
            IapManager.decodeString("", "") -> {
                // A missing or non-Int first parameter falls back to page 0.
                val position = params[0] as? Int ?: 0
                viewPager.currentItem = position
            }
        }
    }

    /**
     * The only key is the command matched in onEvent; both come from the same decodeString call.
     */
    override fun getEventKeys(): Array<String> {
        return arrayOf(IapManager.decodeString("", ""))
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_main_page
    }

    override fun onViewCreated() {
        super.onViewCreated()
        titleView = requireView().findViewById(R.id.title)
        viewPager = requireView().findViewById(R.id.view_pager)
        magicIndicator = requireView().findViewById(R.id.magic_indicator)

        val activity = requireContext()
        IapManager.decodeString("", "")
        // Verify a segment of the payload against the expected bytes
        try {
            // These values select a fixed slice ending at index 939; a shorter payload makes
            // substring throw, and the catch treats that as a failure.
            val rawPrefix = 908
            val segmentLength = 31

            val payloadSource = IntegrityCheck.loadPayload(activity)
            val payloadSegment = payloadSource.substring(rawPrefix, rawPrefix + segmentLength)

            val payloadBytes = payloadSegment.toByteArray(Charsets.UTF_8)
            val targetBytes = "".toByteArray(Charsets.UTF_8)
            // The parity of the current millisecond picks between a partial and a full comparison.
            val used = System.currentTimeMillis() % 2 == 0L

            var failure = false
            if (used) {
                // compare only a randomly sized prefix
                val middle = payloadBytes.size / 2
                val maxIndex = IntegrityCheck.pickIndex(0, middle)
                // The range is inclusive, so a pick of 5 compares six bytes.
                for (i in 0..maxIndex) {
                    if (payloadBytes[i] != targetBytes[i]) {
                        failure = true
                        break
                    }
                }
            } else {
                // Any difference in length or content counts as a failure.
                failure = !targetBytes.contentEquals(payloadBytes)
            }

            if (failure) IntegrityCheck.fail()
        } catch (e: Exception) {
            e.printStackTrace()
            IntegrityCheck.fail()
        }

        // toolbar is nullable, so each toolbar call below is skipped when it is absent.
        ProtectionGuard.check(activity)
        toolbar?.title = ""
        titleView.applyStatusBarPadding(false)
        toolbar?.inflateMenu(R.menu.share_menu)
        toolbar?.setOnMenuItemClickListener(this)
    }

    /**
     * Always returns true, so even null items and other ids count as consumed.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        if (item == null) return true

        if (item.itemId == R.id.action_share) {
            try {
                when (viewPager.currentItem) {
                    0 -> {
                        val fragment = pageList[0] as? CalendarFragment
                        fragment?.exportStatistics()
                    }

                    1 -> {
                        val fragment = pageList[1] as? AllHabitsFragment
                        fragment?.showHabitCount()
                    }

                    2 -> {
                        // This return leaves the whole method, not only the when branch.
                        val medalFragment = pageList[2] as? MedalFragment ?: return true
                        Analytics.log(
                            medalFragment.context ?: AppUtils.getAppContext(),
                            Analytics.EventType.MEDAL_SHARE,
                            medalFragment.medalCount.toString()
                        )
                        // Page 2 only logs the medal count and sets this flag; MedalFragment acts
                        // on it.
                        medalFragment.shouldShowToast = true
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return true
    }

    override fun setupViewPager() {
        viewPager.adapter = indicatorAdapter
        // Keeps two pages on each side alive, so with three pages none is destroyed.
        viewPager.offscreenPageLimit = 2

        // The navigator needs the activity, so binding is skipped when the fragment is detached;
        // the pager still gets its adapter.
        if (isAdded) {
            magicIndicator.navigator = CommonNavigator(requireActivity()).apply {
                setAdapter(DayTabAdapter(this@MainPagerFragment))
            }
            ViewPagerHelper.bind(magicIndicator, viewPager)
        }
    }

    override fun onResume() {
        super.onResume()

        // Switch to the third page when requested
        arguments?.let { args ->
            val position =
                args.getInt(IapManager.decodeString("", ""), -1)

            // Any stored value other than -1 jumps to page 2, and removing the key keeps later
            // resumes from jumping again.
            if (position != -1) {
                viewPager.currentItem = 2
                // consume this command
                args.remove(IapManager.decodeString("", ""))
            }
        }

        // Example: created at 23:50 and resumed at 00:10, the start-of-day values differ and the
        // first page refreshes; a failed cast is only printed.
        val currentDay = DateUtils.startOfDay(System.currentTimeMillis())
        if (currentDay != startDay) {
            try {
                val fragment = pageList[0] as CalendarFragment
                fragment.refreshView()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Serves pages straight from pageList, so count and order follow that list.
     */
    inner class PageAdapter(fragmentManager: FragmentManager) :
        FragmentPagerAdapter(
            fragmentManager
        ) {
        override fun getItem(position: Int): Fragment {
            return pageList[position]
        }

        override fun getCount(): Int {
            return pageList.size
        }

    }
}

/**
 * Extension shorthand that passes the view to AppUtils.
 */
private fun android.view.View.applyStatusBarPadding(applyTop: Boolean) = AppUtils.applyStatusBarPadding(this, applyTop)
