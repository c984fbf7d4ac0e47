/*
 * Applies each value observed from a view model to one screen, chosen by kind. It fills the today
 * list for a selected group, mirrors a reminder into its switch and buttons, switches the
 * end-condition row of the habit editor, splits a habit map into the adapter's two lists, or hands
 * a tag map to the detail screen's adapter. The target is cast to the screen each branch expects,
 * and some branches post follow-up work to the screen's content view.
 */
package app.callbacks;

import android.view.View;

import app.adapter.HabitAdapter;
import app.databinding.ButtonRowBinding;
import app.databinding.HabitEditBinding;
import app.databinding.ReminderBinding;
import app.crashreport.DateUtils;
import app.habit.dialogs.HabitEditViewModel;
import app.format.TimeFormatter;
import app.habits.ui.AllHabitsFragment;
import app.handler.RunnableDispatcher;
import app.history.habitdetail.HabitsViewModel;
import app.repeat.RepeatFormatter;
import app.today.HabitListEntry;
import app.today.TodayViewModel;
import app.session.IapManager;
import habittracker.todolist.tickit.daily.planner.R;
import habittracker.todolist.tickit.daily.planner.feature.create.HabitEditActivity;
import habittracker.todolist.tickit.daily.planner.feature.history.HabitDetailActivity;
import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment;
import habittracker.todolist.tickit.daily.planner.feature.me.ReminderActivity;
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitReminder;
import habittracker.todolist.tickit.daily.planner.widget.ButtonLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Observer that applies an observed value to a screen, chosen by {@code kind}.
 */
public final class LiveDataObserver2 implements androidx.lifecycle.Observer {
  /**
   * Chooses the branch in onChanged; 0 to 3 have their own branch, and any other value treats the
   * datum as a tag map.
   */
  public final int kind;
  public final Object target;

