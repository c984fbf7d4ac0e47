package app.handler;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.picker.NumberPickerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.button.MaterialButton;
import com.my.target.s0_2;
import com.cytevex.widget.calendarview.CalendarView;
import com.zcy.pudding.Pudding;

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
import habittracker.todolist.tickit.daily.planner.journey.widget.CommonAlertPop;
import habittracker.todolist.tickit.daily.planner.widget.TimePickerDialog;
import habittracker.todolist.tickit.daily.planner.widget.popumenu.HabitSettingPopup;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class MultiActionClickListener implements View.OnClickListener {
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
            Pa.g_2<Object>[] properties = ReminderActivity.delegatedProperties;
            ReminderActivity activity = (ReminderActivity)this.target;
            Object reminder = ((ReminderViewModel)activity.getReminderViewModel()).thirdReminder.d();
            Ja.k_2.c(reminder);
            int hour = ((HabitReminder)reminder).getHour();
            Object reminder1 = ((ReminderViewModel)activity.getReminderViewModel()).thirdReminder.d();
            Ja.k_2.c(reminder1);
            int minute = ((HabitReminder)reminder1).getMinute();
            TimePickerDialog dialog = new TimePickerDialog(activity, hour, minute);
            dialog.onTimeSetListener = new ThirdReminderTimeListener(activity);
            dialog.show();
            return;
         }
         case 1: {
            TimerActivity.Companion companion = TimerActivity.Companion;
            TimerActivity activity = (TimerActivity)this.target;
            activity.startOvershoot();
            activity.updateButtons(true);
            return;
         }
         case 2: {
            K7.b_2 choco = ((Pudding)this.target).a;
            if (choco == null) {
               Ja.k_2.k("choco");
               throw null;
            }
            int state = K7.b_2.w;
            choco.a(false);
            return;
         }
         case 3: {
            int state = CommonAlertPop.sharedState;
            ((CommonAlertPop)this.target).g();
            return;
         }
         case 4: {
            int state = habittracker.todolist.tickit.daily.planner.widget.CommonAlertPop.sharedState;
            ((habittracker.todolist.tickit.daily.planner.widget.CommonAlertPop)this.target).g();
            return;
         }
         case 5: {
            MaterialButton button = ((MedalDialog)this.target).actionButton;
            if (button == null) {
               Ja.k_2.k(IapManager.decodeString("", ""));
               throw null;
            }
            button.performClick();
            return;
         }
         case 6:
            ((com.my.target.t_2)this.target).e.a(it, 1);
            return;
         case 7:
            ((s0_2)this.target).p.a(it, 2);
            return;
         case 8: {
            HabitSettingPopup popup = (HabitSettingPopup)this.target;
            QueryBuilder queryBuilder = popup.queryBuilder;
            if (queryBuilder != null) {
               HabitItem item = (HabitItem)queryBuilder.item;
               int habitType = item.habit.habitType;
               TodayAdapter adapter = (TodayAdapter)queryBuilder.adapter;
               // Timer habits open the timer, other habits expand their row.
               if (habitType == 1) {
                  TodayFragment fragment = adapter.todayFragment;
                  if (fragment != null) {
                     fragment.onTimerClick(((BaseViewHolder)queryBuilder.positionHolder).getLayoutPosition(), item);
                  }
               } else {
                  ExpandableLayout expandableLayout = (ExpandableLayout)queryBuilder.expandableLayout;
                  ImageView indicatorView = (ImageView)queryBuilder.indicatorView;
                  Ja.k_2.c(indicatorView);
                  adapter.toggleExpansion(expandableLayout, (BaseViewHolder)queryBuilder.viewHolder, item, indicatorView);
               }
            }

            popup.g();
            return;
         }
         case 9:
            ((DatePopup)this.target).dismiss();
            return;
         case 10: {
            Pa.g_2<Object>[] properties = HabitCreateActivity.delegates;
            ((ColorPickerViewModel)((HabitCreateActivity)this.target).getCreateViewModel()).selectedColorLive.j(2);
            return;
         }
         case 11: {
            int state = RepeatSettingsFragment.sharedState;
            ((RepeatSettingsFragment)this.target).selectMode(3);
            return;
         }
         case 12: {
            DurationPickerDialog dialog = (DurationPickerDialog)this.target;
            DurationPickerDialog.ValueChangeListener valueListener = dialog.valueListener;
            if (valueListener != null) {
               NumberPickerView firstPicker = dialog.firstPicker;
               if (firstPicker == null) {
                  Ja.k_2.k(IapManager.decodeString("", ""));
                  throw null;
               }
               int value = firstPicker.getValue();
               NumberPickerView secondPicker = dialog.secondPicker;
               if (secondPicker == null) {
                  Ja.k_2.k(IapManager.decodeString("", ""));
                  throw null;
               }
               valueListener.onValuesChanged(value, secondPicker.getValue());
            }

            dialog.dismiss();
            return;
         }
         case 13: {
            int state = HabitGuideFragment.sharedState;
            HabitGuideFragment fragment = (HabitGuideFragment)this.target;
            fragment.selectedOption = 0;
            fragment.updateSelection();
            HabitGuideFragment.setFocusState(fragment, true);
            return;
         }
         case 14: {
            Pa.g_2<Object>[] properties = NewUserGuideActivity.propertyDelegates;
            ((NewUserGuideActivity)this.target).nextIfReady();
            return;
         }
         case 15: {
            CalendarView calendarView = ((CalendarFragment)this.target).calendarView;
            if (calendarView == null) {
               Ja.k_2.k(IapManager.decodeString("", ""));
               throw null;
            }
            calendarView.e();
            return;
         }
         default: {
            Pa.g_2<Object>[] properties = HabitDetailActivity.delegatedProperties;
            HabitDetailActivity activity = (HabitDetailActivity)this.target;
            HabitDetailViewModel viewModel = activity.getDetailViewModel();
            long habitId = activity.habitId;
            HabitDetailActivity.ResetFinishAction finishAction = new HabitDetailActivity.ResetFinishAction(activity, null);
            Ta.g_2.c(c5.a_2.t(viewModel), Ta.U_2.b, new ResetHabitCoroutine(habitId, finishAction, null), 2);
            return;
         }
      }
   }
}
