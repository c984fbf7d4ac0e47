/*
 * Adapts one stored target to many callback interfaces. Each callback method casts the same target
 * field to the type it expects, so an instance only serves the callbacks that match the object it
 * was built with. The callbacks cover a record match check, a storage success notice, a settings
 * alert, an ad reload retry, a music list tap, statistics paging, a detail-screen menu, starting
 * two config tasks, and copying a task's outcome into a completion source.
 */
package app.crashreport;


import app.session.IapManager;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.my.target.t0_2;
import com.cytevex.widget.calendarview.CalendarView;

import habittracker.todolist.tickit.daily.planner.R;
import habittracker.todolist.tickit.daily.planner.feature.history.StatisticsActivity;
import habittracker.todolist.tickit.daily.planner.feature.me.GeneralSettingsActivity;
import habittracker.todolist.tickit.daily.planner.journey.ui.JourneyDetailActivity;
import habittracker.todolist.tickit.daily.planner.journey.widget.JourneyDetailMorePop;
import habittracker.todolist.tickit.daily.planner.music_lib.model.MusicData;
import habittracker.todolist.tickit.daily.planner.music_lib.ui.MusicSettingActivity;
import habittracker.todolist.tickit.daily.planner.widget.CommonAlertPop;
import habittracker.todolist.tickit.daily.planner.widget.bottomnav.BottomNavBar;

import java.util.List;

import habit.stats.WeekHistogramInfo;

import app.ui2.J0_2;
import app.ui2.N1_2;
import app.ui2.V1_2;

