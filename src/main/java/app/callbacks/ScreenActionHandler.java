/*
 * Another Function1 bundle keyed by kind, typed to return Unit, with each branch casting the owner
 * and the argument for its screen. The branches log back events from the main and habit-creation
 * screens, set a settings toast title, and open habit creation from the today screen or its
 * adapter. They also store the evening time, start a Facebook sign-in, apply a picked colour, and
 * start login from the guide screen. A kind paired with the wrong owner type fails on the cast.
 */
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
import logging.DebugLogger;
import logging.Logger;
import prefs.CounterPrefs;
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

public final class ScreenActionHandler implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    // Selects which of the merged callback bodies runs.
    public final int kind;
    public final Object target;

    public ScreenActionHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final kotlin.Unit invoke(Object arg) {
        Object owner = this.target;
        switch (this.kind) {
            // Back event from the main screen, with the value built as region&back&seconds since
            // session start.
            case 0:
                ((Boolean) arg).getClass();
                kotlin.reflect.KProperty<Object>[] mainProperties = MainActivity.delegatedProperties;
                String event = IapManager.decodeString("", "");
                AdHelper.INSTANCE.getClass();
                MainActivity mainActivity = (MainActivity) owner;
                String value = AdHelper.getAdRegion(mainActivity) + "&back&" + DateUtils.format((System.currentTimeMillis() - AppSession.startTime) / 1000.0);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
                Logger.log(DebugLogger.join("event = ", event, " - ", value));
                IapManager.logItemSelection(mainActivity, event, value);
                return kotlin.Unit.INSTANCE;
            case 1:
                com.zcy.pudding.Choco dialogToolbar = (com.zcy.pudding.Choco) arg;
                SettingsFragment.Companion companion = SettingsFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogToolbar, IapManager.decodeString("", ""));
                dialogToolbar.hideIcon();
                // The resource is formatted with a single empty argument, so any placeholder in
                // that text is left blank.
                Object[] args = {""};
                String title = ((SettingsFragment) owner).getString(2131887078, args);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, IapManager.decodeString("", ""));
                dialogToolbar.setTitle(title);
                return kotlin.Unit.INSTANCE;
            case 2:
                ImageView imageView = (ImageView) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, IapManager.decodeString("", ""));
                ((TodayFragment) owner).startHabitCreateActivity();
                return kotlin.Unit.INSTANCE;
            // Evening time picked. This branch writes through setEveningHour and setEveningMinute
            // rather than the delegated preference objects. The stored values are compared first,
            // so shouldSave changes only on a real change.
            case 3:
                TimeValue timeValue = (TimeValue) arg;
                kotlin.reflect.KProperty<Object>[] timeOfDayProperties = TimeOfDayActivity.delegatedProperties;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timeValue, IapManager.decodeString("", ""));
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
                return kotlin.Unit.INSTANCE;
            case 4:
                Button button = (Button) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(button, IapManager.decodeString("", ""));
                // The adapter's fragment may be null, for example once detached; then the tap does
                // nothing.
                TodayFragment todayFragment = ((TodayAdapter) owner).todayFragment;
                if (todayFragment != null) {
                    todayFragment.startHabitCreateActivity();
                }
                return kotlin.Unit.INSTANCE;
            // The tapped view is only checked for null before the sign-in starts with Facebook as
            // the login type.
            case 5:
                View view = (View) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, IapManager.decodeString("", ""));
                ((AccountDialog) owner).signIn(LoginType.FACEBOOK);
                return kotlin.Unit.INSTANCE;
            case 6:
                TextView textView = (TextView) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, IapManager.decodeString("", ""));
                ColorPickerDialog colorPickerDialog = (ColorPickerDialog) owner;
                // The selected colour id is written to the view model's backgroundId, and only
                // then is the dialog dismissed. A view model that was never set instead throws
                // UninitializedPropertyAccessException.
                HabitEditViewModel habitEditViewModel = colorPickerDialog.viewModel;
                if (habitEditViewModel != null) {
                    habitEditViewModel.backgroundId.setValue(colorPickerDialog.colorSelection.id);
                    colorPickerDialog.dismiss();
                    return kotlin.Unit.INSTANCE;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(IapManager.decodeString("", ""));
                // Never reached, because the previous call always throws; it lets the compiler
                // accept that the branch returns no value.
                throw null;
            // Back event from the habit creation screen, using the same region&back&seconds format
            // as kind 0.
            case 7:
                ((Boolean) arg).getClass();
                kotlin.reflect.KProperty<Object>[] createProperties = HabitCreateActivity.delegates;
                String createEvent = IapManager.decodeString("", "");
                AdHelper.INSTANCE.getClass();
                HabitCreateActivity habitCreateActivity = (HabitCreateActivity) owner;
                String createValue = AdHelper.getAdRegion(habitCreateActivity) + "&back&" + DateUtils.format((System.currentTimeMillis() - AppSession.startTime) / 1000.0);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createValue, "value");
                Logger.log(DebugLogger.join("event = ", createEvent, " - ", createValue));
                IapManager.logItemSelection(habitCreateActivity, createEvent, createValue);
                return kotlin.Unit.INSTANCE;
            default:
                TextView loginText = (TextView) arg;
                kotlin.reflect.KProperty<Object>[] guideProperties = NewUserGuideActivity.delegatedProperties;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginText, IapManager.decodeString("", ""));
                ((NewUserGuideActivity) owner).startLogin();
                return kotlin.Unit.INSTANCE;
        }
    }
}
