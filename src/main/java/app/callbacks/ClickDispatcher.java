/*
 * Routes a click to one of fifteen actions chosen by an integer kind fixed at construction, and
 * casts the stored target to whatever type that kind expects. The branches cover starting habit
 * creation, ending a guide step, sending feedback, toggling a reminder, pausing or resuming a
 * timer, marking journey days done, confirming a picked time, closing dialogs and archiving a
 * habit. The listener holds no state beyond its two final fields, so the caller must pair each
 * kind with a matching target. A mismatched pair only fails when the click arrives, with a
 * ClassCastException.
 */
package app.callbacks;

import android.app.Dialog;
import android.text.Editable;
import android.view.View;

import base.BaseActivity;
import coroutines.ContextSwitcher;
import app.coroutines.DispatcherProvider;
import app.dao.EntityDao;
import databinding.TimerBinding;
import com.app.hubert.guide.core.Controller;
import app.util.AppUtils;
import app.ui.MedalDialog;
import app.habit.dialogs.OptionPickerDialog;
import app.handler.ReminderViewModel;
import app.support.StringUtils;
import app.item.DayItem;
import app.item.LevelItem;
import app.journey.db.JourneyDaoSession;
import app.levels.AppDatabaseHolder;
import app.journey.JourneyDetailDialog;
import app.journey.viewmodel.JourneyDetailViewModel;
import app.journey.viewmodel.LoadHistoryRecordsCoroutine;
import app.history.habitdetail.ArchiveHabitAction;
import app.history.habitdetail.HabitDetailViewModel;
import lifecycle.AdLoader;
import kotlin.reflect.KProperty;
import app.settings.AppSettings;
import app.timer.ui.TimerPositionViewModel;
import app.util.StringMatcher;
import app.ui.TimeValue;

