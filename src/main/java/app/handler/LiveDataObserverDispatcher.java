/*
 * Routes LiveData emissions to one of eight screen updates, chosen by the kind passed at
 * construction, and casts the stored target to the screen type that branch expects. The branches
 * bind a reminder to its switch and buttons, rebuild the journey detail toolbar and bottom bar
 * before starting a background day-list load, feed lists into adapters, restyle the habit create
 * option row and move a bubble arrow under the chosen icon, and set histogram chart types. A kind
 * paired with the wrong target type fails with ClassCastException when the first value arrives.
 */
package app.handler;

import kotlin.reflect.KProperty;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.Dispatchers;
import coroutines.ContextSwitcher;
import android.view.Menu;
import android.widget.ImageView;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xujiaji.happybubble.BubbleLayout;

import habittracker.todolist.tickit.daily.planner.feature.create.BuildInHabitActivity;
import habittracker.todolist.tickit.daily.planner.feature.create.BuildInHabitAdapter;
import habittracker.todolist.tickit.daily.planner.feature.create.HabitCreateActivity;
import habittracker.todolist.tickit.daily.planner.feature.history.HabitDetailActivity;
import habittracker.todolist.tickit.daily.planner.feature.history.MedalAllActivity;
import habittracker.todolist.tickit.daily.planner.feature.history.StatisticsActivity;
import habittracker.todolist.tickit.daily.planner.feature.history.adapter.HistogramAdapter;
import habittracker.todolist.tickit.daily.planner.feature.me.ReminderActivity;
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitReminder;
import habittracker.todolist.tickit.daily.planner.journey.model.JourneyData;
import habittracker.todolist.tickit.daily.planner.journey.ui.JourneyDetailActivity;

import java.util.List;

import app.crashreport.CallbackDispatcher;
import app.databinding.HabitCreateBinding;
import app.databinding.ReminderBinding;
import app.format.RepeatFlagFormatter;
import habit.stats.HabitInfo;
import app.habits.ui.CalendarFragment;
import app.journey.viewmodel.JourneyDetailViewModel;
import app.journey.viewmodel.LoadAllDayListCoroutine;
import app.support.StringUtils;


// Shared LiveData observer; kind selects which screen gets updated.
public final class LiveDataObserverDispatcher implements Observer {
    /**
     * Branch selector: 0 reminder, 1 journey, 2 built-in habits, 3 habit create option, 4
     * calendar, 5 habit detail histogram, 6 medals, and any other value the statistics chart type.
     */
    public final int kind;

    /**
     * Screen or fragment that receives the update, cast inside each branch.
     */
    public final Object target;

