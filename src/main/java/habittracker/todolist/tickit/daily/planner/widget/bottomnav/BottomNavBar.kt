package habittracker.todolist.tickit.daily.planner.widget.bottomnav

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * Bottom bar of the main screen: its child views are the tabs. A click selects the tab and tells
 * the listener its index.
 */
class BottomNavBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    fun interface OnTabSelectedListener {
        fun onTabSelected(index: Int)
    }

    private var listener: OnTabSelectedListener? = null

    var selectedIndex = 0
        private set

    override fun onFinishInflate() {
        super.onFinishInflate()
        for (i in 0 until childCount) {
            val tab = getChildAt(i)
            tab.isSelected = i == selectedIndex
            tab.setOnClickListener { select(i) }
        }
    }

    fun setBottomNavigationListener(listener: OnTabSelectedListener?) {
        this.listener = listener
    }

    fun select(index: Int) {
        if (index !in 0 until childCount) return
        selectedIndex = index
        for (i in 0 until childCount) {
            getChildAt(i).isSelected = i == index
        }
        listener?.onTabSelected(index)
    }

}
