/*
 * Supplies a lazily computed value for JourneyDetailActivity, chosen by kind. Kind 0 reads a long
 * intent extra, and any other kind builds an empty HistoryRecyclerAdapter sized to the journey's
 * stages.
 */
package app.journey.viewmodel;

import kotlin.jvm.functions.Function0;

import app.session.IapManager;

import habittracker.todolist.tickit.daily.planner.journey.adapter.HistoryRecyclerAdapter;
import habittracker.todolist.tickit.daily.planner.journey.ui.JourneyDetailActivity;

import app.item.DayItem;
import app.levels.LevelData;

import java.util.ArrayList;

public final class HistoryAdapterProvider implements Function0<Object> {
    public final int kind;
    public final JourneyDetailActivity activity;

    public HistoryAdapterProvider(JourneyDetailActivity journeyDetailActivity, int i) {
        this.kind = i;
        this.activity = journeyDetailActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        JourneyDetailActivity journeyDetailActivity = this.activity;
        switch (i) {
            case 0:
                // The extra key comes from IapManager.decodeString. A missing extra yields 0.
                return Long.valueOf(journeyDetailActivity.getIntent().getLongExtra(IapManager.decodeString("", ""), 0L));
            default:
                // Each history column has room for the most tasks that one day of the journey has
                int maxDayCount = 0;
                // Example: stages holding 2, 5 and 3 levels give 5. A journey with no stages gives
                // 0.
                for (DayItem day : LevelData.INSTANCE.buildStages(journeyDetailActivity.getJourneyId())) {
                    maxDayCount = Math.max(maxDayCount, day.levels.size());
                }
                return new HistoryRecyclerAdapter(new ArrayList<>(), maxDayCount);
        }
    }
}
