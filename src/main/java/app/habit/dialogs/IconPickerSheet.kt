/*
 * Lets the user pick a habit icon from tabbed pages and writes the choice into the host activity's
 * HabitEditViewModel. The tab titles come from a string array. tabItems builds one ButtonItem list
 * per title, keyed by title index, and IconGroupAdapter turns these lists into ViewPager2 pages.
 * TabLayoutMediator then creates one tab per page. The starting page and highlighted icon are
 * pushed into the adapter before it is attached. Confirm copies selectedIcon's id and type into
 * the view model, and both buttons dismiss the sheet.
 */
package app.habit.dialogs

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import base.BaseActivity
import dialog.BaseBottomSheetDialog
import font.FontUtil
import habittracker.todolist.tickit.daily.planner.R
import model.ButtonItem
import habittracker.todolist.tickit.daily.planner.habitmaterial.PellaVoUtils
import compat.ResourceUtil
import app.crashreport.DateUtils

class IconPickerSheet(
    @JvmField val host: BaseActivity<*>,
    val initialPage: Int,
    val initialTab: Int,
    @JvmField
    val initialCount: Int
) : BaseBottomSheetDialog(host) {
    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager2
    /**
     * Loaded on first use. Its length fixes the number of groups, pages, tabs and offscreen pages.
     */
    private val tabTitles: Lazy<Array<String>> = lazy {
        host.resources.getStringArray(R.array.icon_titles)
    }
    var viewModel: HabitEditViewModel? = null
    /**
     * Maps each title index to ButtonItem(id, 0, index) for every id from iconIdsOf. With three
     * titles the keys are 0, 1 and 2, so the keys run from 0 without gaps, matching adapter
     * positions.
     */
    @JvmField
    val tabItems: Lazy<HashMap<Int, List<ButtonItem>>> =
        lazy { HashMap(tabTitles.value.indices.associateWith { group -> iconIdsOf(group).map { ButtonItem(it, 0, group) } }) }
    /**
     * Built on the first getAdapter call and shares the same tabItems map.
     */
    private val adapter: Lazy<IconGroupAdapter> =
        lazy { IconGroupAdapter(host, tabItems.value, initialCount) }
    lateinit var cancelButton: TextView
    lateinit var confirmButton: TextView
    @JvmField
    var selectedIcon: ButtonItem? = null

    /**
     * Runs after the property initializers declared above it, so tabTitles, tabItems and adapter
     * already hold their lazy holders when setContentView uses them.
     */
    init {
        setContentView(this.getLayoutInflater().inflate(R.layout.fragment_record_settings, null as ViewGroup?))
    }

    fun getAdapter(): IconGroupAdapter {
        return adapter.value
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        this.tabLayout = view.findViewById(R.id.tabLayout)
        this.viewPager = view.findViewById(R.id.viewPager)
        this.cancelButton = view.findViewById(R.id.button2)
        this.confirmButton = view.findViewById(R.id.button3)
        val behavior: BottomSheetBehavior<*> =
            BottomSheetBehavior.from(view.getParent() as View)
        behavior.isDraggable = false
        // Requests the largest possible peek height, so the collapsed sheet is as tall as the
        // behavior allows.
        behavior.peekHeight = Int.MAX_VALUE
        // Scoped to the host activity, so this sheet gets the same HabitEditViewModel instance as
        // anything else asking a provider on that activity.
        this.viewModel = ViewModelProvider(host)
            .get(HabitEditViewModel::class.java)
        // A selected tab gets the active colour, and an unselected tab gets the inactive colour
        // through styleTab. Both paths inflate item_tag as the custom view on first use, and
        // TabLayout fills that view's android.R.id.text1 with the tab text. Reselecting a tab
        // changes nothing.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val context: Context = this@IconPickerSheet.getContext()
                if (tab != null) {
                    if (tab.customView == null) {
                        tab.setCustomView(
                            LayoutInflater.from(tab.view.getContext())
                                .inflate(R.layout.item_tag, tab.view, false)
                        )
                    }
                    val textView =
                        tab.customView!!.findViewById<TextView>(android.R.id.text1)
                    textView.setTextColor(
                        ResourceUtil.getColor(
                            context,
                            R.color.tab_active
                        )
                    )
                    textView.setEllipsize(TextUtils.TruncateAt.END)
                    textView.setMaxLines(1)
                    textView.setTypeface(FontUtil.getFont(R.font.nunito_700, context))
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                styleTab(this@IconPickerSheet.getContext(), tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        val initialIndex = initialPage
        val tabPosition = initialTab
        // An initialPage above 205 is replaced by selection 1. In either case initialTab chooses
        // the page that receives it; for example, initialPage 300 with initialTab 2 puts selection
        // 1 on page 2.
        if (initialIndex <= 205) {
            getAdapter().selection = initialIndex
            getAdapter().selectedPosition = tabPosition
        } else {
            getAdapter().selection = 1
            getAdapter().selectedPosition = tabPosition
        }
        getAdapter().owner = this
        // Selection, page and owner are set before the adapter is attached, so the first binds
        // already see them.
        viewPager.setAdapter(getAdapter())
        // Keeps as many pages alive offscreen as there are tabs, so switching tabs does not tear
        // grids down.
        viewPager.setOffscreenPageLimit(
            tabTitles.value.size
        )
        // Titles are looked up by page position. This stays in range because the page count equals
        // the number of titles.
        val tabLayoutMediator = TabLayoutMediator(
            tabLayout, viewPager
        ) { tab: TabLayout.Tab, position: Int -> tab.setText(tabTitles.value[position]) }
        tabLayoutMediator.attach()
        tabLayout.setScrollX(tabLayout.getWidth())
        // Null when initialTab is outside the tab range, and then no tab is explicitly selected
        // here.
        val tabLayoutTab = tabLayout.getTabAt(tabPosition)
        if (tabLayoutTab != null) {
            tabLayoutTab.select()
        }
        DateUtils.setClickListener(
            cancelButton
        ) { this.dismiss() }
        // When selectedIcon is null the view model is left untouched and the sheet just closes.
        DateUtils.setClickListener(confirmButton) {
            selectedIcon?.let { icon ->
                viewModel?.iconId?.value = icon.id
                viewModel?.iconType = icon.itemType
            }
            dismiss()
        }
    }

    companion object {
        /** Icon ids of a tab, in the grouping the icon grid scrolls by. */
        private fun iconIdsOf(group: Int): List<Int> = when (group) {
            // Group 0 and any index above 8 fall through to unlockIds.
            1 -> PellaVoUtils.defaultHabitIds
            2 -> PellaVoUtils.lightColorIds
            3 -> PellaVoUtils.darkColorIds
            4 -> PellaVoUtils.iconIds
            5 -> PellaVoUtils.labelIds
            6 -> PellaVoUtils.tagIds
            7 -> PellaVoUtils.reminderIds
            8 -> PellaVoUtils.categoryIds
            else -> PellaVoUtils.unlockIds
        }

        /**
         * Also used by the listener's onTabUnselected, and it differs from the selected styling
         * only in using the inactive colour.
         */
        fun styleTab(context: Context, tab: TabLayout.Tab?) {
            if (tab != null) {
                if (tab.customView == null) {
                    tab.setCustomView(
                        LayoutInflater.from(tab.view.getContext())
                            .inflate(R.layout.item_tag, tab.view, false)
                    )
                }
                val textView =
                    tab.customView!!.findViewById<TextView>(android.R.id.text1)
                textView.setTextColor(
                    ResourceUtil.getColor(
                        context,
                        R.color.tab_inactive
                    )
                )
                textView.setEllipsize(TextUtils.TruncateAt.END)
                textView.setMaxLines(1)
                textView.setTypeface(FontUtil.getFont(R.font.nunito_700, context))
            }
        }
    }
}
