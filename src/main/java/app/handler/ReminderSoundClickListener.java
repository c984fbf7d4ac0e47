/*
 * Handles two reminder-screen clicks: code 0 edits the third reminder's repeat days, and any other
 * code opens the sound effect screen for a result. The sound screen receives a sound id and an
 * enabled flag, taken from the activity's own fields once they are restored and otherwise derived
 * from the first reminder and the app-wide default sound.
 */
package app.handler;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.view.View;

import app.session.IapManager;
import app.settings.AppSettings;
import app.ui.WeekDaysDialog;

import habittracker.todolist.tickit.daily.planner.feature.me.ReminderActivity;
import habittracker.todolist.tickit.daily.planner.feature.me.SoundEffectActivity;
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitReminder;

public final class ReminderSoundClickListener implements View.OnClickListener {
   public final int action;
   public final ReminderActivity activity;

   public ReminderSoundClickListener(ReminderActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View it) {
      ReminderActivity activity = this.activity;
      switch(this.action) {
         case 0: {
            Object reminder = activity.getViewModel().thirdReminder.getValue();
            Intrinsics.checkNotNull(reminder);
            int repeatFlag = ((HabitReminder)reminder).getRepeatFlag();
            WeekDaysDialog dialog = new WeekDaysDialog(activity, repeatFlag);
            dialog.listener = new ThirdReminderRepeatListener(activity);
            dialog.show();
            return;
         }
         default: {
            Intent intent = new Intent(activity, SoundEffectActivity.class);
            // After a restore, the activity's saved sound id and enabled flag are passed as they
            // are.
            if (activity.restored) {
               intent.putExtra(IapManager.decodeString("", ""), activity.soundId);
               intent.putExtra(IapManager.decodeString("", ""), activity.soundEnabled);
            } else {
               HabitReminder reminder = activity.getViewModel().firstReminder.getValue();
               boolean enabled = false;
               int soundId;
               // No first reminder counts as sound id 0.
               if (reminder != null) {
                  soundId = reminder.getSoundId();
               } else {
                  soundId = 0;
               }
               String key = IapManager.decodeString("", "");
               int intValue;
               // -1 means the reminder follows the app-wide default sound.
               if (soundId == -1) {
                  AppSettings settings = AppSettings.INSTANCE;
                  // Reads the default sound through the settings object's delegated property at
                  // index 12.
                  kotlin.reflect.KProperty<Object> property = AppSettings.delegatedProperties[12];
                  intValue = ((Number)AppSettings.defaultSoundPref.getValue(settings, property)).intValue();
               } else {
                  intValue = soundId;
               }
               intent.putExtra(key, intValue);
               // The flag is false only for -1. Example: soundId -1 sends the default sound and
               // false; soundId 5 sends 5 and true; no reminder sends 0 and true.
               intent.putExtra(IapManager.decodeString("", ""), soundId != -1 ? true : enabled);
            }

            // Request code 103 brings the chosen sound back to the activity's onActivityResult.
            activity.startActivityForResult(intent, 103);
            return;
         }
      }
   }
}
