package app.callbacks;

import android.widget.ImageView;
import android.widget.TextView;

import app.ads2.AdHelper;
import app.ui.AccountDialog;
import app.ui.TimeValue;
import app.habit.dialogs.IconPickerSheet;
import app.habits.ui.AllHabitsFragment;
import app.habits.ui.AllHabitsFragment.HabitClickContinuation;
import app.session.IapManager;
import app.log.Logger;
import app.prefs.CounterPrefs;
import app.session.AppSession;
import app.crashreport.DateUtils;
import app.util.AppUtils;

import habittracker.todolist.tickit.daily.planner.feature.create.HabitEditActivity;
import habittracker.todolist.tickit.daily.planner.feature.guide.NewUserGuideActivity;
import habittracker.todolist.tickit.daily.planner.feature.history.HabitDetailActivity;
import habittracker.todolist.tickit.daily.planner.feature.main.MainActivity;
import habittracker.todolist.tickit.daily.planner.feature.me.TimeOfDayActivity;
import habittracker.todolist.tickit.daily.planner.habitdata.model.Habit;

public final class ActionHandler implements Ia.l_2 {
    // Selects which of the merged callback bodies runs.
    public final int kind;
    public final Object target;

    public ActionHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object arg) {
        Object owner = this.target;
        switch (this.kind) {
            case 0:
                ((Boolean) arg).getClass();
                Pa.g_2<Object>[] mainProperties = MainActivity.$$delegatedProperties;
                String event = IapManager.decodeString("", "");
                AdHelper.INSTANCE.getClass();
                MainActivity mainActivity = (MainActivity) owner;
                String value = AdHelper.getAdRegion(mainActivity) + "&back&" + DateUtils.format((System.currentTimeMillis() - AppSession.startTime) / 1000.0);
                Ja.k_2.f(value, "value");
                Logger.log(DebugLogger.join("event = ", event, " - ", value));
                IapManager.logItemSelection(mainActivity, event, value);
                return va.j_2.a;
            case 1:
                TimeValue timeValue = (TimeValue) arg;
                Pa.g_2<Object>[] timeOfDayProperties = TimeOfDayActivity.$$delegatedProperties;
                Ja.k_2.f(timeValue, IapManager.decodeString("", ""));
                CounterPrefs counterPrefs = CounterPrefs.INSTANCE;
                int savedHour = counterPrefs.getMorningHour();
                int hour = timeValue.hour;
                TimeOfDayActivity timeOfDayActivity = (TimeOfDayActivity) owner;
                if (savedHour != hour || counterPrefs.getMorningMinute() != timeValue.minute) {
                    timeOfDayActivity.shouldSave = true;
                }
                CounterPrefs.morningHourPref.e(counterPrefs, CounterPrefs.$$delegatedProperties[2], Integer.valueOf(timeValue.hour));
                CounterPrefs.morningMinutePref.e(counterPrefs, CounterPrefs.$$delegatedProperties[3], Integer.valueOf(timeValue.minute));
                timeOfDayActivity.updateTimeViews();
                return va.j_2.a;
            case 2:
                Ja.k_2.f((TextView) arg, IapManager.decodeString("", ""));
                ((AccountDialog) owner).dismiss();
                return va.j_2.a;
            case 3:
                ImageView imageView = (ImageView) arg;
                Pa.g_2<Object>[] editProperties = HabitEditActivity.$$delegates;
                Ja.k_2.f(imageView, IapManager.decodeString("", ""));
                AppUtils.startActivityWithExtras((HabitEditActivity) owner, TimeOfDayActivity.class, new va.d_2[0]);
                return va.j_2.a;
            case 4:
                Ja.k_2.f((TextView) arg, IapManager.decodeString("", ""));
                ((IconPickerSheet) owner).dismiss();
                return va.j_2.a;
            case 5:
                K7.b_2 dialogToolbar = (K7.b_2) arg;
                Ja.k_2.f(dialogToolbar, IapManager.decodeString("", ""));
                dialogToolbar.b();
                String string = ((NewUserGuideActivity) owner).getString(2131886430);
                Ja.k_2.e(string, IapManager.decodeString("", ""));
                dialogToolbar.setTitle(string);
                return va.j_2.a;
            case 6:
                wa.a_2 collection = (wa.a_2) owner;
                return arg == collection ? "(this Collection)" : String.valueOf(arg);
            case 7:
                Habit habit = (Habit) arg;
                int viewId = AllHabitsFragment.HABITS_VIEW_ID;
                Ja.k_2.f(habit, IapManager.decodeString("", ""));
                Ta.h0_2 scope = Ta.h0_2.a;
                ab.c_2 defaultDispatcher = Ta.U_2.a;
                Ta.g_2.c(scope, Ya.r_2.a, new HabitClickContinuation(habit, (AllHabitsFragment) owner, null), 2);
                return va.j_2.a;
            default:
                ((Boolean) arg).getClass();
                Pa.g_2<Object>[] detailProperties = HabitDetailActivity.$$delegatedProperties;
                String detailEvent = IapManager.decodeString("", "");
                AdHelper.INSTANCE.getClass();
                HabitDetailActivity habitDetailActivity = (HabitDetailActivity) owner;
                String detailValue = AdHelper.getAdRegion(habitDetailActivity) + "&back&" + DateUtils.format((System.currentTimeMillis() - AppSession.startTime) / 1000.0);
                Ja.k_2.f(detailValue, "value");
                Logger.log(DebugLogger.join("event = ", detailEvent, " - ", detailValue));
                IapManager.logItemSelection(habitDetailActivity, detailEvent, detailValue);
                return va.j_2.a;
        }
    }
}
