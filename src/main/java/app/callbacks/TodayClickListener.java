/*
 * Handles two kinds of click on the Today screen: kind 0 returns the calendar to the current date,
 * and any other kind advances the new-user guide. The guide uses the fragment's selected-tab value
 * as its page counter and compares it with the fragment's guide step count. When the pages run
 * out, it simulates a tap on the first habit card it finds.
 */
package app.callbacks;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.app.hubert.guide.core.Controller;

import habittracker.todolist.tickit.daily.planner.R;
import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment;


/**
 * Any kind other than 0 runs the guide branch.
 */
public final class TodayClickListener implements View.OnClickListener {

    public final int kind;
    public final TodayFragment fragment;

    public TodayClickListener(TodayFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0 -> {
                // Jumps back to today and hides the bar that offers it
                TodayFragment todayFragment = fragment;
                todayFragment.calendarView.scrollToCurrent();
                todayFragment.vFooterDate.setVisibility(View.GONE);
            }
            default -> {
                // A tap on the highlight moves the tutorial on, after its last page it checks the habit
                TodayFragment todayFragment2 = fragment;
                // The selected tab serves as the page counter; with a guide step count of 3, taps
                // show pages 1 and 2, and the third tap reaches the card click.
                int i = todayFragment2.getSelectedTab() + 1;
                todayFragment2.setSelectedTab(i);
                if (i < todayFragment2.getGuideStep()) {
                    Controller guideManager = todayFragment2.getHabitGuide();
                    if (guideManager != null) {
                        guideManager.showPage(i);
                    }
                    return;
                }
                BaseQuickAdapter habitAdapter = todayFragment2.adapter;
                // If position 0 has no card view, position 1 is tried instead; when neither has
                // one, the tap does nothing.
                View viewByPosition = habitAdapter.getViewByPosition(0, R.id.card_view);
                if (viewByPosition == null && (viewByPosition = habitAdapter.getViewByPosition(1, R.id.card_view)) == null) {
                    return;
                }
                if (viewByPosition instanceof CardView) {
                    // Clicking the container inside the card runs the same handler a real tap on
                    // that habit would.
                    viewByPosition.findViewById(R.id.container_layout).performClick();
                }
            }
        }
    }
}
