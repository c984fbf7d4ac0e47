/*
 * Uses the same dispatch pattern as the other click listeners: an action code set at construction
 * picks one branch, and the untyped target is cast to the type that branch expects. Branches cover
 * reminder time editing, timer control, dialog dismissal, habit guide selection, calendar paging,
 * a duration picker that reports two values, and a background habit reset. Codes without their own
 * case, including 2, 6 and 7, run the default reset branch, so the code passed in decides whether
 * a click only closes a dialog or resets a habit.
 */
package app.handler;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.Dispatchers;
import coroutines.ContextSwitcher;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ImageView;

import habittracker.todolist.tickit.daily.planner.widget.NumberPickerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.button.MaterialButton;
import com.cytevex.widget.calendarview.CalendarView;

import app.habit.dialogs.ColorPickerViewModel;
import app.habit.dialogs.RepeatSettingsFragment;
import app.guide.HabitGuideFragment;
import app.habits.ui.CalendarFragment;
import app.history.habitdetail.HabitDetailViewModel;
import app.history.habitdetail.ResetHabitCoroutine;
import app.session.IapManager;
import app.today.HabitItem;
import app.today.QueryBuilder;
import app.ui.MedalDialog;

import habittracker.todolist.tickit.daily.planner.feature.create.DatePopup;
import habittracker.todolist.tickit.daily.planner.feature.create.HabitCreateActivity;
import habittracker.todolist.tickit.daily.planner.feature.debug.DurationPickerDialog;
import habittracker.todolist.tickit.daily.planner.feature.guide.NewUserGuideActivity;
import habittracker.todolist.tickit.daily.planner.feature.history.HabitDetailActivity;
import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment;
import habittracker.todolist.tickit.daily.planner.feature.me.ReminderActivity;
import habittracker.todolist.tickit.daily.planner.feature.timer.TimerActivity;
import habittracker.todolist.tickit.daily.planner.feature.today.TodayAdapter;
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitReminder;
import habittracker.todolist.tickit.daily.planner.widget.CommonAlertPop;
import habittracker.todolist.tickit.daily.planner.widget.TimePickerDialog;
import habittracker.todolist.tickit.daily.planner.widget.popumenu.HabitSettingPopup;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class MultiActionClickListener implements View.OnClickListener {
   /**
    * Branch selector; codes with no case reach the default branch.
    */
   public final int action;
   public final Object target;

   public MultiActionClickListener(Object target, int action) {
      this.action = action;
      this.target = target;
   }

   @Override
   public final void onClick(View it) {
      switch(this.action) {
         case 0: {
            ReminderActivity activity = (ReminderActivity)this.target;
            // Mirrors the first-reminder flow but reads the third reminder; a null value throws at
            // checkNotNull before any dialog appears.
            Object reminder = activity.getViewModel().thirdReminder.getValue();
            Intrinsics.checkNotNull(reminder);
            int hour = ((HabitReminder)reminder).getHour();
            Object reminder1 = activity.getViewModel().thirdReminder.getValue();
            Intrinsics.checkNotNull(reminder1);
            int minute = ((HabitReminder)reminder1).getMinute();
            TimePickerDialog dialog = new TimePickerDialog(activity, hour, minute);
            // The chosen time comes back through a listener bound to the third reminder.
            dialog.onTimeSetListener = new ThirdReminderTimeListener(activity);
            dialog.show();
            return;
         }
         case 1: {
            TimerActivity.Companion companion = TimerActivity.Companion;
            TimerActivity activity = (TimerActivity)this.target;
            // Starts the overshoot phase first, then refreshes the buttons with true.
            activity.startOvershoot();
            activity.updateButtons(true);
            return;
         }
         case 3: {
            ((CommonAlertPop)this.target).dismiss();
            return;
         }
         case 4: {
            ((habittracker.todolist.tickit.daily.planner.widget.CommonAlertPop)this.target).dismiss();
            return;
         }
         case 5: {
            MaterialButton button = ((MedalDialog)this.target).actionButton;
            // An unset button raises UninitializedPropertyAccessException, the lateinit failure,
            // rather than a NullPointerException; the throw null after it is never reached.
            if (button == null) {
               Intrinsics.throwUninitializedPropertyAccessException(IapManager.decodeString("", ""));
               throw null;
            }
            // Forwarding the click makes this view behave exactly like the dialog's action button.
            button.performClick();
            return;
         }
         case 8: {
            HabitSettingPopup popup = (HabitSettingPopup)this.target;
            QueryBuilder queryBuilder = popup.queryBuilder;
            if (queryBuilder != null) {
               HabitItem item = (HabitItem)queryBuilder.item;
               // The type is read from each row's own habit, so the same popup entry behaves
               // differently per row.
               int habitType = item.habit.habitType;
               TodayAdapter adapter = (TodayAdapter)queryBuilder.adapter;
               // Timer habits open the timer, other habits expand their row.
               if (habitType == 1) {
                  TodayFragment fragment = adapter.todayFragment;
                  if (fragment != null) {
                     // When the adapter has no fragment, a timer habit's click does nothing apart
                     // from closing the popup.
                     fragment.onTimerClick(((BaseViewHolder)queryBuilder.positionHolder).getLayoutPosition(), item);
                  }
               } else {
                  ExpandableLayout expandableLayout = (ExpandableLayout)queryBuilder.expandableLayout;
                  ImageView indicatorView = (ImageView)queryBuilder.indicatorView;
                  // A missing indicator view throws here, before any expansion is attempted.
                  Intrinsics.checkNotNull(indicatorView);
                  adapter.toggleExpansion(expandableLayout, (BaseViewHolder)queryBuilder.viewHolder, item, indicatorView);
               }
            }

            // Closing happens whether or not a query builder was present.
            popup.dismiss();
            return;
         }
         case 9:
            ((DatePopup)this.target).dismiss();
            return;
         case 10: {
            ((ColorPickerViewModel)((HabitCreateActivity)this.target).getViewModel()).selectedColorLive.setValue(2);
            return;
         }
         case 11: {
            ((RepeatSettingsFragment)this.target).selectMode(3);
            return;
         }
         case 12: {
            DurationPickerDialog dialog = (DurationPickerDialog)this.target;
            DurationPickerDialog.ValueChangeListener valueListener = dialog.valueListener;
            // Both pickers are read only when a listener is set; each must be initialized or the
            // lateinit error is thrown before the listener runs.
            if (valueListener != null) {
               NumberPickerView firstPicker = dialog.firstPicker;
               if (firstPicker == null) {
                  Intrinsics.throwUninitializedPropertyAccessException(IapManager.decodeString("", ""));
                  throw null;
               }
               int value = firstPicker.getValue();
               NumberPickerView secondPicker = dialog.secondPicker;
               if (secondPicker == null) {
                  Intrinsics.throwUninitializedPropertyAccessException(IapManager.decodeString("", ""));
                  throw null;
               }
               // Example: pickers showing 1 and 30 call onValuesChanged(1, 30).
               valueListener.onValuesChanged(value, secondPicker.getValue());
            }

            // The dialog closes whether or not a listener received the values.
            dialog.dismiss();
            return;
         }
         case 13: {
            HabitGuideFragment fragment = (HabitGuideFragment)this.target;
            // Setting index 0 before updateSelection makes the refresh show the first option;
            // focus is applied last.
            fragment.setSelectedIndex(0);
            fragment.updateSelection();
            HabitGuideFragment.setFocusState(fragment, true);
            return;
         }
         case 14: {
            ((NewUserGuideActivity)this.target).nextIfReady();
            return;
         }
         case 15: {
            CalendarView calendarView = ((CalendarFragment)this.target).calendarView;
            if (calendarView == null) {
               Intrinsics.throwUninitializedPropertyAccessException(IapManager.decodeString("", ""));
               throw null;
            }
            // Pages the calendar back one step; the view must already be initialized.
            calendarView.scrollToPre();
            return;
         }
         default: {
            HabitDetailActivity activity = (HabitDetailActivity)this.target;
            // Any unmatched action code reaches this reset.
            HabitDetailViewModel viewModel = activity.getDetailViewModel();
            long habitId = activity.habitId;
            HabitDetailActivity.ResetFinishAction finishAction = new HabitDetailActivity.ResetFinishAction(activity, null);
            // The reset runs on IO inside the view model's scope, so it is cancelled along with
            // the view model; the finish action is built around this activity.
            ContextSwitcher.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), new ResetHabitCoroutine(habitId, finishAction)::run);
            return;
         }
      }
   }
}
