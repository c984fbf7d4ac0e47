package app.journey.viewmodel;

import app.session.IapManager;

import habittracker.todolist.tickit.daily.planner.journey.adapter.HistoryRecyclerAdapter;
import habittracker.todolist.tickit.daily.planner.journey.ui.JourneyDetailActivity;

import journey.history.HistoryDataHolder;

public final class HistoryAdapterProvider implements Ia.a_2 {
    public final int kind;
    public final JourneyDetailActivity activity;

    public HistoryAdapterProvider(JourneyDetailActivity journeyDetailActivity, int i) {
        this.kind = i;
        this.activity = journeyDetailActivity;
    }

    @Override
    public final Object c() {
        int i = this.kind;
        JourneyDetailActivity journeyDetailActivity = this.activity;
        switch (i) {
            case 0:
                Pa.g_2<Object>[] kPropertyArr = JourneyDetailActivity.delegatedProperties;
                return Long.valueOf(journeyDetailActivity.getIntent().getLongExtra(IapManager.decodeString("", ""), 0L));
            default:
                Pa.g_2<Object>[] kPropertyArr2 = JourneyDetailActivity.delegatedProperties;
                return new HistoryRecyclerAdapter(((HistoryDataHolder) journeyDetailActivity.historyHolder.getValue()).items);
        }
    }
}
