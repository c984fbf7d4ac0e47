/*
 * Groups a today fragment, a habit item and a shared Kotlin ObjectRef. Any holder of that ref can
 * change its element, so the callback read later may differ from the one present at construction.
 */
package app.callbacks;

import app.today.HabitItem;
import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment;

/**
 * Holds a today fragment, a callback and a habit item together.
 */
public final class TodayRowHolder {
  public final TodayFragment fragment;
  public final kotlin.jvm.internal.Ref.ObjectRef callback;
  public final HabitItem item;

  public TodayRowHolder(TodayFragment fragment, kotlin.jvm.internal.Ref.ObjectRef callback, kotlin.jvm.internal.Ref.IntRef onLongClickListener, HabitItem item) {
    this.fragment = fragment;
    this.callback = callback;
    this.item = item;
  }

}
