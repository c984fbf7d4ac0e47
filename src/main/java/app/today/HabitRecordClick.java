/*
 * Handles a tap on a habit's record control in today's list, using day info and an item captured
 * when the listener was built. Days after the current day are ignored. A count-type goal (goalType
 * 2) that is not yet done and is within one unit of its goal gets a single increment. Otherwise a
 * collapsed row with status at least 1 asks the fragment to update the record. Any remaining case
 * either completes the habit (goalType 0) or toggles the row's expandable panel.
 */
package app.today;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import habit.stats.DayHabitInfo;

import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment;
import habittracker.todolist.tickit.daily.planner.feature.today.TodayAdapter;
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitRecord;

import net.cachapa.expandablelayout.ExpandableLayout;

import app.crashreport.DateUtils;

public final class HabitRecordClick implements View.OnClickListener {
    public final DayHabitInfo habitItem;
    public final TodayAdapter adapter;
    public final BaseViewHolder holder;
    public final HabitItem item;
    public final ExpandableLayout expandableLayout;
    public final BaseViewHolder holder2;
    public final ImageView imageView;

    public HabitRecordClick(DayHabitInfo dayHabitInfo, TodayAdapter todayAdapter, BaseViewHolder baseViewHolder, HabitItem habitItem, ExpandableLayout expandableLayout, BaseViewHolder baseViewHolder2, ImageView imageView) {
        this.habitItem = dayHabitInfo;
        this.adapter = todayAdapter;
        this.holder = baseViewHolder;
        this.item = habitItem;
        this.expandableLayout = expandableLayout;
        this.holder2 = baseViewHolder2;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View view) {
        DayHabitInfo dayHabitInfo = this.habitItem;

        // Anything later than the start of today returns at once, so future days cannot be changed
        // from here.
        if (dayHabitInfo.dayDate > DateUtils.startOfDay(System.currentTimeMillis())) {
            return;
        }

        TodayAdapter todayAdapter = this.adapter;
        RecyclerView.ViewHolder baseViewHolder = this.holder;
        int i = dayHabitInfo.goalType;
        HabitRecord habitRecord = dayHabitInfo.habitRecord;
        HabitItem item = this.item;

        // A count goal that is at most one step from completion is finished directly
        if (i == 2 && habitRecord.getStatus() < 1) {
            float progressValue = habitRecord.getProgressValue();
            // Example: goalValue 5 and progress 4.2 leave 0.8, so one increment is sent; with
            // progress 3 the gap of 2 skips this and falls through to the expansion logic.
            if (dayHabitInfo.goalValue - progressValue <= 1.0f) {
                TodayFragment todayFragment = todayAdapter.todayFragment;
                if (todayFragment != null) {
                    baseViewHolder.getLayoutPosition();
                    todayFragment.onIncrementClick(1, item);
                }
                // Returns even when the fragment is null, so a near-complete count never opens the
                // panel.
                return;
            }
        }

        ExpandableLayout expandableLayout = this.expandableLayout;
        // Only a collapsed row with a finished status takes this branch; an expanded row always
        // goes to the else branch, whatever its status.
        if (!expandableLayout.isExpanded() && habitRecord.getStatus() >= 1) {
            TodayFragment todayFragment = todayAdapter.todayFragment;
            if (todayFragment != null) {
                baseViewHolder.getLayoutPosition();
                todayFragment.updateRecord(item);
            }
        } else {
            int behaviorType = i;
            // goalType 0 completes on tap even when the panel is open; every other goal type,
            // including a count that is still far from its goal, toggles the panel.
            if (behaviorType == 0) {
                TodayFragment todayFragment = todayAdapter.todayFragment;
                if (todayFragment != null) {
                    todayFragment.onCompleteClick(baseViewHolder.getLayoutPosition(), item);
                }
            } else {
                ImageView imageView = this.imageView;
                // Fails fast with a null check before the adapter is asked to toggle.
                kotlin.jvm.internal.Intrinsics.checkNotNull(imageView);
                todayAdapter.toggleExpansion(expandableLayout, this.holder2, item, imageView);
            }
        }
    }
}
