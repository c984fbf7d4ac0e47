/*
 * Runnable holding a kind number, a JourneyDetailActivity as target and its JourneyDetailViewModel
 * as extra; run finds the view model's current day among its day items and smooth-scrolls the
 * activity's recycler view to that position.
 */
package dispatch;

import app.journey.viewmodel.JourneyDetailViewModel;

import habittracker.todolist.tickit.daily.planner.journey.ui.JourneyDetailActivity;

/** Posted after the journey days are shown: scrolls the day list to the current day (kind 3). */
public final class DelayedDispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object extra;

    public DelayedDispatchRunnable(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run() {
        // Both casts throw ClassCastException if target or extra has another type.
        JourneyDetailActivity activity = (JourneyDetailActivity) this.target;
        JourneyDetailViewModel viewModel = (JourneyDetailViewModel) this.extra;
        int position = viewModel.getDayItems().indexOf(viewModel.currentDay);
        // indexOf gives -1 when the current day is not among the day items, and then nothing
        // scrolls.
        if (position >= 0) {
            activity.getBinding().recyclerView.smoothScrollToPosition(position);
        }
    }
}
