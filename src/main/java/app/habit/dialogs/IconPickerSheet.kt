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

import activity.BaseActivity
import app.timer.ui.TimerListener
import dialog.BaseBottomSheetDialog
import font.FontUtil
import habittracker.todolist.tickit.daily.planner.R
import model.ButtonItem
import resource.ResourceUtil
import app.crashreport.DateUtils

class IconPickerSheet(
    val host: BaseActivity,
    val initialPage: Int,
    val initialTab: Int,
    val initialCount: Int
) : BaseBottomSheetDialog(host) {
    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager2
    private val tabTitles: Lazy<Array<String>> = lazy {
        host.resources.getStringArray(R.array.icon_titles)
    }
    var viewModel: HabitEditViewModel? = null
    private val tabItems: Lazy<HashMap<Int, List<ButtonItem>>> =
        lazy { HashMap(17) }
    private val adapter: Lazy<IconGroupAdapter> =
        lazy { IconGroupAdapter(host, tabItems.getValue(), initialCount) }
    lateinit var cancelButton: TextView
    lateinit var confirmButton: TextView
    var selectedIcon: ButtonItem? = null

    init {
        setContentView(this.getLayoutInflater().inflate(R.layout.fragment_record_settings, null as ViewGroup?))
    }

    fun getAdapter(): IconGroupAdapter {
        return adapter.getValue()
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        this.tabLayout = view.findViewById(R.id.tabLayout)
        this.viewPager = view.findViewById(R.id.viewPager)
        this.cancelButton = view.findViewById(R.id.button2)
        this.confirmButton = view.findViewById(R.id.button3)
        val behavior: BottomSheetBehavior<*> =
            BottomSheetBehavior.from(view.getParent() as View)
        behavior.x = false
        behavior.A(Int.MAX_VALUE)
        this.viewModel = ViewModelProvider(host)
            .get(HabitEditViewModel::class.java)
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
        if (initialIndex <= 205) {
            getAdapter().selection = initialIndex
            getAdapter().selectedPosition = tabPosition
        } else {
            getAdapter().selection = 1
            getAdapter().selectedPosition = tabPosition
        }
        getAdapter().owner = this
        viewPager.setAdapter(getAdapter())
        viewPager.setOffscreenPageLimit(
            tabTitles.getValue().size
        )
        val tabLayoutMediator = TabLayoutMediator(
            tabLayout, viewPager
        ) { tab: TabLayout.Tab, position: Int -> tab.setText(tabTitles.getValue()[position]) }
        tabLayoutMediator.attach()
        tabLayout.setScrollX(tabLayout.getWidth())
        val tabLayoutTab = tabLayout.getTabAt(tabPosition)
        if (tabLayoutTab != null) {
            tabLayoutTab.select()
        }
        DateUtils.setClickListener(
            cancelButton
        ) { this.dismiss() }
        DateUtils.setClickListener(confirmButton, TimerListener(this, 2))
    }

    companion object {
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
