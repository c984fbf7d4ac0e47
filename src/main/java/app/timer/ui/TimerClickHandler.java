/*
 * Handles the timer screen's buttons: type 0 stops or resets the count-down and saves the habit
 * record, and every other type goes back. The stop path checks two static tickers.
 * TimerActivity.activeTimer is cancelled and cleared, while CountDownView.activeTimer is only
 * paused as the view is rewound. Either way, the habit record is rewritten with the activity's
 * initialProgress and speed, saved through the repository's DAO when one exists, and a Pudding
 * notice is shown.
 */
package app.timer.ui;

import android.view.View;

import app.callbacks.DialogSetup;
import habittracker.todolist.tickit.daily.planner.habitdata.db.HabitRecordDao;
import app.rensazo.HabitDaoSession;
import repository.HabitRepository;

import com.zcy.pudding.Pudding;

import habittracker.todolist.tickit.daily.planner.feature.timer.CountDownTicker;
import habittracker.todolist.tickit.daily.planner.feature.timer.CountDownView;
import habittracker.todolist.tickit.daily.planner.feature.timer.TimerActivity;
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitRecord;


public final class TimerClickHandler implements View.OnClickListener {
    public final int type;
    public final TimerActivity activity;

    public TimerClickHandler(TimerActivity timerActivity, int i) {
        this.type = i;
        this.activity = timerActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                TimerActivity timerActivity = this.activity;
                CountDownTicker countDownTicker = TimerActivity.activeTimer;
                // When the activity-level ticker exists, it is cancelled and cleared and the view
                // model position becomes 3. Otherwise, the view-level ticker is paused, the dial
                // rewinds to initialProgress, and the position becomes 0.
                if (countDownTicker != null) {
                    countDownTicker.cancel();
                    TimerActivity.activeTimer = null;
                    timerActivity.updateButtons(false);
                    timerActivity.getViewModel().positionLiveData.setValue(3);
                } else {
                    timerActivity.getBinding();
                    CountDownTicker countDownTicker2 = CountDownView.activeTimer;
                    if (countDownTicker2 != null) {
                        countDownTicker2.pause();
                    }
                    timerActivity.getBinding().countDownView.setElapsedSeconds(timerActivity.initialProgress);
                    // postInvalidate requests a redraw and can be called from any thread, so the
                    // rewound progress appears on screen.
                    timerActivity.getBinding().countDownView.postInvalidate();
                    timerActivity.updateButtons(false);
                    timerActivity.getViewModel().positionLiveData.setValue(0);
                }
                // Both branches write initialProgress as the progress value and speed as the
                // target value.
                HabitRecord habitRecord = timerActivity.habitRecord;
                if (habitRecord != null) {
                    habitRecord.setProgressValue(timerActivity.initialProgress);
                }
                HabitRecord habitRecord2 = timerActivity.habitRecord;
                if (habitRecord2 != null) {
                    habitRecord2.setTargetValue(timerActivity.getSpeed());
                }
                HabitRecord habitRecord3 = timerActivity.habitRecord;
                if (habitRecord3 != null) {
                    // Saving needs both the static DAO session and its record DAO. If either is
                    // null, the in-memory record changes but nothing is stored.
                    HabitDaoSession habitDaoSession = HabitRepository.daoSession;
                    if (habitDaoSession != null) {
                        HabitRecordDao it = habitDaoSession.habitRecordDao;
                        if (it != null) {
                            it.update(habitRecord3);
                        }
                    }
                }
                // The notice is built with DialogSetup(2) and appears after the save attempt,
                // whether or not anything was stored.
                Pudding.create(timerActivity, new DialogSetup(2)).show(2000L);
                return;
            default:
                // Any type other than 0 acts as a back press.
                this.activity.onBackPressed();
                return;
        }
    }
}
