/*
 * Keeps LinearLayoutManager's layout, vertical and unreversed by default, but always reports that
 * vertical scrolling is impossible.
 */
package habittracker.todolist.tickit.daily.planner.feature.history

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class HistogramLayoutManager(context: Context, orientation: Int = LinearLayoutManager.VERTICAL) : LinearLayoutManager(context, orientation, false) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
