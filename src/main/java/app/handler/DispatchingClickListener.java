/*
 * Routes a click to one of several unrelated screen actions, chosen by the integer action code
 * fixed at construction. The target is stored untyped and cast inside the matching branch to the
 * type that branch needs, so each code must be paired with the right kind of target or the click
 * fails with a ClassCastException. Branches open dialogs and popups, start activities, launch a
 * background reset or forward to listeners held by the target, and each returns on its own without
 * touching the others.
 */
package app.handler;

import coroutines.ContextSwitcher;
import kotlin.jvm.internal.Intrinsics;
import app.callbacks.DetailTitleAction;
import app.callbacks.EmptyClickListener;
import app.callbacks.NoteDraftSaver;
import app.callbacks.TodayItemClickListener;

import app.session.IapManager;
import app.today.HabitItem;
import app.today.QueryBuilder;
import app.util.AppUtils;
import app.journey.viewmodel.JourneyDetailViewModel;
import app.journey.viewmodel.ResetJourneyCoroutine;
import app.habit.dialogs.MinutePickerDialog;
import app.habit.dialogs.RepeatSettingsFragment;


import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import android.app.Activity;
import android.content.Intent;
import android.view.View;


import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zcy.pudding.Pudding;

import habittracker.todolist.tickit.daily.planner.feature.create.EditMorePop;
import habittracker.todolist.tickit.daily.planner.feature.create.NotePopup;
import habittracker.todolist.tickit.daily.planner.feature.history.HabitDetailActivity;
import habittracker.todolist.tickit.daily.planner.feature.history.MedalAllActivity;
import habittracker.todolist.tickit.daily.planner.feature.history.MedalFragment;
import habittracker.todolist.tickit.daily.planner.feature.history.NoteDetailsActivity;
import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment;
import habittracker.todolist.tickit.daily.planner.feature.me.ReminderActivity;
import habittracker.todolist.tickit.daily.planner.feature.timer.TimerReminderActivity;
import habittracker.todolist.tickit.daily.planner.feature.today.TodayAdapter;
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitReminder;
import habittracker.todolist.tickit.daily.planner.journey.ui.JourneyDetailActivity;
import habittracker.todolist.tickit.daily.planner.widget.TimePickerDialog;
import habittracker.todolist.tickit.daily.planner.widget.popumenu.HabitSettingPopup;


import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

public final class DispatchingClickListener implements View.OnClickListener {
   /**
    * Fixed branch selector; any value from 11 upward, or below 0, falls to the default branch.
    */
   public final int action;
   /**
    * Receiver for the chosen branch; its runtime type must match what that branch casts it to.
    */
   public final Object target;

   public DispatchingClickListener(Object target, int action) {
      this.action = action;
      this.target = target;
   }

