/*
 * Handles clicks for three screens, chosen by kind. The target is cast to the activity or view,
 * and the payload to the matching object. Kind 0 restarts the journey shown in
 * JourneyDetailActivity, and kind 1 switches MainActivity to the journeys tab and then clicks the
 * medal dialog's action button. Any other kind toggles a guide target view's selection and keeps
 * GuideSelectDaysFragment's selectedIds in step with it.
 */
package app.journey.viewmodel;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import app.levels.AppDatabaseHolder;
import app.guide.GuideSelectDaysFragment;
import app.session.IapManager;

import com.google.android.material.button.MaterialButton;

import habittracker.todolist.tickit.daily.planner.R;
import habittracker.todolist.tickit.daily.planner.feature.main.MainActivity;
import habittracker.todolist.tickit.daily.planner.journey.model.JourneyData;
import habittracker.todolist.tickit.daily.planner.journey.ui.JourneyDetailActivity;
import habittracker.todolist.tickit.daily.planner.journey.ui.JourneyDetailActivity.IntroduceLauncher;
import habittracker.todolist.tickit.daily.planner.widget.GuideTargetView;

import app.ui.MedalDialog;

public final class ViewClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object payload;
    public final KeyEvent.Callback target;

    public ViewClickHandler(KeyEvent.Callback callback, Object obj, int i) {
        this.kind = i;
        this.target = callback;
        this.payload = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.payload;
        KeyEvent.Callback callback = this.target;
        switch (i) {
            case 0:
                JourneyDetailActivity journeyDetailActivity = (JourneyDetailActivity) callback;
                JourneyDetailViewModel viewModel = journeyDetailActivity.getViewModel();
                journeyDetailActivity.getJourneyId();
                JourneyData journeyData = (JourneyData) obj;
                // The launcher gets the payload journey and is handed to the coroutine below.
                IntroduceLauncher introduceLauncher = new IntroduceLauncher(journeyDetailActivity, journeyData, null);
                MutableLiveData<JourneyData> mutableLiveData = viewModel.getJourneyLiveData();
                JourneyData journeyData2 = mutableLiveData.getValue();
                // Nothing happens when no journey is loaded.
                if (journeyData2 != null) {
                    // The journey is reset in order: start time cleared, update time set to now,
                    // database record reset, then setValue notifies observers before the IO
                    // coroutine runs with the same object.
                    journeyData2.setStartTime(0L);
                    journeyData2.setUpdateTime(System.currentTimeMillis());
                    AppDatabaseHolder.resetJourney(journeyData2.getJourneyId());
                    mutableLiveData.setValue(journeyData2);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ChallengeAgainJourneySuspend(journeyData2, introduceLauncher));
                    return;
                }
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) callback;
                try {
                    Bundle bundle = new Bundle();
                    // The tab key is placed in the arguments of the fragment at index 2, and then
                    // the journeys navigation item is clicked.
                    bundle.putInt(MainActivity.tabExtraKey, 222);
                    androidx.fragment.app.Fragment fragment = mainActivity.getFragments()[2];
                    Intrinsics.checkNotNull(fragment);
                    fragment.setArguments(bundle);
                    mainActivity.getBottomNavBar().findViewById(R.id.bottom_nav_journeys).performClick();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MaterialButton materialButton = ((MedalDialog) obj).actionButton;
                // A null actionButton throws Kotlin's uninitialized-property exception instead of
                // clicking.
                if (materialButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(IapManager.decodeString("", ""));
                    throw null;
                }
                materialButton.performClick();
                return;
            default:
                GuideTargetView guideTargetView = (GuideTargetView) callback;
                // When the view is selected and it is the last selected id, the click is ignored.
                if (guideTargetView.getSelect()) {
                    // keep at least one target selected
                    if (((GuideSelectDaysFragment) obj).selectedIds.size() > 1) {
                        guideTargetView.setSelect(false);
                        ((GuideSelectDaysFragment) obj).selectedIds.remove(Integer.valueOf(guideTargetView.getId()));
                        return;
                    }
                    return;
                }
                guideTargetView.setSelect(true);
                // Removing any existing entry before adding means the id is never added twice.
                if (((GuideSelectDaysFragment) obj).selectedIds.contains(guideTargetView.getId())) {
                    ((GuideSelectDaysFragment) obj).selectedIds.remove(Integer.valueOf(guideTargetView.getId()));
                }
                ((GuideSelectDaysFragment) obj).selectedIds.add(Integer.valueOf(guideTargetView.getId()));
                return;
        }
    }
}
