/*
 * Bundles several unrelated one-argument callbacks into one Function1. The constructor stores an
 * owner object and a kind, and invoke switches on that kind. Each branch casts the owner to the
 * screen or dialog it expects and casts the argument to the type its callback receives, so a
 * mismatched pairing fails with ClassCastException. Kinds 0 and the default log a back-navigation
 * event for their screen, 1 stores the morning time, 2 and 4 dismiss a dialog, 3 opens the
 * time-of-day screen, 5 styles a toast toolbar, 6 renders a collection element, and 7 starts a
 * coroutine for a tapped habit. Every branch returns Unit except kind 6, which returns a String.
 */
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
import logging.DebugLogger;
import logging.Logger;
import prefs.CounterPrefs;
import app.session.AppSession;
import app.crashreport.DateUtils;
import app.util.AppUtils;

import habittracker.todolist.tickit.daily.planner.feature.create.HabitEditActivity;
import habittracker.todolist.tickit.daily.planner.feature.guide.NewUserGuideActivity;
import habittracker.todolist.tickit.daily.planner.feature.history.HabitDetailActivity;
import habittracker.todolist.tickit.daily.planner.feature.main.MainActivity;
import habittracker.todolist.tickit.daily.planner.feature.me.TimeOfDayActivity;
import habittracker.todolist.tickit.daily.planner.habitdata.model.Habit;

public final class ActionHandler implements kotlin.jvm.functions.Function1 {
    // Selects which of the merged callback bodies runs.
    public final int kind;
    /**
     * The object each branch casts and acts on: an activity, dialog, fragment or collection,
     * depending on kind.
     */
    public final Object target;

    public ActionHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object arg) {
        // Read once so every branch casts the same reference.
        Object owner = this.target;
        switch (this.kind) {
            // Main screen back event. Casting the argument to Boolean and calling getClass rejects
            // a null or non-Boolean value before any logging happens.
            case 0:
                ((Boolean) arg).getClass();
                kotlin.reflect.KProperty<Object>[] mainProperties = MainActivity.delegatedProperties;
                String event = IapManager.decodeString("", "");
                AdHelper.INSTANCE.getClass();
                MainActivity mainActivity = (MainActivity) owner;
                // The value has the shape region&back&seconds. The seconds figure is the time
                // since AppSession.startTime: for example, 12500 ms elapsed gives 12.5 before it
                // is formatted.
                String value = AdHelper.getAdRegion(mainActivity) + "&back&" + DateUtils.format((System.currentTimeMillis() - AppSession.startTime) / 1000.0);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
                Logger.log(DebugLogger.join("event = ", event, " - ", value));
                // The same event and value that were just written to the local log are passed to
                // the item-selection logger, so the two always match.
                IapManager.logItemSelection(mainActivity, event, value);
                return kotlin.Unit.INSTANCE;
            // Morning time picked. The stored hour and minute are compared before they are
            // overwritten; comparing after the writes would always find them equal and never set
            // the flag.
            case 1:
                TimeValue timeValue = (TimeValue) arg;
                kotlin.reflect.KProperty<Object>[] timeOfDayProperties = TimeOfDayActivity.delegatedProperties;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timeValue, IapManager.decodeString("", ""));
                CounterPrefs counterPrefs = CounterPrefs.INSTANCE;
                int savedHour = counterPrefs.getMorningHour();
                int hour = timeValue.hour;
                TimeOfDayActivity timeOfDayActivity = (TimeOfDayActivity) owner;
                // The flag is set only when the value changes. For example, stored 8:00 and picked
                // 8:30 differ in the minute, so shouldSave becomes true, while picking 8:00 again
                // leaves it unchanged.
                if (savedHour != hour || counterPrefs.getMorningMinute() != timeValue.minute) {
                    timeOfDayActivity.shouldSave = true;
                }
                // Both preferences are written even when nothing changed; each setValue gets the
                // KProperty entry for that preference from the delegatedProperties array.
                CounterPrefs.morningHourPref.setValue(counterPrefs, CounterPrefs.delegatedProperties[2], Integer.valueOf(timeValue.hour));
                CounterPrefs.morningMinutePref.setValue(counterPrefs, CounterPrefs.delegatedProperties[3], Integer.valueOf(timeValue.minute));
                // Runs after both writes, so the views show the new hour and minute together.
                timeOfDayActivity.updateTimeViews();
                return kotlin.Unit.INSTANCE;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((TextView) arg, IapManager.decodeString("", ""));
                ((AccountDialog) owner).dismiss();
                return kotlin.Unit.INSTANCE;
            // Tapping the image on the habit edit screen opens the time-of-day screen, passing no
            // extras (an empty Pair array).
            case 3:
                ImageView imageView = (ImageView) arg;
                kotlin.reflect.KProperty<Object>[] editProperties = HabitEditActivity.delegates;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, IapManager.decodeString("", ""));
                AppUtils.startActivity((HabitEditActivity) owner, TimeOfDayActivity.class, new kotlin.Pair[0]);
                return kotlin.Unit.INSTANCE;
            case 4:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((TextView) arg, IapManager.decodeString("", ""));
                ((IconPickerSheet) owner).dismiss();
                return kotlin.Unit.INSTANCE;
            // Shows the default icon on the toast toolbar and sets its title from a string
            // resource of the guide activity.
            case 5:
                com.zcy.pudding.Choco dialogToolbar = (com.zcy.pudding.Choco) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogToolbar, IapManager.decodeString("", ""));
                dialogToolbar.useDefaultIcon();
                String string = ((NewUserGuideActivity) owner).getString(2131886430);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, IapManager.decodeString("", ""));
                dialogToolbar.setTitle(string);
                return kotlin.Unit.INSTANCE;
            // Element renderer for AbstractCollection.toString: when the collection contains
            // itself, the fixed text is returned instead of recursing into its own toString.
            case 6:
                kotlin.collections.AbstractCollection collection = (kotlin.collections.AbstractCollection) owner;
                return arg == collection ? "(this Collection)" : String.valueOf(arg);
            // The click work is handed to HabitClickContinuation on the main dispatcher, and
            // invoke returns at once without waiting for it.
            case 7:
                Habit habit = (Habit) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(habit, IapManager.decodeString("", ""));
                kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.GlobalScope.INSTANCE;
                kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                // GlobalScope ties the launched work to no screen lifecycle; the coroutine
                // continues even if the fragment goes away.
                kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new HabitClickContinuation(habit, (AllHabitsFragment) owner, null));
                return kotlin.Unit.INSTANCE;
            // Every kind not listed above lands here and casts owner to HabitDetailActivity. It
            // logs the same region&back&seconds event as kind 0.
            default:
                ((Boolean) arg).getClass();
                kotlin.reflect.KProperty<Object>[] detailProperties = HabitDetailActivity.delegatedProperties;
                String detailEvent = IapManager.decodeString("", "");
                AdHelper.INSTANCE.getClass();
                HabitDetailActivity habitDetailActivity = (HabitDetailActivity) owner;
                String detailValue = AdHelper.getAdRegion(habitDetailActivity) + "&back&" + DateUtils.format((System.currentTimeMillis() - AppSession.startTime) / 1000.0);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detailValue, "value");
                Logger.log(DebugLogger.join("event = ", detailEvent, " - ", detailValue));
                IapManager.logItemSelection(habitDetailActivity, detailEvent, detailValue);
                return kotlin.Unit.INSTANCE;
        }
    }
}