    public LiveDataObserverDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj2) {
        final Object obj = this.target;
        switch (this.kind) {
            case 0: {
                HabitReminder habitReminder = (HabitReminder) obj2;
                KProperty<Object>[] kPropertyArr = ReminderActivity.delegatedProperties;
                ReminderActivity reminderActivity = (ReminderActivity) obj;
                ReminderBinding binding = reminderActivity.getBinding();
                // habitReminder is used without a null check, so this branch needs a non-null
                // emission. The time and repeat buttons are enabled only while the reminder is
                // enabled, mirroring the switch state.
                binding.fourthReminderSwitch.setChecked(habitReminder.getEnable());
                binding.fourthTimeButton.setText(StringUtils.formatTime(habitReminder.getHour(), habitReminder.getMinute()));
                binding.fourthRepeatButton.setText(RepeatFlagFormatter.describeFlags(habitReminder.getRepeatFlag(), reminderActivity));
                binding.fourthTimeButton.setEnabled(habitReminder.getEnable());
                binding.fourthRepeatButton.setEnabled(habitReminder.getEnable());
                return;
            }
            case 1: {
                JourneyData journeyData = (JourneyData) obj2;
                KProperty<Object>[] kPropertyArr = JourneyDetailActivity.delegatedProperties;
                JourneyDetailActivity journeyDetailActivity = (JourneyDetailActivity) obj;
                // A null journey or a start time of zero hides both the bottom bar and the action
                // button; every other path shows the bottom bar.
                if (journeyData == null || journeyData.getStartTime() == 0) {
                    journeyDetailActivity.getBinding().bottomBar.container.setVisibility(View.GONE);
                    journeyDetailActivity.getBinding().actionButton.setVisibility(View.GONE);
                } else {
                    Toolbar toolbar = journeyDetailActivity.getToolbar();
                    if (toolbar != null) {
                        // The menu is cleared before it is inflated, so repeated emissions do not
                        // add the same items again; each getToolbar result is null-checked on its
                        // own.
                        Menu menu = toolbar.getMenu();
                        if (menu != null) {
                            menu.clear();
                        }
                    }
                    Toolbar toolbar2 = journeyDetailActivity.getToolbar();
                    if (toolbar2 != null) {
                        toolbar2.inflateMenu(2131623940);
                    }
                    Toolbar toolbar3 = journeyDetailActivity.getToolbar();
                    if (toolbar3 != null) {
                        // Menu item clicks are routed through a CallbackDispatcher bound to this
                        // activity.
                        toolbar3.setOnMenuItemClickListener(new CallbackDispatcher(journeyDetailActivity));
                    }
                    // Finished journeys show the action button with its text plus report and share
                    // and hide join and leave; unfinished journeys show join and leave and hide
                    // the action, report and share buttons.
                    if (journeyData.getFinished()) {
                        journeyDetailActivity.getBinding().bottomBar.container.setVisibility(View.VISIBLE);
                        journeyDetailActivity.getBinding().actionButton.setVisibility(View.VISIBLE);
                        journeyDetailActivity.getBinding().actionButton.setText(2131886178);
                        journeyDetailActivity.getBinding().bottomBar.joinButton.setVisibility(View.GONE);
                        journeyDetailActivity.getBinding().bottomBar.leaveButton.setVisibility(View.GONE);
                        journeyDetailActivity.getBinding().bottomBar.reportButton.setVisibility(View.VISIBLE);
                        journeyDetailActivity.getBinding().bottomBar.shareButton.setVisibility(View.VISIBLE);
                        BaseQuickAdapter baseQuickAdapter = journeyDetailActivity.adapter;
                        // Footers are removed only for finished journeys, and only if the
                        // activity's adapter field has been set.
                        if (baseQuickAdapter != null) {
                            baseQuickAdapter.removeAllFooterView();
                        }
                        JourneyDetailViewModel journeyDetailViewModel = journeyDetailActivity.getViewModel();
                        long journeyId = journeyDetailActivity.getJourneyId();
                        // The day-list load is launched on the IO dispatcher in the view model's
                        // scope; the first boolean is true here and false in the unfinished
                        // branch, while the second is true in both.
                        ContextSwitcher.launch(ViewModelKt.getViewModelScope(journeyDetailViewModel), Dispatchers.getIO(), new LoadAllDayListCoroutine(journeyId, journeyDetailViewModel, true, true)::run);
                    } else {
                        journeyDetailActivity.getBinding().bottomBar.container.setVisibility(View.VISIBLE);
                        journeyDetailActivity.getBinding().actionButton.setVisibility(View.GONE);
                        journeyDetailActivity.getBinding().bottomBar.joinButton.setVisibility(View.VISIBLE);
                        journeyDetailActivity.getBinding().bottomBar.leaveButton.setVisibility(View.VISIBLE);
                        journeyDetailActivity.getBinding().bottomBar.reportButton.setVisibility(View.GONE);
                        journeyDetailActivity.getBinding().bottomBar.shareButton.setVisibility(View.GONE);
                        JourneyDetailViewModel journeyDetailViewModel2 = journeyDetailActivity.getViewModel();
                        long journeyId2 = journeyDetailActivity.getJourneyId();
                        // Same load as the finished branch, but with the first flag false.
                        ContextSwitcher.launch(ViewModelKt.getViewModelScope(journeyDetailViewModel2), Dispatchers.getIO(), new LoadAllDayListCoroutine(journeyId2, journeyDetailViewModel2, false, true)::run);
                    }
                }
                if (journeyData != null) {
                    journeyData.getFinishedCount();
                    return;
                }
                return;
            }
            case 2: {
                List list = (List) obj2;
                KProperty<Object>[] kPropertyArr = BuildInHabitActivity.delegatedProperties;
                ((BuildInHabitActivity) obj).adapter().setNewData(list);
                return;
            }
            case 3: {
                Integer num = (Integer) obj2;
                KProperty<Object>[] kPropertyArr = HabitCreateActivity.delegates;
                // Two-slot buffer that getLocationOnScreen fills with the chosen icon's screen x
                // and y; it stays at zero when num is null or anything other than 0, 1 or 2, so
                // the arrow is then placed from x = 0.
                int[] iArr = new int[2];
                HabitCreateActivity habitCreateActivity = (HabitCreateActivity) obj;
                // Each of the values 0, 1 and 2 resets the button backgrounds, sets its own option
                // background, gives its icon and title one color and the other two a second color,
                // and sets its title and subtitle text.
                if (num != null && num.intValue() == 0) {
                    habitCreateActivity.setButtonBackgrounds();
                    HabitCreateBinding binding2 = habitCreateActivity.getBinding();
                    binding2.option0Bg.setBackgroundResource(2131230896);
                    binding2.iconA.setColorFilter(ContextCompat.getColor(habitCreateActivity, 2131100158));
                    binding2.iconB.setColorFilter(ContextCompat.getColor(habitCreateActivity, 2131099793));
                    binding2.iconC.setColorFilter(ContextCompat.getColor(habitCreateActivity, 2131099793));
                    ImageView imageView = binding2.iconA;
                    imageView.getLocationOnScreen(iArr);
                    binding2.titleA.setTextColor(ContextCompat.getColor(habitCreateActivity, 2131100158));
                    binding2.titleB.setTextColor(ContextCompat.getColor(habitCreateActivity, 2131099793));
                    binding2.titleC.setTextColor(ContextCompat.getColor(habitCreateActivity, 2131099793));
                    binding2.labelTitle.setText(2131886947);
                    binding2.labelSubtitle.setText(2131886948);
                } else if (num != null && num.intValue() == 1) {
                    habitCreateActivity.setButtonBackgrounds();
                    HabitCreateBinding binding3 = habitCreateActivity.getBinding();
                    binding3.option1Bg.setBackgroundResource(2131230891);
                    binding3.iconA.setColorFilter(ContextCompat.getColor(habitCreateActivity, 2131099793));
                    binding3.iconB.setColorFilter(ContextCompat.getColor(habitCreateActivity, 2131100158));
                    binding3.iconC.setColorFilter(ContextCompat.getColor(habitCreateActivity, 2131099793));
                    ImageView imageView2 = binding3.iconB;
                    imageView2.getLocationOnScreen(iArr);
                    binding3.titleA.setTextColor(ContextCompat.getColor(habitCreateActivity, 2131099793));
                    binding3.titleB.setTextColor(ContextCompat.getColor(habitCreateActivity, 2131100158));
                    binding3.titleC.setTextColor(ContextCompat.getColor(habitCreateActivity, 2131099793));
                    binding3.labelTitle.setText(2131886859);
                    binding3.labelSubtitle.setText(2131886860);
                } else if (num != null && num.intValue() == 2) {
                    habitCreateActivity.setButtonBackgrounds();
                    HabitCreateBinding binding4 = habitCreateActivity.getBinding();
                    binding4.option2Bg.setBackgroundResource(2131230893);
                    binding4.iconA.setColorFilter(ContextCompat.getColor(habitCreateActivity, 2131099793));
                    binding4.iconB.setColorFilter(ContextCompat.getColor(habitCreateActivity, 2131099793));
                    binding4.iconC.setColorFilter(ContextCompat.getColor(habitCreateActivity, 2131100158));
                    ImageView imageView3 = binding4.iconC;
                    imageView3.getLocationOnScreen(iArr);
                    binding4.titleA.setTextColor(ContextCompat.getColor(habitCreateActivity, 2131099793));
                    binding4.titleB.setTextColor(ContextCompat.getColor(habitCreateActivity, 2131099793));
                    binding4.titleC.setTextColor(ContextCompat.getColor(habitCreateActivity, 2131100158));
                    binding4.labelTitle.setText(2131886885);
                    binding4.labelSubtitle.setText(2131886886);
                }
                // Point the bubble's arrow at the selected icon.
                HabitCreateBinding binding5 = habitCreateActivity.getBinding();
                int iconX = iArr[0];
                BubbleLayout bubbleLayout = binding5.bubble;
                // The arrow offset starts at the icon's screen x and moves left by a dimension
                // resource and by half the arrow width; for an icon at 300 px, a 16 px dimension
                // and a 20 px look width, lookX = 300 - 16 - 10 = 274.
                int lookX = iconX - bubbleLayout.getResources().getDimensionPixelSize(2131165728) - bubbleLayout.getLookWidth() / 2;
                // Half of iconB's width is added for every option, so with a 24 px icon the arrow
                // is placed at 274 + 12 = 286.
                bubbleLayout.setLookPosition(habitCreateActivity.getBinding().iconB.getWidth() / 2 + lookX);
                // Redraw so the bubble shows the arrow at its new position.
                bubbleLayout.invalidate();
                return;
            }
            case 4: {
                CalendarFragment calendarFragment = (CalendarFragment) obj;
                // Null lists are skipped, and any exception from updating the calendar is printed
                // and swallowed, so the observer stays registered and handles later values.
                if (((List) obj2) != null) {
                    try {
                        calendarFragment.updateHistoryCalendar((List) obj2);
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                }
                return;
            }
            case 5: {
                List list2 = (List) obj2;
                if (list2 != null) {
                    HabitDetailActivity habitDetailActivity = (HabitDetailActivity) obj;
                    HistogramAdapter histogramAdapter = habitDetailActivity.histogramAdapter;
                    List shownList;
                    // Only the first two entries go to the adapter; longer lists are cut with
                    // subList(0, 2).
                    if (list2.size() > 2) {
                        shownList = list2.subList(0, 2);
                    } else {
                        shownList = list2;
                    }
                    HabitInfo habitInfo = habitDetailActivity.habit;
                    // The chart type follows the habit's goal type, or -1 while the habit field is
                    // null, and it is set before the new data so rows created by setNewData see
                    // it.
                    histogramAdapter.chartType = habitInfo != null ? habitInfo.goalType : -1;
                    histogramAdapter.setNewData(shownList);
                    // An empty list hides both views; one or two entries show the group with
                    // emptyHistogramView INVISIBLE; three or more show both views.
                    if (list2.isEmpty()) {
                        habitDetailActivity.getBinding().emptyHistogramView.setVisibility(View.GONE);
                        habitDetailActivity.getBinding().histogramGroup.setVisibility(View.GONE);
                        return;
                    } else if (list2.size() < 3) {
                        habitDetailActivity.getBinding().histogramGroup.setVisibility(View.VISIBLE);
                        habitDetailActivity.getBinding().emptyHistogramView.setVisibility(View.INVISIBLE);
                        return;
                    } else {
                        habitDetailActivity.getBinding().histogramGroup.setVisibility(View.VISIBLE);
                        habitDetailActivity.getBinding().emptyHistogramView.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                KProperty<Object>[] kPropertyArr = HabitDetailActivity.delegatedProperties;
                return;
            }
            case 6: {
                List list3 = (List) obj2;
                // Null medal lists are ignored, which keeps the current adapter contents.
                if (list3 != null) {
                    ((MedalAllActivity) obj).adapter.setNewData(list3);
                    return;
                }
                KProperty<Object>[] kPropertyArr = MedalAllActivity.delegates;
                return;
            }
            default: {
                // The emission is cast to HabitInfo and read without a null check; its goal type
                // becomes the statistics histogram's chart type, and notifyDataSetChanged rebinds
                // every row with it.
                HabitInfo habitInfo2 = (HabitInfo) obj2;
                HistogramAdapter histogramAdapter2 = ((StatisticsActivity) obj).histogramAdapter;
                int i2 = habitInfo2.goalType;
                histogramAdapter2.chartType = i2;
                histogramAdapter2.notifyDataSetChanged();
                return;
            }
        }
    }
}
