package app.callbacks;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads2.AdHelper;
import app.ui.AccountDialog;
import app.ui.TimeValue;
import app.habit.dialogs.ColorPickerDialog;
import app.habit.dialogs.HabitEditViewModel;
import app.session.IapManager;
import app.log.Logger;
import app.prefs.CounterPrefs;
import app.session.AppSession;
import app.crashreport.DateUtils;

import habittracker.todolist.tickit.daily.planner.feature.create.HabitCreateActivity;
import habittracker.todolist.tickit.daily.planner.feature.guide.NewUserGuideActivity;
import habittracker.todolist.tickit.daily.planner.feature.main.MainActivity;
import habittracker.todolist.tickit.daily.planner.feature.main.SettingsFragment;
import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment;
import habittracker.todolist.tickit.daily.planner.feature.me.TimeOfDayActivity;
import habittracker.todolist.tickit.daily.planner.feature.today.TodayAdapter;

import login.LoginType;

public final class ScreenActionHandler implements Ia.l_2 {
    // Selects which of the merged callback bodies runs.
    public final int kind;
    public final Object target;

    public ScreenActionHandler(Object obj, int i) {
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
                K7.b_2 dialogToolbar = (K7.b_2) arg;
                SettingsFragment.Companion companion = SettingsFragment.Companion;
                Ja.k_2.f(dialogToolbar, IapManager.decodeString("", ""));
                dialogToolbar.c();
                Object[] args = {""};
                String title = ((SettingsFragment) owner).x(2131887078, args);
                Ja.k_2.e(title, IapManager.decodeString("", ""));
                dialogToolbar.setTitle(title);
                return va.j_2.a;
            case 2:
                ImageView imageView = (ImageView) arg;
                int page = TodayFragment.INITIAL_PAGE;
                Ja.k_2.f(imageView, IapManager.decodeString("", ""));
                ((TodayFragment) owner).startHabitCreateActivity();
                return va.j_2.a;
            case 3:
                TimeValue timeValue = (TimeValue) arg;
                Pa.g_2<Object>[] timeOfDayProperties = TimeOfDayActivity.$$delegatedProperties;
                Ja.k_2.f(timeValue, IapManager.decodeString("", ""));
                CounterPrefs counterPrefs = CounterPrefs.INSTANCE;
                int savedHour = counterPrefs.getEveningHour();
                int hour = timeValue.hour;
                TimeOfDayActivity timeOfDayActivity = (TimeOfDayActivity) owner;
                if (savedHour != hour || counterPrefs.getEveningMinute() != timeValue.minute) {
                    timeOfDayActivity.shouldSave = true;
                }
                counterPrefs.setEveningHour(timeValue.hour);
                counterPrefs.setEveningMinute(timeValue.minute);
                timeOfDayActivity.updateTimeViews();
                return va.j_2.a;
            case 4:
                Button button = (Button) arg;
                Ja.k_2.f(button, IapManager.decodeString("", ""));
                TodayFragment todayFragment = ((TodayAdapter) owner).todayFragment;
                if (todayFragment != null) {
                    todayFragment.startHabitCreateActivity();
                }
                return va.j_2.a;
            case 5:
                View view = (View) arg;
                Ja.k_2.f(view, IapManager.decodeString("", ""));
                ((AccountDialog) owner).signIn(LoginType.FACEBOOK);
                return va.j_2.a;
            case 6:
                TextView textView = (TextView) arg;
                Ja.k_2.f(textView, IapManager.decodeString("", ""));
                ColorPickerDialog colorPickerDialog = (ColorPickerDialog) owner;
                HabitEditViewModel habitEditViewModel = colorPickerDialog.viewModel;
                if (habitEditViewModel != null) {
                    habitEditViewModel.backgroundId.j(colorPickerDialog.colorSelection.id);
                    colorPickerDialog.dismiss();
                    return va.j_2.a;
                }
                Ja.k_2.k(IapManager.decodeString("", ""));
                throw null;
            case 7:
                ((Boolean) arg).getClass();
                Pa.g_2<Object>[] createProperties = HabitCreateActivity.$$delegatedProperties;
                String createEvent = IapManager.decodeString("", "");
                AdHelper.INSTANCE.getClass();
                HabitCreateActivity habitCreateActivity = (HabitCreateActivity) owner;
                String createValue = AdHelper.getAdRegion(habitCreateActivity) + "&back&" + DateUtils.format((System.currentTimeMillis() - AppSession.startTime) / 1000.0);
                Ja.k_2.f(createValue, "value");
                Logger.log(DebugLogger.join("event = ", createEvent, " - ", createValue));
                IapManager.logItemSelection(habitCreateActivity, createEvent, createValue);
                return va.j_2.a;
            default:
                TextView loginText = (TextView) arg;
                Pa.g_2<Object>[] guideProperties = NewUserGuideActivity.$$delegatedProperties;
                Ja.k_2.f(loginText, IapManager.decodeString("", ""));
                ((NewUserGuideActivity) owner).startLogin();
                return va.j_2.a;
        }
    }
}
