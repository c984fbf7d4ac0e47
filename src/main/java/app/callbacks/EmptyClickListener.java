/*
 * Click listener whose two branches both return without acting; kind selects between them, and the
 * default branch reads MainActivity's delegated properties without using them.
 */
package app.callbacks;

import android.view.View;

import habittracker.todolist.tickit.daily.planner.feature.main.MainActivity;
import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment;

/**
 * Click listener that does nothing.
 */
public final class EmptyClickListener implements View.OnClickListener {
  public final int kind;

  public EmptyClickListener(int kind) { this.kind = kind; }

  @Override
  public final void onClick(View it) {
    switch(kind) {
      case 0: {
        return;
      }
      default: {
        kotlin.reflect.KProperty<Object>[] properties = MainActivity.delegatedProperties;
        return;
      }
    }
  }
}