   @Override
   public final void onClick(View it) {
      switch(this.action) {
         case 0: {
            ReminderActivity activity = (ReminderActivity)this.target;
            // Hour and minute both come from the first reminder; a missing reminder makes
            // checkNotNull throw a NullPointerException instead of showing a dialog with no
            // preset.
            Object reminder = activity.getViewModel().firstReminder.getValue();
            Intrinsics.checkNotNull(reminder);
            int hour = ((HabitReminder)reminder).getHour();
            Object reminder1 = activity.getViewModel().firstReminder.getValue();
            Intrinsics.checkNotNull(reminder1);
            int minute = ((HabitReminder)reminder1).getMinute();
            TimePickerDialog dialog = new TimePickerDialog(activity, hour, minute);
            // The picker opens preset to the stored time, and the chosen time is handed back to
            // the activity through this listener.
            dialog.onTimeSetListener = new FirstReminderTimeListener(activity);
            dialog.show();
            return;
         }
         case 1:
            ((SyncItemView)this.target).showSignInDialog();
            return;
         case 2: {
            ((TimerReminderActivity)this.target).onBackPressed();
            return;
         }
         case 3: {
            JourneyDetailActivity activity = (JourneyDetailActivity)this.target;
            JourneyDetailViewModel viewModel = activity.getJourneyViewModel();
            long journeyId = activity.getJourneyId();
            // The reset runs on the IO dispatcher in GlobalScope, so it is not tied to this
            // activity's lifetime and the steps below do not wait for it.
            ContextSwitcher.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), new ResetJourneyCoroutine(journeyId, viewModel)::run);
            // Dropping the adapter reference and marking resetDone happen at once on the click,
            // not after the background reset completes; the banner shows for 2000 ms.
            activity.adapter = null;
            Pudding.create(activity, new DetailTitleAction(2)).show(2000L);
            ((JourneyDetailViewModel)activity.getJourneyViewModel()).resetDone = true;
            return;
         }
         case 4: {
            com.my.target.T_2.a_2 listener = ((com.my.target.u_2)this.target).B;
            // A target with no listener set makes the click a no-op.
            if (listener != null) {
               ((com.my.target.A_2.b_2)listener).c();
            }
            return;
         }
         case 5: {
            HabitSettingPopup popup = (HabitSettingPopup)this.target;
            QueryBuilder queryBuilder = popup.queryBuilder;
            if (queryBuilder != null) {
               TodayFragment fragment = ((TodayAdapter)queryBuilder.adapter).todayFragment;
               if (fragment != null) {
                  // The row position is read at click time, so the follow-up popup acts on the row
                  // the holder shows now.
                  int layoutPosition = ((BaseViewHolder)queryBuilder.positionHolder).getLayoutPosition();
                  HabitItem item = (HabitItem)queryBuilder.item;
                  QuickPopupConfig config = new QuickPopupConfig()
                          .fadeInAndOut(true)
                          .withClick(2131362018, new TodayItemClickListener(fragment, item, layoutPosition), true)
                          .withClick(2131362012, new EmptyClickListener(0), true);
                  // The follow-up popup is attached to the fragment and is only built when both
                  // the query builder and its fragment exist.
                  QuickPopupBuilder.with(fragment).contentView(2131558607).config(config).show();
               }
            }

            // The settings popup closes in every case, even when no follow-up popup could be
            // shown.
            popup.dismiss();
            return;
         }
         case 6: {
            EditMorePop pop = (EditMorePop)this.target;
            // Dismissing comes first, then the listener, if any, is told.
            pop.dismiss();
            EditMorePop.Listener listener = pop.listener;
            if (listener != null) {
               listener.onDismiss();
            }

            return;
         }
         case 7:
            ((MinutePickerDialog)this.target).dismiss();
            return;
         case 8: {
            ((RepeatSettingsFragment)this.target).selectMode(0);
            return;
         }
         case 9: {
            NotePopup popup = (NotePopup)this.target;
            // The draft is built after the exit animation starts; without a callback nothing is
            // saved.
            popup.animateOut();
            NoteDraftSaver callback = popup.callback;
            if (callback != null) {
               callback.saveNoteDraft(popup.buildDraft());
            }

            return;
         }
         case 10: {
            Class<NoteDetailsActivity> noteClass = NoteDetailsActivity.class;
            String key = IapManager.decodeString("", "");
            HabitDetailActivity activity = (HabitDetailActivity)this.target;
            Long habitId = activity.habitId;
            // The habit id goes in as a possibly null boxed Long; request code 131 routes the
            // result back to this activity's onActivityResult.
            activity.startActivityForResult(AppUtils.createIntent(activity, noteClass, new kotlin.Pair[]{new kotlin.Pair<>(key, habitId)}), 131);
            return;
         }
         default: {
            MedalFragment fragment = (MedalFragment)this.target;
            // With no medals the click does nothing; otherwise the full medal list opens.
            if (fragment.medalCount != 0) {
               Activity activity = fragment.requireActivity();
               fragment.startActivity(new Intent(activity, MedalAllActivity.class));
            }
            return;
         }
      }
   }
}
