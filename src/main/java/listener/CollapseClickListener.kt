package listener

import android.view.View
import app.item.DayItem
import net.cachapa.expandablelayout.ExpandableLayout

/** Opens or closes the task list of a journey day (kind 0: the arrow, 2: the day card). */
class CollapseClickListener(
    private val day: DayItem,
    private val taskLayout: ExpandableLayout,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        day.isExpanded = !day.isExpanded
        if (day.isExpanded) taskLayout.expand() else taskLayout.collapse()
    }
}
