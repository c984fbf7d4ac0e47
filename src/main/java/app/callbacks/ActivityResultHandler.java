/*
 * Holds another set of one-argument callbacks selected by an integer kind, with the same
 * owner/argument casting scheme as ActionHandler. Kind 0 sets a toast title from a mutable
 * reference; DeferredAction builds that reference before the toast is created. Kind 1 handles a
 * purchase result list on the in-app purchase screen, kind 2 stores the afternoon time, kind 3
 * logs a back event from habit editing, and every other kind styles the guide screen toast. Each
 * branch returns Unit.
 */
package app.callbacks;

import app.ads2.AdHelper;
import billing.BillingClientWrapper;
import app.ui.TimeValue;
import app.session.IapManager;
import logging.DebugLogger;
import logging.Logger;
import prefs.CounterPrefs;
import app.session.AppSession;
import app.crashreport.DateUtils;

import habittracker.todolist.tickit.daily.planner.feature.create.HabitEditActivity;
import habittracker.todolist.tickit.daily.planner.feature.guide.NewUserGuideActivity;
import habittracker.todolist.tickit.daily.planner.feature.main.MainActivity;
import habittracker.todolist.tickit.daily.planner.feature.me.IAPActivity;
import habittracker.todolist.tickit.daily.planner.feature.me.TimeOfDayActivity;

import java.util.ArrayList;

public final class ActivityResultHandler implements kotlin.jvm.functions.Function1 {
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
            // The owner is a Ref.ObjectRef whose element already holds the final title text.
            // Reading it here, when the toast is built, picks up any trimming done after the
            // reference was created.
            case 0:
                com.zcy.pudding.Choco dialogToolbar = (com.zcy.pudding.Choco) arg;
                kotlin.reflect.KProperty<Object>[] mainProperties = MainActivity.delegatedProperties;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogToolbar, IapManager.decodeString("", ""));
                dialogToolbar.hideIcon();
                dialogToolbar.setTitle((String) ((kotlin.jvm.internal.Ref.ObjectRef) owner).element);
                return kotlin.Unit.INSTANCE;
            // The purchase list is checked against two product identifiers. Both contains checks
            // run before the emptiness test, and an empty list never marks a purchase.
            case 1:
                ArrayList arrayList = (ArrayList) arg;
                kotlin.reflect.KProperty<Object>[] iapProperties = IAPActivity.$$delegates;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(arrayList, IapManager.decodeString("", ""));
                boolean matchesFirst = BillingClientWrapper.contains(IapManager.decodeString("", ""), arrayList);
                boolean matchesSecond = BillingClientWrapper.contains(IapManager.decodeString("", ""), arrayList);
                // One matching identifier is enough. The purchased flag is stored before the
                // activity finishes, so whatever screen appears next can already read it.
                if (!arrayList.isEmpty() && (matchesFirst || matchesSecond)) {
                    CounterPrefs counterPrefs = CounterPrefs.INSTANCE;
                    counterPrefs.getClass();
                    CounterPrefs.purchasedPref.setValue(counterPrefs, CounterPrefs.delegatedProperties[13], Boolean.TRUE);
                    ((IAPActivity) owner).finish();
                }
                return kotlin.Unit.INSTANCE;
            // Afternoon counterpart of the morning callback. The saved values are compared before
            // the writes, so shouldSave becomes true only when the hour or minute really changes.
            case 2:
                TimeValue timeValue = (TimeValue) arg;
                kotlin.reflect.KProperty<Object>[] timeOfDayProperties = TimeOfDayActivity.delegatedProperties;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timeValue, IapManager.decodeString("", ""));
                CounterPrefs prefs = CounterPrefs.INSTANCE;
                int savedHour = prefs.getAfternoonHour();
                int hour = timeValue.hour;
                TimeOfDayActivity timeOfDayActivity = (TimeOfDayActivity) owner;
                if (savedHour != hour || prefs.getAfternoonMinute() != timeValue.minute) {
                    timeOfDayActivity.shouldSave = true;
                }
                // Both fields are written unconditionally through their delegated preferences,
                // using the KProperty entries at positions 4 and 5.
                CounterPrefs.afternoonHourPref.setValue(prefs, CounterPrefs.delegatedProperties[4], Integer.valueOf(timeValue.hour));
                CounterPrefs.afternoonMinutePref.setValue(prefs, CounterPrefs.delegatedProperties[5], Integer.valueOf(timeValue.minute));
                timeOfDayActivity.updateTimeViews();
                return kotlin.Unit.INSTANCE;
            // Back event for the habit edit screen, with the value built as region&back&seconds
            // since session start.
            case 3:
                ((Boolean) arg).getClass();
                kotlin.reflect.KProperty<Object>[] editProperties = HabitEditActivity.delegates;
                String event = IapManager.decodeString("", "");
                AdHelper.INSTANCE.getClass();
                HabitEditActivity habitEditActivity = (HabitEditActivity) owner;
                String value = AdHelper.getAdRegion(habitEditActivity) + "&back&" + DateUtils.format((System.currentTimeMillis() - AppSession.startTime) / 1000.0);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
                Logger.log(DebugLogger.join("event = ", event, " - ", value));
                IapManager.logItemSelection(habitEditActivity, event, value);
                return kotlin.Unit.INSTANCE;
            // Guide screen toast with the default icon and a title from a string resource of
            // NewUserGuideActivity.
            default:
                com.zcy.pudding.Choco guideToolbar = (com.zcy.pudding.Choco) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(guideToolbar, IapManager.decodeString("", ""));
                guideToolbar.useDefaultIcon();
                String string = ((NewUserGuideActivity) owner).getString(2131886430);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, IapManager.decodeString("", ""));
                guideToolbar.setTitle(string);
                return kotlin.Unit.INSTANCE;
        }
    }
}
