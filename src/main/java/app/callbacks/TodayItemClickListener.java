/*
 * On click, hands the stored habit item to the today view model's updateItem with code 2, together
 * with an OnTakeOffCoroutine built from the fragment and this row's position.
 */
package app.callbacks;

import android.view.View;

import app.today.HabitItem;
import app.today.TodayViewModel;
import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment;

/**
 * Click listener that passes a habit item of the today list to the view model.
 */
public final class TodayItemClickListener implements View.OnClickListener {
  public final TodayFragment fragment;
  public final HabitItem item;
  public final int position;

  public TodayItemClickListener(TodayFragment fragment, HabitItem item, int position) {
    this.fragment = fragment;
    this.item = item;
    this.position = position;
  }

  @Override
  public final void onClick(View it) {
    TodayFragment todayFragment = this.fragment;
    TodayViewModel viewModel = todayFragment.getViewModel();
    OnTakeOffCoroutine action = new OnTakeOffCoroutine(todayFragment, this.position, null);
    HabitItem habitItem = this.item;
    // A null item throws a NullPointerException here, before the view model is reached.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(habitItem, "item");
    viewModel.updateItem(habitItem, 2, action);
  }
}
