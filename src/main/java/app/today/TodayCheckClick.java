/*
 * On click, passes the habit item captured at bind time to the adapter fragment's completeHabit,
 * and does nothing when no fragment is attached.
 */
package app.today;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment;
import habittracker.todolist.tickit.daily.planner.feature.today.TodayAdapter;

public final class TodayCheckClick implements View.OnClickListener {
    public final TodayAdapter adapter;
    public final BaseViewHolder holder;
    public final HabitItem item;

    public TodayCheckClick(TodayAdapter todayAdapter, BaseViewHolder baseViewHolder, HabitItem habitItem) {
        this.adapter = todayAdapter;
        this.holder = baseViewHolder;
        this.item = habitItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TodayFragment todayFragment = this.adapter.todayFragment;
        if (todayFragment != null) {
            // The item is not looked up again by position, so the one bound when the listener was
            // built is the one completed.
            this.holder.getLayoutPosition();
            todayFragment.completeHabit(this.item);
        }
    }
}
