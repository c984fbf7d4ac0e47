/*
 * Observes a LiveData value and mirrors it into the owning activity's controls, according to kind.
 * Kind 0 sets the sound switch on a SoundEffectActivity from a Boolean. Every other kind selects
 * one of four reminder-mode radio buttons on a HabitEditActivity from an Integer. The owner must
 * be the activity type its kind casts to.
 */
package app.handler;

import kotlin.jvm.internal.Intrinsics;
import base.BaseActivity;
import app.databinding.HabitEditBinding;

import habittracker.todolist.tickit.daily.planner.feature.create.HabitEditActivity;
import habittracker.todolist.tickit.daily.planner.feature.me.SoundEffectActivity;

/**
 * 开关状态监听
 */
public final class SwitchStateObserver implements androidx.lifecycle.Observer {
    public final int kind;
    public final BaseActivity owner;

    public SwitchStateObserver(BaseActivity activity, int i) {
        this.kind = i;
        this.owner = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseActivity activity = this.owner;
        switch (this.kind) {
            case 0:
                ((SoundEffectActivity) activity).getBinding().switchSound.setChecked((Boolean) obj);
                return;
            default:
                // A null value fails this Kotlin check before the cast and unboxing.
                Intrinsics.checkNotNull(obj);
                int remindModeType = ((Integer) obj).intValue();
                HabitEditActivity habitEditActivity = (HabitEditActivity) activity;
                // Exactly one button ends up checked: 1, 2 and 3 select mode 1, 2 and 3, and any
                // other value, such as 0 or 5, selects the default button. All four are set on
                // each change, so an earlier selection never stays checked.
                if (remindModeType == 1) {
                    HabitEditBinding binding = habitEditActivity.getBinding();
                    binding.radioDefault.setChecked(false);
                    binding.radioMode1.setChecked(true);
                    binding.radioMode2.setChecked(false);
                    binding.radioMode3.setChecked(false);
                    return;
                } else if (remindModeType == 2) {
                    HabitEditBinding binding2 = habitEditActivity.getBinding();
                    binding2.radioDefault.setChecked(false);
                    binding2.radioMode1.setChecked(false);
                    binding2.radioMode2.setChecked(true);
                    binding2.radioMode3.setChecked(false);
                    return;
                } else if (remindModeType != 3) {
                    HabitEditBinding binding3 = habitEditActivity.getBinding();
                    binding3.radioDefault.setChecked(true);
                    binding3.radioMode1.setChecked(false);
                    binding3.radioMode2.setChecked(false);
                    binding3.radioMode3.setChecked(false);
                    return;
                } else {
                    HabitEditBinding binding4 = habitEditActivity.getBinding();
                    binding4.radioDefault.setChecked(false);
                    binding4.radioMode1.setChecked(false);
                    binding4.radioMode2.setChecked(false);
                    binding4.radioMode3.setChecked(true);
                    return;
                }
        }
    }
}
