package habittracker.todolist.tickit.daily.planner.feature.main

import app.today.HabitListEntry

/**
 * Receives the habits grouped by category and shows the selected group in the list.
 */
class DiffUpdateTask(private val fragment: TodayFragment) : suspend (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(result: Any?) {
        val map = result as HashMap<*, *>
        var list = map[fragment.viewModel.selectedCategory.value] as MutableList<HabitListEntry>?
        if (list == null) {
            list = ArrayList()
        }
        fragment.addEmptyPlaceholder(list)
        fragment.todayAdapter.setDiffNewData(list)
    }
}
