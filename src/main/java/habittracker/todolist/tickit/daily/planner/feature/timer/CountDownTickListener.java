package habittracker.todolist.tickit.daily.planner.feature.timer;

import Ta.U_2;
import Ta.h0_2;

import callbacks.CountDownEndCallback;
import format.TimeFormatter;
import app.handler.CallbackHandler;
import logging.Logger;
import reminder.ReminderScheduler;
import settings.AppSettings;
import app.support.StringUtils;
import app.timer.ui.IncrementProgressCoroutine;
import app.timer.ui.SaveTimerRecordCoroutine;
import app.timer.ui.TimerPositionViewModel;

import habittracker.todolist.tickit.daily.planner.reminder.ReminderInfo;

public final class CountDownTickListener implements CountDownTicker.TickListener {
    public final CountDownView view;

    public CountDownTickListener(CountDownView view) {
        this.view = view;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        int lastSec = (int) (view.elapsedMillis / 1000);
        view.elapsedMillis = view.durationSeconds * 1000 - millisUntilFinished;
        int currentSec = (int) (view.elapsedMillis / 1000);
        // report progress only once per newly elapsed second
        if (currentSec > lastSec) {
            CallbackHandler progressHandler = (CallbackHandler) view.progressListener;
            TimerActivity.Companion companion = TimerActivity.Companion;
            Logger.log(StringUtils.concat(currentSec, "progress is "));
            Ta.g_2.c(h0_2.a, U_2.b, new IncrementProgressCoroutine((TimerActivity) progressHandler.owner, null), 2);
        }

        view.text = TimeFormatter.formatTime(0, (int) (millisUntilFinished / 1000) + 1);
        view.invalidate();
    }

    @Override
    public final void onFinish() {
        view.text = TimeFormatter.formatTime(0, 0);
        view.updateAngle();
        view.invalidate();

        if (view.countdownEndListener != null) {
            CountDownEndCallback callback = (CountDownEndCallback) view.countdownEndListener;
            TimerActivity.Companion companion = TimerActivity.Companion;
            TimerActivity activity = (TimerActivity) callback.owner;
            ((TimerPositionViewModel) activity.getViewModel()).timerState.setValue(2);
            activity.timerRecord = activity.createTimerRecord();
            Ta.g_2.c(h0_2.a, U_2.b, new SaveTimerRecordCoroutine(activity, null), 2);
            AppSettings settings = AppSettings.INSTANCE;
            Pa.g_2<Object>[] properties = AppSettings.$$delegatedProperties;
            if ((Boolean) AppSettings.timerEndReminderPref.c(settings, properties[17])) {
                int sound;
                if ((Boolean) AppSettings.timerEndSoundEnabledPref.c(settings, properties[18])) {
                    sound = ((Number) AppSettings.timerEndSoundPref.c(settings, properties[19])).intValue();
                } else {
                    sound = -1;
                }
                ReminderScheduler.schedule(activity, new ReminderInfo(8L, System.currentTimeMillis(), sound, activity.getString(2131886367)));
            }
        }
    }
}
