package habittracker.todolist.tickit.daily.planner.feature.me

import com.chad.library.adapter.base.BaseQuickAdapter

/** Replaces the adapter's rows with a copy of a read-only [list]. */
fun <T> BaseQuickAdapter<T, *>.setNewData(list: List<T>?) = setNewInstance(list?.toMutableList())
