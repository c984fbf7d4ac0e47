/*
 * Runs one of six deferred actions chosen by an integer kind, casting the stored target to the
 * type that kind expects. The actions wire up the Today calendar and select its date, refresh a
 * content view, re-enable a button, swap a dialog's progress view for its content, start SDK
 * auto-initialization based on manifest metadata, and expand the advanced section of the habit
 * editor. As a Runnable it carries no state beyond its two fields, and the caller must pair each
 * kind with a matching target.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;
import com.my.target.common.MyTargetContentProvider;
import com.cytevex.widget.calendarview.CalendarView;

import app.crashreport.CallbackDispatcher;
import app.habit.dialogs.HabitEditViewModel;
import app.init.AutoInitializer;
import logging.DebugLogger;
import app.settings.CalendarSettings;
import app.today.TodayViewModel;
import app.ui.PageDialog;
import app.content.ContentView;

import habittracker.todolist.tickit.daily.planner.feature.create.HabitEditActivity;
import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment;

/**
 * Any kind not matched by a case runs the default branch, which expects a HabitEditActivity.
 */
public final class DeferredTask implements Runnable {

    public final int kind;
    public final Object target;

    public DeferredTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                TodayFragment todayFragment = (TodayFragment) target;
                // The calendar field is re-read and null-checked before each step, and any null
                // ends the task with a NullPointerException.
                CalendarView calendarView = todayFragment.calendarView;
                if (calendarView != null) {
                    calendarView.setOnCalendarSelectListener(new CalendarSelectListener(todayFragment));
                    CalendarView calendarView2 = todayFragment.calendarView;
                    if (calendarView2 != null) {
                        calendarView2.setOnWeekChangeListener(new CallbackDispatcher(todayFragment));
                        CalendarView calendarView3 = todayFragment.calendarView;
                        if (calendarView3 != null) {
                            // Listeners and the week start are set before scrolling to today, then
                            // the date held by the page list is selected with false as the second
                            // argument.
                            calendarView3.setWeekStart(CalendarSettings.INSTANCE.getWeekStart());
                            CalendarView calendarView4 = todayFragment.calendarView;
                            if (calendarView4 != null) {
                                calendarView4.scrollToCurrent();
                                todayFragment.getPageList().selectDate(((TodayViewModel) todayFragment.getPageList()).selectedDate, false);
                                return;
                            }
                            throw null;
                        }
                        throw null;
                    }
                    throw null;
                }
                // Throwing null raises a NullPointerException, so a missing calendar view fails
                // outright instead of skipping the setup.
                throw null;
            case 1:
                ((ContentView) target).refresh();
                break;
            case 2:
                ((MaterialButton) target).setEnabled(true);
                break;
            case 3:
                PageDialog pageDialog = (PageDialog) target;
                // The progress view becomes INVISIBLE rather than GONE, so it keeps its space in
                // the layout.
                pageDialog.contentLayout.setVisibility(View.VISIBLE);
                pageDialog.progressView.setVisibility(View.INVISIBLE);
                break;
            case 4:
                MyTargetContentProvider myTargetContentProvider = (MyTargetContentProvider) target;
                myTargetContentProvider.getClass();
                try {
                    Context context = myTargetContentProvider.getContext();
                    // Flag 128 is PackageManager.GET_META_DATA, which is needed for metaData to be
                    // filled in before the autoInitMode entry is read.
                    Integer integer = (Integer) context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData.get("com.my.target.autoInitMode");
                    // A missing entry or any value other than 0 starts auto-initialization; only
                    // an explicit 0 skips it.
                    if (integer == null || integer.intValue() != 0) {
                        DebugLogger.log("Start autoinitialization");
                        AutoInitializer.initialize(context);
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    DebugLogger.log("Autoinitialization failed - " + th.getMessage());
                    return;
                }
            default:
                HabitEditActivity habitEditActivity = (HabitEditActivity) target;
                Integer num = ((HabitEditViewModel) habitEditActivity.getViewModel()).habitType.getValue();
                // The advanced section opens only when the habit type is not 2 and the end type is
                // 1 or 2.
                if (num == null || num.intValue() != 2) {
                    Integer num2 = ((HabitEditViewModel) habitEditActivity.getViewModel()).endType.getValue();
                    if ((num2 != null && num2.intValue() == 1) || (num2 != null && num2.intValue() == 2)) {
                        habitEditActivity.getBinding().advancedLayout.setExpanded(true, false);
                        ((ImageView) habitEditActivity.getBinding().advancedHeader.arrowIcon).setRotation(habitEditActivity.iconRotation);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
