/*
 * Connects a CountDownTicker to a CountDownView by turning remaining time into elapsed time,
 * redrawn text and once-per-second progress work. On finish it shows zero, and if an end listener
 * is set, it moves the activity's timer state to 2, saves a record on the IO dispatcher and, when
 * enabled in settings, schedules a reminder. Both view listeners are cast to fixed handler types
 * whose target must be a TimerActivity.
 */
package habittracker.todolist.tickit.daily.planner.feature.timer;

import app.crashreport.ExitDialogCallback;
import app.handler.CallbackHandler;
import coroutines.ContextSwitcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import logging.Logger;
import reminder.ReminderScheduler;
import app.settings.AppSettings;
import app.support.StringUtils;
import app.timer.ui.IncrementProgressCoroutine;
import app.timer.ui.SaveTimerRecordCoroutine;

import habittracker.todolist.tickit.daily.planner.reminder.ReminderInfo;

public final class CountDownTickListener implements CountDownTicker.TickListener {
    public final CountDownView view;

    public CountDownTickListener(CountDownView view) {
        this.view = view;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Whole seconds already reported before this tick; integer division truncates, so 1,999 ms
        // counts as second 1.
        int lastSec = (int) (view.elapsedMillis / 1000);
        // Elapsed time is derived from the duration instead of being accumulated, so late ticks
        // cause no drift: a 60 s duration with 58,400 ms left gives 1,600 ms elapsed.
        view.elapsedMillis = view.durationSeconds * 1000 - millisUntilFinished;
        // If the previous tick left 980 ms elapsed (second 0) and this one 1,600 ms (second 1),
        // progress fires once, though about fifty 20 ms ticks fall in each second.
        int currentSec = (int) (view.elapsedMillis / 1000);
        // report progress only once per newly elapsed second
        if (currentSec > lastSec) {
            // The cast requires a CallbackHandler whose target is a TimerActivity; anything else
            // throws ClassCastException.
            CallbackHandler progressHandler = (CallbackHandler) view.progressListener;
            Logger.log(StringUtils.concat(currentSec, "progress is "));
            ContextSwitcher.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), new IncrementProgressCoroutine((TimerActivity) progressHandler.target)::run);
        }

        // Adding one rounds the shown seconds up: 58,400 ms shows 59 and 400 ms shows 1, so zero
        // is shown only by onFinish.
        view.text = StringUtils.formatDuration(0, (int) (millisUntilFinished / 1000) + 1);
        view.invalidate();
    }

    @Override
    public final void onFinish() {
        view.text = StringUtils.formatDuration(0, 0);
        view.updateAngle();
        view.invalidate();

        // Without an end listener the view only shows zero; no state change, saved record or
        // reminder follows.
        if (view.countdownEndListener != null) {
            ExitDialogCallback callback = (ExitDialogCallback) view.countdownEndListener;
            TimerActivity activity = (TimerActivity) callback.target;
            // The state is set before the record-saving coroutine is launched.
            activity.getViewModel().timerState.setValue(2);
            ContextSwitcher.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), new SaveTimerRecordCoroutine(activity)::run);
            AppSettings settings = AppSettings.INSTANCE;
            if (settings.getTimerEndReminder()) {
                int sound;
                if (settings.getTimerEndSoundEnabled()) {
                    sound = settings.getTimerEndSound();
                } else {
                    // -1 is passed as the sound when end sounds are turned off.
                    sound = -1;
                }
                ReminderScheduler.schedule(activity, new ReminderInfo(8L, System.currentTimeMillis(), sound, activity.getString(2131886367)));
            }
        }
    }
}
