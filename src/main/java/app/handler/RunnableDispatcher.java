package app.handler;

import app.ui.AccountDialog;

import android.animation.ValueAnimator;

import habittracker.todolist.tickit.daily.planner.feature.create.HabitEditActivity;
import habittracker.todolist.tickit.daily.planner.feature.me.ReminderActivity;
import habittracker.todolist.tickit.daily.planner.habitmaterial.PellaVoUtils;

import java.util.ArrayList;

import app.databinding.ReminderBinding;
import app.guide.GuideProgressFragment;
import app.ui.SheetHolder;
import util.DensityUtil;


// Shared runnable; kind selects which target's action runs.
public final class RunnableDispatcher implements Runnable {
    public final int kind;

    public final Object target;

    public RunnableDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        switch (this.kind) {
            case 0: {
                ReminderActivity reminderActivity = (ReminderActivity) obj;
                if (!reminderActivity.soundEnabled) {
                    reminderActivity.getBinding().soundLabel.setText("");
                } else if (reminderActivity.soundId == 0) {
                    reminderActivity.getBinding().soundLabel.setText(2131886277);
                } else {
                    ReminderBinding binding = reminderActivity.getBinding();
                    ArrayList<Integer> resIdList = PellaVoUtils.resIdList;
                    binding.soundLabel.setText(PellaVoUtils.getNameRes(reminderActivity.soundId));
                }
                return;
            }
            case 4: {
                AccountDialog accountDialog = (AccountDialog) obj;
                accountDialog.dismiss();
                return;
            }
            case 9: {
                HabitEditActivity habitEditActivity = (HabitEditActivity) obj;
                habitEditActivity.getBinding().scrollView.smoothScrollBy(0, DensityUtil.dpToPx(habitEditActivity, 100.0f));
                return;
            }
            default: {
                ((ValueAnimator) obj).resume();
                return;
            }
        }
    }
}
