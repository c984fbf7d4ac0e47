package app.handler;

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

import Mb.b_2$e;

import Ta.h0_2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.chad.library.adapter.base.BaseViewHolder;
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

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashMap;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;

public final class DispatchingClickListener implements View.OnClickListener {
   public final int action;
   public final Object target;

   public DispatchingClickListener(Object target, int action) {
      this.action = action;
      this.target = target;
   }

   @Override
   public final void onClick(View it) {
      switch(this.action) {
         case 0: {
            Pa.g_2<Object>[] properties = ReminderActivity.delegatedProperties;
            ReminderActivity activity = (ReminderActivity)this.target;
            Object reminder = ((ReminderViewModel)activity.getReminderViewModel()).firstReminder.d();
            Ja.k_2.c(reminder);
            int hour = ((HabitReminder)reminder).getHour();
            Object reminder1 = ((ReminderViewModel)activity.getReminderViewModel()).firstReminder.d();
            Ja.k_2.c(reminder1);
            int minute = ((HabitReminder)reminder1).getMinute();
            TimePickerDialog dialog = new TimePickerDialog(activity, hour, minute);
            dialog.onTimeSetListener = new FirstReminderTimeListener(activity);
            dialog.show();
            return;
         }
         case 1:
            ((SyncItemView)this.target).showSignInDialog();
            return;
         case 2: {
            Pa.g_2<Object>[] properties = TimerReminderActivity.delegatedProperties;
            ((TimerReminderActivity)this.target).onBackPressed();
            return;
         }
         case 3: {
            Pa.g_2<Object>[] properties = JourneyDetailActivity.delegatedProperties;
            JourneyDetailActivity activity = (JourneyDetailActivity)this.target;
            JourneyDetailViewModel viewModel = activity.getJourneyViewModel();
            long journeyId = activity.getJourneyId();
            Ta.g_2.c(h0_2.a, Ta.U_2.b, new ResetJourneyCoroutine(journeyId, viewModel, null), 2);
            activity.journeyProgress = null;
            LinkedHashMap hosts = Pudding.c;
            Pudding.a_2.a(activity, new DetailTitleAction(2)).f(2000L);
            ((JourneyDetailViewModel)activity.getJourneyViewModel()).resetDone = true;
            return;
         }
         case 4: {
            com.my.target.T_2.a_2 listener = ((com.my.target.u_2)this.target).B;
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
                  int layoutPosition = ((BaseViewHolder)queryBuilder.positionHolder).getLayoutPosition();
                  HabitItem item = (HabitItem)queryBuilder.item;
                  QuickPopupBuilder builder = new QuickPopupBuilder();
                  builder.b = new WeakReference<>(fragment);
                  QuickPopupConfig config = new QuickPopupConfig();

                  // Show animation built from the registered animation configs.
                  D3.e_2 showBuilder = new D3.e_2();
                  Mb.b_2 showConfig = Mb.b_2.n;
                  if ((SparseArray)showBuilder.a == null) {
                     showBuilder.a = new SparseArray<>();
                  }
                  ((SparseArray)showBuilder.a).delete(String.valueOf(showConfig.getClass()).hashCode());
                  ((SparseArray)showBuilder.a).append(String.valueOf(b_2$e.class).hashCode(), showConfig);
                  AnimationSet showSet = new AnimationSet(false);
                  if ((SparseArray)showBuilder.a != null) {
                     for (int i = 0; i < ((SparseArray)showBuilder.a).size(); i++) {
                        Animation animation = ((Mb.a_2)((SparseArray)showBuilder.a).valueAt(i)).a(false);
                        if (animation.isFillEnabled()) {
                           showSet.setFillEnabled(true);
                        }
                        if (animation.getFillBefore()) {
                           showSet.setFillBefore(true);
                        }
                        if (animation.getFillAfter()) {
                           showSet.setFillAfter(true);
                        }
                        showSet.addAnimation(animation);
                     }
                  }
                  config.b = showSet;

                  // Dismiss animation built the same way.
                  D3.e_2 dismissBuilder = new D3.e_2();
                  Mb.b_2 dismissConfig = Mb.b_2.n;
                  if ((SparseArray)dismissBuilder.a == null) {
                     dismissBuilder.a = new SparseArray<>();
                  }
                  ((SparseArray)dismissBuilder.a).delete(String.valueOf(dismissConfig.getClass()).hashCode());
                  ((SparseArray)dismissBuilder.a).append(String.valueOf(b_2$e.class).hashCode(), dismissConfig);
                  AnimationSet dismissSet = new AnimationSet(false);
                  if ((SparseArray)dismissBuilder.a != null) {
                     for (int i = 0; i < ((SparseArray)dismissBuilder.a).size(); i++) {
                        Animation animation = ((Mb.a_2)((SparseArray)dismissBuilder.a).valueAt(i)).a(true);
                        if (animation.isFillEnabled()) {
                           dismissSet.setFillEnabled(true);
                        }
                        if (animation.getFillBefore()) {
                           dismissSet.setFillBefore(true);
                        }
                        if (animation.getFillAfter()) {
                           dismissSet.setFillAfter(true);
                        }
                        dismissSet.addAnimation(animation);
                     }
                  }
                  config.c = dismissSet;
                  if (Build.VERSION.SDK_INT != 23) {
                     config.d |= 128;
                  } else {
                     config.d &= -129;
                  }

                  builder.a = config;
                  Activity hostActivity = razerdp.basepopup.a_2.b(fragment, false);
                  if (hostActivity instanceof LifecycleOwner) {
                     ((LifecycleOwner)hostActivity).getLifecycle().a(builder);
                  } else if (hostActivity != null) {
                     hostActivity.getWindow().getDecorView().addOnAttachStateChangeListener(new Ib.n_2(builder));
                  }

                  builder.a.a = 2131558607;
                  QuickPopupConfig clickConfig = new QuickPopupConfig();
                  TodayItemClickListener itemClickListener = new TodayItemClickListener(fragment, item, layoutPosition);
                  if (clickConfig.f == null) {
                     clickConfig.f = new HashMap<>();
                  }
                  HashMap listeners = clickConfig.f;
                  Integer viewId = 2131362018;
                  Boolean dismissOnClick = Boolean.TRUE;
                  listeners.put(viewId, Pair.create(itemClickListener, dismissOnClick));
                  EmptyClickListener emptyClickListener = new EmptyClickListener(0);
                  if (clickConfig.f == null) {
                     clickConfig.f = new HashMap<>();
                  }
                  clickConfig.f.put(2131362012, Pair.create(emptyClickListener, dismissOnClick));
                  QuickPopupConfig current = builder.a;
                  if (clickConfig != current) {
                     clickConfig.a = current.a;
                  }

                  builder.a = clickConfig;
                  Reference hostReference = builder.b;
                  Object host;
                  if (hostReference == null) {
                     host = null;
                  } else {
                     host = hostReference.get();
                  }
                  QuickPopup quickPopup;
                  if (host instanceof Context) {
                     QuickPopupConfig popupConfig = builder.a;
                     quickPopup = new QuickPopup((Context)host);
                     quickPopup.t = false;
                     quickPopup.v = popupConfig;
                     if (popupConfig == null) {
                        throw new NullPointerException("QuickPopupConfig must be not null!");
                     }
                  } else if (host instanceof Fragment) {
                     QuickPopupConfig popupConfig = builder.a;
                     quickPopup = new QuickPopup((Fragment)host);
                     quickPopup.t = false;
                     quickPopup.v = popupConfig;
                     if (popupConfig == null) {
                        throw new NullPointerException("QuickPopupConfig must be not null!");
                     }
                  } else {
                     if (!(host instanceof Dialog)) {
                        throw new NullPointerException("宿主已经被销毁");
                     }

                     QuickPopupConfig popupConfig = builder.a;
                     quickPopup = new QuickPopup((Dialog)host);
                     quickPopup.t = false;
                     quickPopup.v = popupConfig;
                     if (popupConfig == null) {
                        throw new NullPointerException("QuickPopupConfig must be not null!");
                     }
                  }

                  quickPopup.v(null);
               }
            }

            popup.g();
            return;
         }
         case 6: {
            int state = EditMorePop.sharedState;
            EditMorePop pop = (EditMorePop)this.target;
            pop.g();
            EditMorePop.ActionListener listener = pop.listener;
            if (listener != null) {
               listener.onDismiss();
            }

            return;
         }
         case 7:
            ((MinutePickerDialog)this.target).dismiss();
            return;
         case 8: {
            int state = RepeatSettingsFragment.sharedState;
            ((RepeatSettingsFragment)this.target).selectMode(0);
            return;
         }
         case 9: {
            int state = NotePopup.sharedState;
            NotePopup popup = (NotePopup)this.target;
            popup.animateOut();
            NoteDraftSaver callback = popup.callback;
            if (callback != null) {
               callback.saveNoteDraft(popup.buildDraft());
            }

            return;
         }
         case 10: {
            Pa.g_2<Object>[] properties = HabitDetailActivity.delegatedProperties;
            Class<NoteDetailsActivity> noteClass = NoteDetailsActivity.class;
            String key = IapManager.decodeString("", "");
            HabitDetailActivity activity = (HabitDetailActivity)this.target;
            Long habitId = activity.habitId;
            activity.startActivityForResult(AppUtils.createIntentWithExtras(activity, noteClass, new va.d_2[]{new va.d_2<>(key, habitId)}), 131);
            return;
         }
         default: {
            MedalFragment fragment = (MedalFragment)this.target;
            if (fragment.medalCount != 0) {
               Activity activity = fragment.h0();
               fragment.e0(new Intent(activity, MedalAllActivity.class));
            }
            return;
         }
      }
   }
}
