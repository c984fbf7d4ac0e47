package app.timer.ui;

import android.view.View;

import app.callbacks.DialogSetup;
import app.dao.HabitDao2;
import app.rensazo.HabitDaoSession;
import repository.HabitRepository;

import com.zcy.pudding.Pudding;

import habittracker.todolist.tickit.daily.planner.feature.timer.CountDownTicker;
import habittracker.todolist.tickit.daily.planner.feature.timer.CountDownView;
import habittracker.todolist.tickit.daily.planner.feature.timer.TimerActivity;
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitRecord;

import java.util.LinkedHashMap;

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
                if (countDownTicker != null) {
                    countDownTicker.cancel();
                    TimerActivity.activeTimer = null;
                    timerActivity.updateButtons(false);
                    ((TimerViewModel) timerActivity.getViewModel()).positionLiveData.setValue(3);
                } else {
                    timerActivity.getBinding();
                    CountDownTicker countDownTicker2 = CountDownView.activeTimer;
                    if (countDownTicker2 != null) {
                        countDownTicker2.pause();
                    }
                    timerActivity.getBinding().progressView.setProgress(timerActivity.initialProgress);
                    timerActivity.getBinding().progressView.postInvalidate();
                    timerActivity.updateButtons(false);
                    ((TimerViewModel) timerActivity.getViewModel()).positionLiveData.setValue(0);
                }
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
                    HabitDaoSession habitDaoSession = HabitRepository.daoSession;
                    if (habitDaoSession != null) {
                        HabitDao2 it = habitDaoSession.habitRecordDao;
                        if (it != null) {
                            it.update(habitRecord3);
                        }
                    }
                }
                LinkedHashMap puddingMap = Pudding.c;
                Pudding.a_2.a(timerActivity, new DialogSetup(2)).f(2000L);
                return;
            default:
                TimerActivity.Companion companion = TimerActivity.companion;
                this.activity.onBackPressed();
                return;
        }
    }
}
