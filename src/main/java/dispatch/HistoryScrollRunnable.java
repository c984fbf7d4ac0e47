package dispatch;

import app.journey.viewmodel.JourneyDetailViewModel;

import habittracker.todolist.tickit.daily.planner.journey.ui.JourneyDetailActivity;
import habittracker.todolist.tickit.daily.planner.journey.widget.SnappingLinearLayoutManager;

import kotlin.reflect.KProperty;

/** Scrolls the journey history of a JourneyDetailActivity (owner) to the current day of its view model (argument). */
public final class HistoryScrollRunnable implements Runnable {
    public final Object owner;
    public final Object argument;

    public HistoryScrollRunnable(Object owner, Object argument) {
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void run() {
        Object self = this.owner;
        Object extra = this.argument;
        KProperty[] delegatedProperties = JourneyDetailActivity.delegatedProperties;
        // Scrolls so the current day shows with up to six earlier days before it. Index 10
        // gives position 4, and index 3 clamps to 0 instead of -3.
        JourneyDetailActivity activity = (JourneyDetailActivity) self;
        ((SnappingLinearLayoutManager) activity.historyLayoutManager.getValue())
                .scrollToPositionWithOffset(
                        activity.getBinding().historyList.root,
                        Math.max(((JourneyDetailViewModel) extra).currentDay.index - 6, 0));
        return;
    }
}
