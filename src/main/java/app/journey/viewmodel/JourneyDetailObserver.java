/*
 * Reacts to each new list of journey detail items for JourneyDetailActivity. If the activity
 * already has a detail adapter and the recycler view is not showing the unjoined adapter, the list
 * is pushed into that adapter and the view scrolls to the top. Otherwise a new adapter is built,
 * given a footer while the journey is unfinished, wired to the activity as its listener, and
 * attached. Either way, a delayed dispatch runnable is posted and history records are reloaded on
 * the IO dispatcher, so every emission also refreshes the history section.
 */
package app.journey.viewmodel;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.view.LayoutInflater;

import app.session.IapManager;

import dispatch.DelayedDispatchRunnable;

import habittracker.todolist.tickit.daily.planner.R;
import habittracker.todolist.tickit.daily.planner.journey.adapter.JourneyDetailAdapter;
import habittracker.todolist.tickit.daily.planner.journey.adapter.JourneyDetailUnJoinAdapter;
import habittracker.todolist.tickit.daily.planner.journey.model.JourneyData;
import habittracker.todolist.tickit.daily.planner.journey.ui.JourneyDetailActivity;

import java.util.List;

import app.journey.databinding.JourneyDetailBinding;

public final class JourneyDetailObserver implements Observer<Object> {
    public final JourneyDetailActivity activity;
    public final JourneyDetailViewModel viewModel;

    public JourneyDetailObserver(JourneyDetailActivity journeyDetailActivity, JourneyDetailViewModel journeyDetailViewModel) {
        this.activity = journeyDetailActivity;
        this.viewModel = journeyDetailViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        JourneyDetailActivity journeyDetailActivity = this.activity;
        JourneyDetailAdapter journeyDetailAdapter = journeyDetailActivity.adapter;
        boolean z = true;
        // The existing adapter is reused only when the recycler view is not showing the unjoined
        // adapter; otherwise a new detail adapter replaces it.
        if (journeyDetailAdapter != null && !(journeyDetailActivity.getBinding().recyclerView.getAdapter() instanceof JourneyDetailUnJoinAdapter)) {
            JourneyDetailAdapter journeyDetailAdapter2 = journeyDetailActivity.adapter;
            if (journeyDetailAdapter2 != null) {
                // 8 is View.GONE, so bottomHidden is true only when the bottom layout is gone, not
                // when it is merely invisible.
                journeyDetailAdapter2.bottomHidden = journeyDetailActivity.getBinding().bottomLayout.getVisibility() != 8 ? false : z;
            }
            JourneyDetailAdapter journeyDetailAdapter3 = journeyDetailActivity.adapter;
            if (journeyDetailAdapter3 != null) {
                journeyDetailAdapter3.setNewData(list);
            }
            // Jumps back to the first item so the new data is seen from the start.
            journeyDetailActivity.getBinding().recyclerView.scrollToPosition(0);
        } else {
            // On this path a null list throws NullPointerException. The reuse path passes the list
            // to setNewData without this check.
            Intrinsics.checkNotNull(list);
            long journeyId = journeyDetailActivity.getJourneyId();
            journeyDetailActivity.adapter = new JourneyDetailAdapter(list, journeyId);
            JourneyDetailViewModel viewModel = journeyDetailActivity.getViewModel();
            JourneyData journeyData = viewModel.getJourneyLiveData().getValue();
            // A footer is added only when journey data is loaded and the journey is not finished.
            // Null journey data means no footer.
            if (journeyData != null && !journeyData.getFinished()) {
                JourneyDetailAdapter journeyDetailAdapter4 = journeyDetailActivity.adapter;
                if (journeyDetailAdapter4 != null) {
                    LayoutInflater from = LayoutInflater.from(journeyDetailActivity);
                    JourneyDetailBinding binding = journeyDetailActivity.getBinding();
                    IapManager.decodeString("", "");
                    journeyDetailAdapter4.setFooterView(from.inflate(R.layout.item_jurney_detail_footer, binding.recyclerView, false));
                }
            }
            JourneyDetailAdapter journeyDetailAdapter5 = journeyDetailActivity.adapter;
            if (journeyDetailAdapter5 != null) {
                // The activity receives the adapter's item events.
                journeyDetailAdapter5.listener = journeyDetailActivity;
            }
            if (journeyDetailAdapter5 != null) {
                journeyDetailAdapter5.bottomHidden = journeyDetailActivity.getBinding().bottomLayout.getVisibility() != 8 ? false : z;
            }
            journeyDetailActivity.getBinding().recyclerView.setAdapter(journeyDetailActivity.adapter);
        }
        // The runnable is posted on the recycler view, so it runs on the main thread about 200 ms
        // after this emission.
        journeyDetailActivity.getBinding().recyclerView.postDelayed(new DelayedDispatchRunnable(3, journeyDetailActivity, this.viewModel), 200);
        JourneyDetailViewModel viewModel2 = journeyDetailActivity.getViewModel();
        long journeyId2 = journeyDetailActivity.getJourneyId();
        // The reload runs on IO inside viewModelScope, so it is cancelled together with the view
        // model.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadHistoryRecordsCoroutine(journeyId2, viewModel2));
    }
}
