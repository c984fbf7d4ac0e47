package habittracker.todolist.tickit.daily.planner.journey.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter

// The context of the list that an adapter fills.
val BaseQuickAdapter<*, *>.mContext: Context
    get() = context