  public LiveDataObserver2(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onChanged(Object datum) {
    ButtonRowBinding row;
    HabitEditBinding binding;
    switch (kind) {
      case 0: {
        Integer id = (Integer) datum;
        TodayFragment frag = (TodayFragment) target;
        HashMap<Integer, List<HabitListEntry>> pageItems = ((TodayViewModel) frag.getViewModel()).groupedHabits;
        // When groupedHabits is null, nothing changes. Otherwise setEntries gets an empty list for
        // an id with no group, and the adapter is given the value looked up from the map.
        if (pageItems != null) {
          List<HabitListEntry> entries = pageItems.get(id);
          frag.setEntries(entries == null ? new ArrayList() : entries);
          List<HabitListEntry> current = pageItems.get(id);
          frag.adapter.setNewData(current);
        }
        return;
      }
      case 1: {
        HabitReminder reminder = (HabitReminder) datum;
        final kotlin.reflect.KProperty<Object>[] properties = ReminderActivity.delegatedProperties;
        ReminderActivity activity = (ReminderActivity) target;
        ReminderBinding bind = activity.getBinding();
        // The switch and the enabled state of both buttons follow the same enable flag, so a
        // disabled reminder still shows its time and repeat text but its buttons cannot be
        // pressed.
        boolean enables = reminder.getEnable();
        bind.thirdReminderSwitch.setChecked(enables);
        // reminder time button
        String text = TimeFormatter.format(reminder.getHour(),
          reminder.getMinute());
        ButtonLayout timeButton = bind.thirdTimeButton;
        timeButton.setText(text);
        // repeat weekday button
        String type = RepeatFormatter.describe(reminder.getRepeatFlag(), activity);
        ButtonLayout repeatButton = bind.thirdRepeatButton;
        repeatButton.setText(type);
        // set enabled states for the buttons
        timeButton.setEnabled(reminder.getEnable());
        repeatButton.setEnabled(reminder.getEnable());
        return;
      }
      case 2: {
        final kotlin.reflect.KProperty<Object>[] properties = HabitEditActivity.delegates;
        int repeatType = ((Integer) datum);
        HabitEditActivity activity = (HabitEditActivity) target;
        // Type 1 ends on a date, type 2 after a count, and every other value, including 0, checks
        // the forever option. Each branch returns, so control never falls through into case 3.
        switch(repeatType) {
          case 1:
            (row = activity.getBinding().endRow).foreverOption.setChecked(false);
            row.dateOption.setChecked(true);
            row.countOption.setChecked(false);
            row.valueRow.setVisibility(View.VISIBLE);
            row.valueLabel.setText(R.string.ut);
            Long endDate = ((HabitEditViewModel) activity.getViewModel()).endDate.getValue();
            // Long.MAX_VALUE is what the forever branch stores. Switching to a date end replaces
            // it with 30 days after the start of today, and an end date already set is kept.
            if (endDate != null) {
              long current = endDate.longValue();
              if (current == Long.MAX_VALUE) {
                HabitEditViewModel vm = (HabitEditViewModel) activity.getViewModel();
                vm.endDate.setValue(DateUtils.addDays(30, DateUtils.startOfDay(System.currentTimeMillis())));
              }
            }
            Long resultLong = ((HabitEditViewModel) activity.getViewModel()).endDate.getValue();
            String string = null;
            // A null end date gives setText a null, which leaves the text empty.
            String dateText = (resultLong != null) ? DateUtils.formatDate(resultLong.longValue()) : string;
            row.valueText.setText(dateText);
            binding = activity.getBinding();
            View contentView = binding.contentView;
            // Posting runs the dispatcher later on the view's UI thread, after this row change has
            // been applied.
            RunnableDispatcher dispatcher = new RunnableDispatcher(activity,
              9);
            contentView.post(dispatcher);
            return;
          default:
            (row = activity.getBinding().endRow).foreverOption.setChecked(true);
            row.dateOption.setChecked(false);
            row.countOption.setChecked(false);
            row.valueRow.setVisibility(View.GONE);
            ((HabitEditViewModel) activity.getViewModel()).endDate.setValue(Long.MAX_VALUE);
            return;
          case 2:
            (row = activity.getBinding().endRow).foreverOption.setChecked(false);
            row.dateOption.setChecked(false);
            row.countOption.setChecked(true);
            row.valueRow.setVisibility(View.VISIBLE);
            row.valueLabel.setText(R.string.uq);
            // String.valueOf turns a missing count into the text "null".
            String countText = String.valueOf(((HabitEditViewModel) activity.getViewModel()).endDayCount.getValue());
            row.valueText.setText(countText);
            binding = activity.getBinding();
            View view = binding.contentView;
            ActionRunnable runnable = new ActionRunnable(activity, 6);
            view.post(runnable);
            return;
        }
      }
      case 3: {
        Map map = (Map) datum;
        if (map == null) {
          return;
        }
        AllHabitsFragment fragment = (AllHabitsFragment) target;
        // Missing keys give the shared empty list, so neither list used below is null.
        List primaryList = (List) map.get(((HabitsViewModel) fragment.getViewModel()).getPrimaryKey());
        List empty = kotlin.collections.CollectionsKt.emptyList();
        List emptyList2 = primaryList;
        if (primaryList == null) {
          emptyList2 = empty;
        }

        HabitsViewModel viewModel = (HabitsViewModel) fragment.getViewModel();
        Object secondaryKey = viewModel.getSecondaryKey();
        List emptyList3 = (List) map.get(secondaryKey);
        if (emptyList3 == null) {
          emptyList3 = empty;
        }
        HabitAdapter adapter = fragment.habitAdapter;
        ArrayList first = adapter.primaryItems;
        // The adapter's own lists are cleared and refilled, keeping the list objects it reads
        // from, and then one full refresh redraws all rows.
        if (first.size() > 0) first.clear();
        ArrayList second2 = adapter.secondaryItems;
        if (second2.size() > 0) second2.clear();
        first.addAll((Collection) emptyList2);
        second2.addAll((Collection) emptyList3);
        adapter.notifyDataSetChanged();
        View emptyView = fragment.emptyView;
        if (emptyView == null) {
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(IapManager.decodeString("", ""));
          throw null;
        }
        int index = emptyList2.size();
        // The empty view is shown (0) only when both lists are empty and is gone (8) otherwise;
        // for example, 2 primary and 0 secondary items sum to 2 and hide it.
        int visibility = !((index + emptyList3.size()) < 1) ? 8 : 0;
        emptyView.setVisibility(visibility);
        return;
      }
      default: {
        Map map = (Map) datum;
        // toList turns the map into a list of key-value pairs for the tag adapter; a null map
        // leaves the tags unchanged.
        if (map != null) {
          ((HabitDetailActivity) target).tagAdapter.setNewData(kotlin.collections.MapsKt.toList(map));
        } else {
          kotlin.reflect.KProperty<Object>[] properties = HabitDetailActivity.delegatedProperties;
        }
      }
    }
  }
}
