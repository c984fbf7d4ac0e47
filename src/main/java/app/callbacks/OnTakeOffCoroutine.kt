package app.callbacks

import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment

/**
 * onTakeOffClick之后刷新列表的回调内容
 */
class OnTakeOffCoroutine(frag: TodayFragment, pt: Int) {

    val fragment = frag
    val position = pt

    fun run() {
        fragment.apply {
            adapter.notifyItemChanged(position)
            diffUpdateRecyclerData()
        }
    }

}
