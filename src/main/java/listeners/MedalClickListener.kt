package listeners

import android.view.View
import app.support.MedalRecord
import habittracker.todolist.tickit.daily.planner.feature.history.adapter.MedalAdapter

/** Hands a tapped medal of a medal group to the adapter's medal click callback. */
class MedalClickListener(private val adapter: MedalAdapter, private val medal: MedalRecord) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.onMedalClick?.invoke(medal)
    }
}
