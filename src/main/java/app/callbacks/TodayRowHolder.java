package app.callbacks;

import app.today.HabitItem;
import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment;

/**
 * Holds a today fragment, a callback and a habit item together.
 */
public final class TodayRowHolder {
  public final TodayFragment fragment;
  public final Ja.u_2 callback;
  public final HabitItem item;

  public TodayRowHolder(TodayFragment fragment, Ja.u_2 callback, Ja.t_2 onLongClickListener, HabitItem item) {
    this.fragment = fragment;
    this.callback = callback;
    this.item = item;
  }

}
