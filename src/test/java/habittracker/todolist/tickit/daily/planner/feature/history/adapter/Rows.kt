package habittracker.todolist.tickit.daily.planner.feature.history.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment

/** The rows of [adapter], laid out in a tall list as the screens' RecyclerView lays them out. */
internal fun rows(adapter: RecyclerView.Adapter<*>): List<View> {
    val list = RecyclerView(RuntimeEnvironment.getApplication())
    list.layoutManager = LinearLayoutManager(list.context)
    list.adapter = adapter
    return layOut(list)
}

/** Lays [list] out again, as after a data change, and returns its rows. */
internal fun layOut(list: RecyclerView): List<View> {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 20000)
    return (0 until list.childCount).map { list.getChildAt(it) }
}
