package app.callbacks;

import app.ads2.AdHelper;
import app.billing.BillingClientWrapper;
import app.ui.TimeValue;
import app.session.IapManager;
import app.log.Logger;
import app.prefs.CounterPrefs;
import app.session.AppSession;
import app.crashreport.DateUtils;

import habittracker.todolist.tickit.daily.planner.feature.create.HabitEditActivity;
import habittracker.todolist.tickit.daily.planner.feature.guide.NewUserGuideActivity;
import habittracker.todolist.tickit.daily.planner.feature.main.MainActivity;
import habittracker.todolist.tickit.daily.planner.feature.me.IAPActivity;
import habittracker.todolist.tickit.daily.planner.feature.me.TimeOfDayActivity;

import java.util.ArrayList;

public final class ActivityResultHandler implements Ia.l_2 {
    // Selects which of the merged callback bodies runs.
    public final int kind;
    public final Object target;

    public ActivityResultHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object arg) {
        Object owner = this.target;
        switch (this.kind) {
            case 0:
                K7.b_2 dialogToolbar = (K7.b_2) arg;
                Pa.g_2<Object>[] mainProperties = MainActivity.$$delegatedProperties;
                Ja.k_2.f(dialogToolbar, IapManager.decodeString("", ""));
                dialogToolbar.c();
                dialogToolbar.setTitle((String) ((Ja.u_2) owner).a);
                return va.j_2.a;
            case 1:
                ArrayList arrayList = (ArrayList) arg;
                Pa.g_2<Object>[] iapProperties = IAPActivity.$$delegates;
                Ja.k_2.f(arrayList, IapManager.decodeString("", ""));
                boolean matchesFirst = BillingClientWrapper.contains(IapManager.decodeString("", ""), arrayList);
                boolean matchesSecond = BillingClientWrapper.contains(IapManager.decodeString("", ""), arrayList);
                if (!arrayList.isEmpty() && (matchesFirst || matchesSecond)) {
                    CounterPrefs counterPrefs = CounterPrefs.INSTANCE;
                    counterPrefs.getClass();
                    CounterPrefs.purchasedPref.e(counterPrefs, CounterPrefs.$$delegatedProperties[13], Boolean.TRUE);
                    ((IAPActivity) owner).finish();
                }
                return va.j_2.a;
            case 2:
                TimeValue timeValue = (TimeValue) arg;
                Pa.g_2<Object>[] timeOfDayProperties = TimeOfDayActivity.$$delegatedProperties;
                Ja.k_2.f(timeValue, IapManager.decodeString("", ""));
                CounterPrefs prefs = CounterPrefs.INSTANCE;
                int savedHour = prefs.getAfternoonHour();
                int hour = timeValue.hour;
                TimeOfDayActivity timeOfDayActivity = (TimeOfDayActivity) owner;
                if (savedHour != hour || prefs.getAfternoonMinute() != timeValue.minute) {
                    timeOfDayActivity.shouldSave = true;
                }
                CounterPrefs.afternoonHourPref.e(prefs, CounterPrefs.$$delegatedProperties[4], Integer.valueOf(timeValue.hour));
                CounterPrefs.afternoonMinutePref.e(prefs, CounterPrefs.$$delegatedProperties[5], Integer.valueOf(timeValue.minute));
                timeOfDayActivity.updateTimeViews();
                return va.j_2.a;
            case 3:
                ((Boolean) arg).getClass();
                Pa.g_2<Object>[] editProperties = HabitEditActivity.$$delegates;
                String event = IapManager.decodeString("", "");
                AdHelper.INSTANCE.getClass();
                HabitEditActivity habitEditActivity = (HabitEditActivity) owner;
                String value = AdHelper.getAdRegion(habitEditActivity) + "&back&" + DateUtils.format((System.currentTimeMillis() - AppSession.startTime) / 1000.0);
                Ja.k_2.f(value, "value");
                Logger.log(DebugLogger.join("event = ", event, " - ", value));
                IapManager.logItemSelection(habitEditActivity, event, value);
                return va.j_2.a;
            default:
                K7.b_2 guideToolbar = (K7.b_2) arg;
                Ja.k_2.f(guideToolbar, IapManager.decodeString("", ""));
                guideToolbar.b();
                String string = ((NewUserGuideActivity) owner).getString(2131886430);
                Ja.k_2.e(string, IapManager.decodeString("", ""));
                guideToolbar.setTitle(string);
                return va.j_2.a;
        }
    }
}
