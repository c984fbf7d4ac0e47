/*
 * Reacts to LiveData updates for several screens, with kind choosing the target type and how the
 * value is applied. The branches merge scheme dates into the today calendar and refresh its
 * summary, show the second reminder's settings, start loading a journey record for a chosen day on
 * the IO dispatcher, rebuild the habit-edit form for the selected type, and feed record lists to
 * the detail and note adapters. Null list values are skipped, so the adapters keep their previous
 * data.
 */
package app.callbacks;

import android.view.View;

import com.cytevex.widget.calendarview.CalendarView;

import habittracker.todolist.tickit.daily.planner.feature.create.HabitEditActivity;
import habittracker.todolist.tickit.daily.planner.feature.history.HabitDetailActivity;
import habittracker.todolist.tickit.daily.planner.feature.history.NoteDetailsActivity;
import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment;
import habittracker.todolist.tickit.daily.planner.feature.me.ReminderActivity;
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitReminder;
import habittracker.todolist.tickit.daily.planner.journey.ui.JourneyDetailActivity;
import habittracker.todolist.tickit.daily.planner.widget.ButtonLayout;

import app.habit.dialogs.HabitEditViewModel;
import app.habit.dialogs.SelectFirstOptionClickListener;
import app.habit.dialogs.SelectSecondOptionClickListener;
import app.habit.dialogs.SelectThirdOptionClickListener;
import app.journey.viewmodel.JourneyDetailViewModel;
import app.journey.viewmodel.LoadLastDayRecordCoroutine;
import app.measurement.PermissionFlagsHelpers;
import app.session.IapManager;
import app.support.StringUtils;
import lifecycle.AdLoader;
import app.databinding.HabitEditBinding;
import app.databinding.ReminderBinding;
import app.item.DayItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ViewUpdateObserver implements androidx.lifecycle.Observer {

    /**
     * Selects the branch in onChanged; 0 to 4 are explicit and any other value is treated as the
     * note details screen.
     */
    public final int kind;
    /**
     * The screen whose views are updated, cast per kind.
     */
    public final Object target;

    public ViewUpdateObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: {
                // Merge the new scheme dates into the calendar and refresh the summary
                Map map = (HashMap) value;
                TodayFragment fragment = (TodayFragment) target;
                CalendarView calendarView = fragment.calendarView;
                // The calendar view must have been set even when the map is empty, since this
                // check comes before the size test.
                if (calendarView == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(IapManager.decodeString("", ""));
                    throw null;
                }
                // A null or empty map adds no dates, but the summary text is refreshed either way.
                if (map != null && map.size() != 0) {
                    calendarView.addSchemeDate(map);
                }
                fragment.updateSummaryText();
                break;
            }
            case 1: {
                HabitReminder reminder = (HabitReminder) value;
                kotlin.reflect.KProperty<Object>[] properties = ReminderActivity.delegatedProperties;
                ReminderActivity activity = (ReminderActivity) target;
                ReminderBinding binding = activity.getBinding();
                // Mirrors the first-reminder handling in the other observer, but writes to the
                // second reminder's switch and buttons.
                boolean enabled = reminder.getEnable();
                binding.secondReminderSwitch.setChecked(enabled);
                String timeStr = StringUtils.formatTime(reminder.getHour(), reminder.getMinute());
                ButtonLayout timeButton = binding.secondTimeButton;
                timeButton.setText(timeStr);
                String repeatStr = PermissionFlagsHelpers.describeFlags(reminder.getRepeatFlag(), activity);
                ButtonLayout repeatButton = binding.secondRepeatButton;
                repeatButton.setText(repeatStr);
                // The time and repeat buttons are enabled only while the reminder is enabled.
                timeButton.setEnabled(reminder.getEnable());
                repeatButton.setEnabled(reminder.getEnable());
                break;
            }
            case 2: {
                // Load the journey record for the chosen day
                DayItem date = (DayItem) value;
                kotlin.reflect.KProperty<Object>[] properties = JourneyDetailActivity.delegatedProperties;
                JourneyDetailActivity activity = (JourneyDetailActivity) target;
                JourneyDetailViewModel viewModel = activity.getViewModel();
                long journeyId = activity.getJourneyId();
                // A null day throws NullPointerException here, before any loading starts.
                kotlin.jvm.internal.Intrinsics.checkNotNull(date);
                // The callback carries the activity and the chosen day so the loaded record can be
                // applied to the screen afterwards.
                JourneyDetailActivity.ObserveUpdate callback = new JourneyDetailActivity.ObserveUpdate(activity, date, null);
                // The record for this journey and day is loaded on the IO dispatcher, inside the
                // scope taken from the activity's view model.
                coroutines.ContextSwitcher.launch(AdLoader.viewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), new LoadLastDayRecordCoroutine(journeyId, date, callback, null)::run);
                break;
            }
            case 3: {
                // Show the title and sections for the selected habit type
                Integer changeType = (Integer) value;
                kotlin.reflect.KProperty<Object>[] properties = HabitEditActivity.delegates;
                HabitEditActivity activity = (HabitEditActivity) target;
                HabitEditBinding binding = activity.getBinding();
                String title;
                // The title text depends on the observed value: 1 and 2 each have their own
                // string, and null or any other value uses a third.
                if (changeType != null && changeType == 1) {
                    title = activity.getString(2131886861);
                } else if (changeType != null && changeType == 2) {
                    title = activity.getString(2131886885);
                } else {
                    title = activity.getString(2131886949);
                }
                binding.typeTitle.setText(title);
                // Apply type-specific overrides
                Integer type;
                // The layout below depends on the view model's current habitType, not on the value
                // just observed, and habitType is re-read at each test.
                type = ((HabitEditViewModel) activity.getViewModel()).habitType.getValue();
                // Type 1 goes to the final branch, which hides the section and detail areas and
                // shows the note row and hint; type 3 shows every area including the extra one.
                if (type == null || type != 1) {
                    type = ((HabitEditViewModel) activity.getViewModel()).habitType.getValue();
                    if (type == null || type != 3) {
                        type = ((HabitEditViewModel) activity.getViewModel()).habitType.getValue();
                        // Type 2 hides the detail and extra areas and the panel's common and
                        // detail rows; null and any other type show sections and details but hide
                        // the extra area.
                        if (type == null || type != 2) {
                            binding = activity.getBinding();
                            binding.sectionTitle.setVisibility(View.VISIBLE);
                            binding.sectionLayout.setVisibility(View.VISIBLE);
                            binding.sectionDivider.setVisibility(View.VISIBLE);
                            binding.detailTitle.setVisibility(View.VISIBLE);
                            binding.detailLayout.setVisibility(View.VISIBLE);
                            binding.extraTitle.setVisibility(View.GONE);
                            binding.extraLayout.setVisibility(View.GONE);
                            binding.nameLabel.setText(2131886961);
                            binding.repeatText.setText(activity.getString(2131886310));
                            activity.getBinding().typePanel.commonRow.setVisibility(View.VISIBLE);
                        } else {
                            binding = activity.getBinding();
                            binding.sectionTitle.setVisibility(View.VISIBLE);
                            binding.sectionLayout.setVisibility(View.VISIBLE);
                            binding.sectionDivider.setVisibility(View.VISIBLE);
                            binding.detailTitle.setVisibility(View.GONE);
                            binding.detailLayout.setVisibility(View.GONE);
                            binding.extraTitle.setVisibility(View.GONE);
                            binding.extraLayout.setVisibility(View.GONE);
                            binding.nameLabel.setText(2131887135);
                            binding.actionText.setText(2131886284);
                            activity.getBinding().typePanel.commonRow.setVisibility(View.GONE);
                            activity.getBinding().typePanel.detailRow.setVisibility(View.GONE);
                        }
                    } else {
                        binding = activity.getBinding();
                        binding.sectionTitle.setVisibility(View.VISIBLE);
                        binding.sectionLayout.setVisibility(View.VISIBLE);
                        binding.sectionDivider.setVisibility(View.VISIBLE);
                        binding.detailTitle.setVisibility(View.VISIBLE);
                        binding.detailLayout.setVisibility(View.VISIBLE);
                        binding.extraTitle.setVisibility(View.VISIBLE);
                        binding.extraLayout.setVisibility(View.VISIBLE);
                        binding.nameLabel.setText(2131886961);
                        binding.repeatText.setText(activity.getString(2131886310));
                        activity.getBinding().typePanel.commonRow.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding = activity.getBinding();
                    binding.extraTitle.setVisibility(View.GONE);
                    binding.extraLayout.setVisibility(View.GONE);
                    binding.nameLabel.setText(2131886961);
                    binding.repeatText.setText(activity.getString(2131886310));
                    binding.optionLayout.setVisibility(View.GONE);
                    activity.getBinding().typePanel.commonRow.setVisibility(View.VISIBLE);
                    binding.sectionTitle.setVisibility(View.GONE);
                    binding.sectionLayout.setVisibility(View.GONE);
                    binding.sectionDivider.setVisibility(View.GONE);
                    binding.detailTitle.setVisibility(View.GONE);
                    binding.detailLayout.setVisibility(View.GONE);
                    activity.getBinding().typePanel.noteRow.setVisibility(View.VISIBLE);
                    activity.getBinding().typePanel.noteHint.setVisibility(View.VISIBLE);
                }
                // The three option listeners are set again on each update, replacing the ones set
                // before.
                activity.getBinding().typePanel.firstOption.setOnClickListener(new SelectFirstOptionClickListener(activity, 0));
                activity.getBinding().typePanel.secondOption.setOnClickListener(new SelectSecondOptionClickListener(activity, 0));
                activity.getBinding().typePanel.thirdOption.setOnClickListener(new SelectThirdOptionClickListener(activity, 0));
                break;
            }
            case 4: {
                // HabitDetailActivity records
                List records = (List) value;
                if (records != null) {
                    HabitDetailActivity activity = (HabitDetailActivity) target;
                    // A null list is skipped and the card adapter keeps its previous data.
                    activity.cardAdapter.setNewData(records);
                } else {
                    kotlin.reflect.KProperty<Object>[] properties = HabitDetailActivity.delegatedProperties;
                }
                break;
            }
            default: {
                // NoteDetailsActivity
                List records = (List) value;
                if (records != null) {
                    NoteDetailsActivity activity = (NoteDetailsActivity) target;
                    // As with the detail records, a null list leaves the adapter unchanged.
                    activity.adapter.setNewData(records);
                } else {
                    kotlin.reflect.KProperty<Object>[] properties = NoteDetailsActivity.delegates;
                }
                break;
            }
        }
    }
}