public final class CallbackDispatcher implements Continuation, CalendarView.OnWeekChangeListener, listeners.OptionListener,
        P0.m_2.a_2, Toolbar.OnMenuItemClickListener, Z0.t_2.f_2, SuccessContinuation,
        com.google.firebase.storage.t_2.a_2, com.chad.library.adapter.base.listener.OnItemClickListener,
        com.my.target.z_2.a_2, com.my.target.X.b_2, com.chad.library.adapter.base.listener.OnLoadMoreListener {

    /**
     * Every callback casts this to its own type, so a target of the wrong type fails with
     * ClassCastException only when that callback runs.
     */
    public final Object target;

    public CallbackDispatcher(Object target) {
        this.target = target;
    }

    @Override
    public int a(Object arg0) {
        Z0.o_2 apl = (Z0.o_2) arg0;
        // getClass is called only for its effect of throwing NullPointerException when arg0 is
        // null.
        apl.getClass();
        M0.o_2 stateRecord = (M0.o_2) target;
        String str = apl.b;

        // A match on either the record's own u field or the name computed by Z0.t_2.b counts. The
        // result is 1 only when one of them matches and apl.c(record, false) also holds, and 0
        // otherwise.
        boolean matches = str.equals(stateRecord.u);
        if (!matches) {
            matches = str.equals(Z0.t_2.b(stateRecord));
        }

        return (matches && apl.c(stateRecord, false)) ? 1 : 0;
    }

    @Override
    public void b() {
        ((com.my.target.c_2) target).t();
    }

    @Override
    public void b(Object arg0, Object arg1) {
        OnSuccessListener onSuccessListener = (OnSuccessListener) arg0;
        com.google.firebase.storage.q_2.a_2 listenerState = (com.google.firebase.storage.q_2.a_2) arg1;
        com.google.firebase.storage.q_2 storage = (com.google.firebase.storage.q_2) target;

        // The static call on the target runs first, so the listener is notified only after it
        // returns.
        com.google.firebase.storage.r_2.c.b(storage);

        onSuccessListener.onSuccess(listenerState);
    }

    @Override
    public void onOptionSelected() {
        kotlin.reflect.KProperty<Object>[] props = GeneralSettingsActivity.delegates;
        GeneralSettingsActivity settingsActivity = (GeneralSettingsActivity) target;
        settingsActivity.getClass();
        try {
            CommonAlertPop pop = new CommonAlertPop(settingsActivity);
            pop.firstTextRes = 2131886281;
            // The second text is one of two resource ids, chosen by login state at the moment the
            // option is tapped.
            if (IapManager.isLoggedIn()) {
                pop.secondTextRes = 2131886426;
            } else {
                pop.secondTextRes = 2131886964;
            }
            // The settings activity is passed as both arguments of the listener, with mode 0.
            pop.clickListener = new app.handler.MultiClickListener(0, settingsActivity, settingsActivity);
            // Texts are applied after both resource ids are set and before showing, so the pop
            // opens with the chosen strings.
            pop.updateTexts();
            pop.showPopupWindow();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void h(N1_2 arg0, J0_2 arg1) {
        V1_2 ad = (V1_2) arg0;
        t0_2 engine = (t0_2) target;

        // A non-null ad is handed to the engine, and no retry is scheduled in that case.
        if (ad != null) {
            engine.b(ad);
            return;
        }

        engine.getClass();
        W1.d_2.g(null, "StandardAdMasterEngine: No new ad");

        // Retry loading after the configured delay
        if (engine.h && engine.i > 0) {
            // A retry happens only when flag h is set and delay i is positive; i is taken in
            // milliseconds, as postDelayed expects.
            View banner = engine.a;
            t0_2.c_2 command = engine.d;
            // Removing the command before posting keeps at most one pending retry on the view,
            // even when several empty results arrive in a row.
            banner.removeCallbacks(command);
            banner.postDelayed(command, engine.i);
        }
    }

    @Override
    public void invoke(Object arg0) {
        M0.C_2 listener = (M0.C_2) arg0;
        T0.V_2 state = (T0.V_2) target;
        // Forwards fields e and l of the target state to the listener.
        listener.Q(state.e, state.l);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MusicSettingActivity.Companion companion;

        companion = MusicSettingActivity.Companion;
        MusicSettingActivity activity = (MusicSettingActivity) target;

        // Taps are ignored while the enable switch is off.
        if (!((SwitchCompat) activity.L().findViewById(R.id.switch_enable)).isChecked()) {
            return;
        }

        // The row position indexes the list returned by K(); a null entry at that position does
        // nothing.
        MusicData data = (MusicData) activity.K().get(position);
        if (data != null) {
            // The download starts before the availability check, so it is requested for every
            // tapped track, whether or not its file already exists.
            downloader.MusicDownloader.startDownload(activity, data.getMusic(), activity);

            String music = data.getMusic();

            // An available file is saved as the chosen track and played. Otherwise the track is
            // only recorded as downloading, and nothing plays.
            if (audio.FileChecker.isFileAvailable(activity, music)) {
                audio.MusicSettings player = audio.MusicSettings.INSTANCE;
                player.setSavedTrack(data.getMusic());

                SwitchCompat switchCompat = (SwitchCompat) activity.L().findViewById(R.id.switch_enable);
                if (!switchCompat.isChecked()) {
                    ((SwitchCompat) activity.L().findViewById(R.id.switch_enable)).setChecked(true);
                    activity.I(true);
                    player.setMusicEnabled(true);
                    activity.H(true);
                }

                activity.playMusic(data.getMusic());
            } else {
                activity.setDownloadingTrack(data.getMusic());
            }
        }
    }

    // The today screen's calendar takes no action when the week changes.
    @Override
    public void onWeekChange(List weekCalendars) {
    }

    @Override
    public void onLoadMore() {
        // Statistics screen: load the weeks before the last one shown
        StatisticsActivity statisticsActivity = (StatisticsActivity) target;
        List<WeekHistogramInfo> dataList = statisticsActivity.histogramAdapter.getData();
        // An empty list passes null as the anchor instead of a last week. Otherwise the last week
        // shown is passed, so paging continues from the end of the list.
        WeekHistogramInfo lastItem = dataList.isEmpty() ? null : dataList.get(dataList.size() - 1);
        statisticsActivity.getViewModel().loadData(statisticsActivity.statisticsId, lastItem);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        kotlin.reflect.KProperty<Object>[] journeyProps = JourneyDetailActivity.delegatedProperties;
        // Only the more action opens the popup, but every item is reported as handled by returning
        // true.
        if (menuItem.getItemId() == R.id.actionMore) {
            JourneyDetailActivity detailActivity = (JourneyDetailActivity) target;
            JourneyDetailMorePop pop = new JourneyDetailMorePop(
                    detailActivity,
                    new app.journey.viewmodel.PopupBinder(detailActivity),
                    new app.journey.viewmodel.PopupBinderSecondary(detailActivity)
            );
            // The popup takes the root layout's direction, so it lays out the same way as the
            // screen in right-to-left locales.
            int layoutDir = detailActivity.getBinding().rootLayout.getLayoutDirection();
            pop.setLayoutDirection(layoutDir);
            pop.showPopupWindow(detailActivity.getToolbar());
        }
        return true;
    }

    @Override
    public Task then(Object arg0) {
        Void voidArg = (Void) arg0;
        a7.f_2 configRepo = (a7.f_2) target;

        // Both b() tasks are started before waiting. whenAllComplete finishes once both end,
        // whether they succeed or fail, and a7.e_2 then receives the target and both tasks.
        Task<com.google.firebase.remoteconfig.internal.b_2> lazyTaskA = configRepo.c.b();
        Task<com.google.firebase.remoteconfig.internal.b_2> lazyTaskB = configRepo.d.b();

        Task whenAll = Tasks.whenAllComplete(lazyTaskA, lazyTaskB);
        a7.e_2 continuation = new a7.e_2(configRepo, lazyTaskA, lazyTaskB);

        // The continuation runs on the target's executor b, and its Task becomes the result of
        // this callback.
        return whenAll.continueWithTask(configRepo.b, continuation);
    }

    @Override
    public Object then(Task task) {
        TaskCompletionSource completionSource = (TaskCompletionSource) target;

        // Copies the finished task's outcome into the target source: its result on success,
        // otherwise its exception. A failed task with no exception leaves the source unset. The
        // returned null gives this continuation no value of its own.
        if (task.isSuccessful()) {
            Object result = task.getResult();
            completionSource.setResult(result);
        } else {
            Exception error = task.getException();
            if (error != null) {
                completionSource.setException(error);
            }
        }
        return null;
    }
}
