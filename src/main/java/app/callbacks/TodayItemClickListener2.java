/*
 * Click listener that selects one fixed indicator position on the today screen; the position is
 * captured when the listener is created.
 */
package app.callbacks;

import android.view.View;

import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment;

public final class TodayItemClickListener2 implements View.OnClickListener {
    public final TodayFragment fragment;
    public final int position;

    public TodayItemClickListener2(TodayFragment todayFragment, int position) {
        this.fragment = todayFragment;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Selects the stored position regardless of which view was clicked.
        this.fragment.getIndicatorHelper().select(this.position);
    }
}
