/*
 * Routes a view click to one of several actions, chosen by an integer type fixed at construction,
 * on a target object that each branch casts to the class it expects. Branches restart or close
 * timer and journey screens, forward popup clicks, open the habit editor or statistics screen,
 * change a color or repeat mode, and page a calendar forward. The type and target must be paired
 * when the handler is built, because a target of the wrong class fails with a ClassCastException
 * on the first click. Any type without its own case, such as 4 or 5, falls to the default
 * statistics branch.
 */
package app.timer.ui;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.view.View;

import app.databinding.HistoryCardBinding;
import app.habit.dialogs.ColorPickerViewModel;
import app.habit.dialogs.RepeatSettingsFragment;
import app.habits.ui.CalendarFragment;
import app.session.IapManager;
import app.today.HabitItem;
import app.today.QueryBuilder;
import app.util.AppUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytevex.widget.calendarview.CalendarView;

import habittracker.todolist.tickit.daily.planner.feature.create.HabitCreateActivity;
import habittracker.todolist.tickit.daily.planner.feature.create.HabitEditActivity;
import habittracker.todolist.tickit.daily.planner.feature.debug.DurationPickerDialog;
import habittracker.todolist.tickit.daily.planner.feature.history.HabitDetailActivity;
import habittracker.todolist.tickit.daily.planner.feature.history.StatisticsActivity;
import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment;
import habittracker.todolist.tickit.daily.planner.feature.timer.TimerActivity;
import habittracker.todolist.tickit.daily.planner.feature.today.TodayAdapter;
import habittracker.todolist.tickit.daily.planner.journey.ui.JoinRiteActivity;
import habittracker.todolist.tickit.daily.planner.widget.CommonAlertPop;
import habittracker.todolist.tickit.daily.planner.widget.popumenu.HabitSettingPopup;

public final class ActionClickHandler implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick. Values 0 to 3 and 6 to 11 have their own cases, and
     * every other value takes the default branch.
     */
    public final int type;
    /**
     * Cast anew on each click to the class the chosen branch needs, and never reassigned.
     */
    public final Object target;

    public ActionClickHandler(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View it) {
        switch (this.type) {
            case 0:
                TimerActivity.Companion companion = TimerActivity.companion;
                TimerActivity timerActivity = (TimerActivity) this.target;
                // Stores the current speed in the activity's own intent, so it can be read back
                // from the extras as well as from the field set next.
                timerActivity.getIntent().putExtra(IapManager.decodeString("", ""), timerActivity.getSpeed());
                // TimerClickHandler later rewinds the count-down view and the habit record's
                // progress to this initialProgress value.
                timerActivity.initialProgress = timerActivity.getSpeed();
                timerActivity.startOvershoot();
                timerActivity.updateButtons(true);
                return;
            case 1:
                JoinRiteActivity joinRiteActivity = (JoinRiteActivity) this.target;
                // -1 is Activity.RESULT_OK, so the caller receives a success result before the
                // screen closes.
                joinRiteActivity.setResult(-1);
                joinRiteActivity.finish();
                return;
            case 2:
                // The popup is dismissed before its listener runs, and the listener receives the
                // same clicked view. With no listener, the click only closes the popup.
                CommonAlertPop alertPop = (CommonAlertPop) this.target;
                alertPop.dismiss();
                View.OnClickListener onClickListener = alertPop.clickListener;
                if (onClickListener != null) {
                    onClickListener.onClick(it);
                    return;
                }
                return;
            case 3:
                // Same dismiss-then-forward steps as case 2, written against the fully qualified
                // class name.
                habittracker.todolist.tickit.daily.planner.widget.CommonAlertPop alertPop2 = (habittracker.todolist.tickit.daily.planner.widget.CommonAlertPop) this.target;
                alertPop2.dismiss();
                View.OnClickListener onClickListener2 = alertPop2.clickListener;
                if (onClickListener2 != null) {
                    onClickListener2.onClick(it);
                    return;
                }
                return;
            case 6:
                HabitSettingPopup habitSettingPopup = (HabitSettingPopup) this.target;
                QueryBuilder queryBuilder = habitSettingPopup.queryBuilder;
                if (queryBuilder != null) {
                    // The adapter is cast to TodayAdapter. When there is no query builder or the
                    // adapter has no fragment, no screen opens, but the popup is still dismissed
                    // below.
                    TodayFragment todayFragment = ((TodayAdapter) queryBuilder.adapter).todayFragment;
                    if (todayFragment != null) {
                        ((BaseViewHolder) queryBuilder.holder).getLayoutPosition();
                        HabitItem item = (HabitItem) queryBuilder.item;
                        // Throws a NullPointerException if the item is null, before any intent is
                        // built.
                        Intrinsics.checkNotNullParameter(item, "item");
                        Intent intent = new Intent(todayFragment.requireActivity(), HabitEditActivity.class);
                        // The editor receives the habit's id and its type as two separate extras.
                        intent.putExtra(IapManager.decodeString("", ""), item.info.habitId);
                        intent.putExtra(IapManager.decodeString("", ""), item.info.habitType);
                        todayFragment.startActivity(intent);
                    }
                }
                habitSettingPopup.dismiss();
                return;
            case 7:
                ((ColorPickerViewModel) ((HabitCreateActivity) this.target).getViewModel()).selectedColorLive.setValue(1);
                return;
            case 8:
                ((RepeatSettingsFragment) this.target).selectMode(2);
                return;
            case 9:
                ((DurationPickerDialog) this.target).dismiss();
                return;
            case 10:
                CalendarView calendarView = ((CalendarFragment) this.target).calendarView;
                if (calendarView != null) {
                    calendarView.scrollToNext();
                    return;
                } else {
                    // A null calendarView means the property was never set. Kotlin's Intrinsics
                    // helper always throws here, so the throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException(IapManager.decodeString("", ""));
                    throw null;
                }
            case 11:
                ((HistoryCardBinding) this.target).calendarView.scrollToNext();
                return;
            default:
                HabitDetailActivity habitDetailActivity = (HabitDetailActivity) this.target;
                // Opens StatisticsActivity from the detail screen and passes the habit id as a
                // single key-value extra pair.
                AppUtils.startActivity(habitDetailActivity, StatisticsActivity.class, new kotlin.Pair[]{new kotlin.Pair<>(IapManager.decodeString("", ""), habitDetailActivity.habitId)});
                return;
        }
    }
}