import habittracker.todolist.tickit.daily.planner.feature.create.HabitEditActivity;
import habittracker.todolist.tickit.daily.planner.feature.guide.NewUserGuideActivity;
import habittracker.todolist.tickit.daily.planner.feature.history.HabitDetailActivity;
import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment;
import habittracker.todolist.tickit.daily.planner.feature.me.FeedbackActivity;
import habittracker.todolist.tickit.daily.planner.feature.me.ReminderActivity;
import habittracker.todolist.tickit.daily.planner.feature.timer.CountDownTicker;
import habittracker.todolist.tickit.daily.planner.feature.timer.CountDownView;
import habittracker.todolist.tickit.daily.planner.feature.timer.TimerActivity;
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitReminder;
import habittracker.todolist.tickit.daily.planner.journey.adapter.JourneyDetailAdapter;
import habittracker.todolist.tickit.daily.planner.journey.model.JourneyRecord;
import habittracker.todolist.tickit.daily.planner.journey.ui.JourneyDetailActivity;
import habittracker.todolist.tickit.daily.planner.music_lib.ui.MusicSettingActivity;
import habittracker.todolist.tickit.daily.planner.widget.TimePickerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Any kind not matched by a case, including negatives and values above 13, runs the default
 * branch, which expects a HabitDetailActivity.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Chooses the switch branch in onClick; it is fixed for the life of the listener.
     */
    public final int kind;
    /**
     * Cast afresh in each branch to the type that kind needs.
     */
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ((TodayFragment) target).startHabitCreateActivity();
                break;
            case 1:
                // Saves guide step 5 in the settings before the guide overlay held by the
                // Controller target is removed.
                AppSettings.INSTANCE.setGuideStep(5);
                ((Controller) target).remove();
                break;
            case 2:
                FeedbackActivity feedbackActivity = (FeedbackActivity) target;
                Editable text = feedbackActivity.getBinding().etFeedback.getText();
                // The feedback text is trimmed before it is sent, so leading and trailing
                // whitespace never reaches the email.
                AppUtils.sendFeedbackEmail(feedbackActivity, StringMatcher.trim(text).toString());
                AppUtils.enabled = true;
                feedbackActivity.finish();
                break;
            case 3:
                BaseActivity baseActivity = (ReminderActivity) target;
                HabitReminder reminder = ((ReminderViewModel) baseActivity.obtainViewModel()).reminder.getValue();
                // With no reminder the flag defaults to true, but the null check below then skips
                // every change, so nothing happens.
                boolean enable = reminder != null ? reminder.getEnable() : true;
                HabitReminder habitReminder = ((ReminderViewModel) baseActivity.obtainViewModel()).reminder.getValue();
                // The reminder is read a second time and flipped in place, so an enabled reminder
                // becomes disabled and the reverse.
                if (habitReminder != null) {
                    habitReminder.setEnable(!enable);
                    ((ReminderViewModel) baseActivity.obtainViewModel()).reminder.setValue(habitReminder);
                    ((ReminderViewModel) baseActivity.obtainViewModel()).changed = true;
                    AppSettings appSettings = AppSettings.INSTANCE;
                    appSettings.getClass();
                    // Slot 5 holds the property metadata that the delegate's setValue needs; the
                    // call stores true in the reminder-changed preference.
                    KProperty<Object> p6 = AppSettings.delegatedProperties[5];
                    Boolean b2 = Boolean.TRUE;
                    AppSettings.reminderChangedPref.setValue(appSettings, p6, b2);
                    break;
                }
                break;
            case 4:
                TimerActivity timerActivity = (TimerActivity) target;
                // A ticker owned by the activity takes priority, and each tap toggles it between
                // paused and running.
                CountDownTicker countDownTicker = TimerActivity.activeTimer;
                if (countDownTicker != null) {
                    if (countDownTicker.paused) {
                        countDownTicker.resume();
                        timerActivity.updateButtons(true);
                        break;
                    } else {
                        countDownTicker.pause();
                        timerActivity.updateButtons(false);
                        break;
                    }
                } else {
                    timerActivity.getBinding();
                    CountDownTicker countDownTicker2 = CountDownView.activeTimer;
                    // A missing view ticker counts as paused, so this tap starts or resumes the
                    // countdown.
                    if (countDownTicker2 != null ? countDownTicker2.paused : true) {
                        Integer num = ((TimerPositionViewModel) timerActivity.getViewModel()).timerState.getValue();
                        // A state of 0 means no countdown has begun, so one starts from the
                        // activity's progress; null or any other state resumes the existing
                        // ticker.
                        if (num == null || num.intValue() != 0) {
                            timerActivity.getBinding();
                            CountDownTicker countDownTicker3 = CountDownView.activeTimer;
                            if (countDownTicker3 != null) {
                                countDownTicker3.resume();
                            }
                        } else {
                            timerActivity.getBinding().countDownView.startCountdown(timerActivity.progress);
                        }
                        // After a start or resume the status line shows the formatted speed, and
                        // state 1 records that the timer is running.
                        timerActivity.updateButtons(true);
                        timerActivity.getBinding().tvStatus.setVisibility(View.VISIBLE);
                        TimerBinding binding = timerActivity.getBinding();
                        binding.tvStatus.setText(StringUtils.format(timerActivity, "", timerActivity.getSpeed()));
                        ((TimerPositionViewModel) timerActivity.getViewModel()).timerState.setValue(1);
                        break;
                    } else {
                        timerActivity.getBinding();
                        CountDownTicker countDownTicker4 = CountDownView.activeTimer;
                        if (countDownTicker4 != null) {
                            // Pausing also resets the timer mode to 0, both in the static field
                            // and in the saved preference.
                            countDownTicker4.pause();
                        }
                        timerActivity.updateButtons(false);
                        TimerActivity.Companion.getClass();
                        TimerActivity.timerMode = 0;
                        AppSettings.timerModePref.setValue(AppSettings.INSTANCE, AppSettings.delegatedProperties[11], 0);
                        break;
                    }
                }
            case 5:
                JourneyDetailDialog journeyDetailDialog = (JourneyDetailDialog) target;
                // The dialog is dismissed first, and the work below runs only when a listener was
                // set.
                journeyDetailDialog.dismiss();
                JourneyDetailDialog.OnChooseResultClick onChooseResultClick = journeyDetailDialog.listener;
                if (onChooseResultClick != null) {
                    JourneyDetailActivity journeyActivity = onChooseResultClick.activity;
                    JourneyDetailViewModel journeyViewModel = journeyActivity.getViewModel();
                    long journeyId = journeyActivity.getJourneyId();
                    DayItem lastDay = onChooseResultClick.lastDay;
                    List<DayItem> days = journeyViewModel.getDayItems();
                    // Every day up to the chosen one is stored as a record with all its tasks finished
                    ArrayList<JourneyRecord> records = new ArrayList<>();
                    for (DayItem day : days) {
                        // Only days whose number is at or below the chosen day get records;
                        // choosing day 3 covers days 1, 2 and 3.
                        if (day.day <= lastDay.day) {
                            JourneyRecord record = new JourneyRecord();
                            record.setDay(day.day);
                            record.setJourneyId(journeyId);
                            StringBuffer buffer = new StringBuffer();
                            for (LevelItem task : day.levels) {
                                // The task keys are joined with no separator, then trimmed, to
                                // form the finished-tasks string.
                                buffer.append(task.key);
                            }
                            String finishedTasks = buffer.toString();
                            record.setFinishedTasks(StringMatcher.trim(finishedTasks).toString());
                            record.setDayTaskCount(day.levels.size());
                            for (LevelItem task : day.levels) {
                                // Marks the in-memory tasks done so the list shows them as
                                // finished without waiting for a reload.
                                task.isDone = true;
                            }
                            records.add(record);
                        }
                    }
                    JourneyDaoSession session = AppDatabaseHolder.session;
                    // Records are written only when both the database session and its record DAO
                    // exist; otherwise nothing is stored.
                    if (session != null) {
                        EntityDao recordDao = session.recordDao;
                        if (recordDao != null) {
                            recordDao.insertOrReplaceAll(records, true);
                        }
                    }
                    // Reaching the last day ends the journey; with 30 days, choosing day 30 gives
                    // 30 >= 30 and calls onJourneyFinished instead of reloading.
                    if (lastDay.day >= days.size()) {
                        journeyActivity.onJourneyFinished();
                        break;
                    }
                    JourneyDetailViewModel journeyViewModel2 = journeyActivity.getViewModel();
                    long journeyId2 = journeyActivity.getJourneyId();
                    // Reloads history records on the IO dispatcher within the view model's scope,
                    // so the screen picks up the rows just written.
                    ContextSwitcher.launch(AdLoader.scopeOf(journeyViewModel2), DispatcherProvider.io, new LoadHistoryRecordsCoroutine(journeyId2, journeyViewModel2, null), 2);
                    journeyActivity.getViewModel().hasChanges = true;
                    JourneyDetailAdapter journeyAdapter = journeyActivity.adapter;
                    if (journeyAdapter != null) {
                        // The adapter is flagged and redrawn, and the mark-done button is hidden
                        // so the same days cannot be marked twice.
                        journeyAdapter.markedDone = true;
                    }
                    if (journeyAdapter != null) {
                        journeyAdapter.notifyDataSetChanged();
                    }
                    journeyActivity.getBinding().btnMarkDone.setVisibility(View.GONE);
                    break;
                }
                break;
            case 6:
                ((MusicSettingActivity) target).onBackPressed();
                break;
            case 7:
                TimePickerDialog timePickerDialog = (TimePickerDialog) target;
                // The dialog closes before the picked hour and minute go to the listener, if one
                // is set.
                timePickerDialog.dismiss();
                TimeValue time = timePickerDialog.timePicker.getTime();
                TimePickerDialog.OnTimeSetListener onTimeSetListener = timePickerDialog.onTimeSetListener;
                if (onTimeSetListener != null) {
                    onTimeSetListener.onTimeSet(time.hour, time.minute);
                }
                break;
            case 8:
                ((Dialog) target).cancel();
                break;
            case 9:
                ((MedalDialog) target).cancel();
                break;
            case 10:
                com.my.target.T_2.a_2 clickArea = ((com.my.target.n_2) target).y;
                // Acts only when the target's y field is set, calling a(2) on it.
                if (clickArea != null) {
                    ((com.my.target.A_2.b_2) clickArea).a(2);
                    break;
                }
                break;
            case 11:
                ((HabitEditActivity) target).setReminderType(1);
                break;
            case 12:
                ((OptionPickerDialog) target).dismiss();
                break;
            case 13:
                ((NewUserGuideActivity) target).onBackPressed();
                break;
            default:
                HabitDetailActivity habitDetailActivity = (HabitDetailActivity) target;
                HabitDetailViewModel habitDetailViewModel = habitDetailActivity.obtainViewModel();
                // Archives the habit on the IO dispatcher, with ArchiveFinishAction passed as the
                // step that follows the archive.
                ContextSwitcher.launch(AdLoader.scopeOf(habitDetailViewModel), DispatcherProvider.io, new ArchiveHabitAction(habitDetailActivity.habitId, new HabitDetailActivity.ArchiveFinishAction(habitDetailActivity, null), null), 2);
                break;
        }
    }
}
