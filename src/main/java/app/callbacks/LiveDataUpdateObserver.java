/*
 * Reacts to LiveData updates for several screens, with kind choosing both the screen that target
 * is cast to and how the posted value is applied. The branches refresh the empty-state view of the
 * today list, show a reminder's switch, time and repeat text, switch the timer layout between
 * modes and store the mode, keep one timer-reminder button selected, show a recommended app with a
 * logo read from assets, fill histogram and calendar lists, and append paged statistics records.
 * The whole dispatch runs inside one try so that checked exceptions, such as the IOException from
 * opening an asset, are rethrown unchanged.
 */
package app.callbacks;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import habittracker.todolist.tickit.daily.planner.R;
import habittracker.todolist.tickit.daily.planner.feature.create.HabitEditActivity;
import habittracker.todolist.tickit.daily.planner.feature.history.HabitDetailActivity;
import habittracker.todolist.tickit.daily.planner.feature.history.StatisticsActivity;
import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment;
import habittracker.todolist.tickit.daily.planner.feature.me.ReminderActivity;
import habittracker.todolist.tickit.daily.planner.feature.timer.CountDownView;
import habittracker.todolist.tickit.daily.planner.feature.timer.TimerActivity;
import habittracker.todolist.tickit.daily.planner.feature.timer.TimerReminderActivity;
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitReminder;
import habittracker.todolist.tickit.daily.planner.habitmaterial.entity.RecommendApp;
import habittracker.todolist.tickit.daily.planner.habitmaterial.entity.RecommendAppInfo;
import habittracker.todolist.tickit.daily.planner.widget.ButtonLayout;

import app.crashreport.DateUtils;
import app.habits.ui.CalendarFragment;
import app.habits.ui.RefreshCalendarTask;
import app.journey.viewmodel.ClickActionHandler;
import app.locale.Languages;
import app.measurement.PermissionFlagsHelpers;
import app.session.IapManager;
import app.support.StringUtils;
import app.today.TodayViewModel;
import app.util.AppUtils;
import app.util2.DecodingInputStream;
import lifecycle.AdLoader;
import app.databinding.ReminderBinding;
import databinding.TimerBinding;
import model.ButtonItem;
import app.settings.AppSettings;

import java.io.InputStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * One observer class serves all of these screens; a wrong pairing of kind and target fails with
 * ClassCastException on the first update.
 */
public final class LiveDataUpdateObserver implements androidx.lifecycle.Observer {

    /**
     * Selects the branch in onChanged; 0 to 6 are explicit and any other value is treated as the
     * statistics screen.
     */
    public final int kind;
    /**
     * The screen whose views are updated, cast per kind.
     */
    public final Object target;

    public LiveDataUpdateObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Without this wrapper, the asset opening in the recommend-app branch would not compile
        // inside onChanged, which declares no checked exceptions.
        try {
            switch (kind) {
                case 0: {
                    List habits = (List) value;
                    TodayFragment fragment = (TodayFragment) target;
                    // An empty list shows the empty box with its own message and image; a
                    // non-empty list hides the box, and its message then depends on whether the
                    // view model still holds any valid habits.
                    if (habits.isEmpty()) {
                        fragment.getEmptyView().findViewById(R.id.iv_emptybox).setVisibility(View.VISIBLE);
                        ((TextView) fragment.getEmptyView().findViewById(R.id.tv_no_thing)).setText(2131886129);
                        ((ImageView) fragment.getEmptyView().findViewById(R.id.iv_empty)).setImageResource(0x7f0802be);
                    } else {
                        fragment.getEmptyView().findViewById(R.id.iv_emptybox).setVisibility(View.GONE);
                        ((ImageView) fragment.getEmptyView().findViewById(R.id.iv_empty)).setImageResource(0x7f0802bf);
                        if (!((TodayViewModel) fragment.getViewModel()).validHabits.isEmpty()) {
                            ((TextView) fragment.getEmptyView().findViewById(R.id.tv_no_thing)).setText(2131886299);
                        } else {
                            ((TextView) fragment.getEmptyView().findViewById(R.id.tv_no_thing)).setText(2131886300);
                        }
                    }
                    break;
                }
                case 1: {
                    HabitReminder reminder = (HabitReminder) value;
                    kotlin.reflect.KProperty<Object>[] properties = ReminderActivity.delegatedProperties;
                    ReminderActivity activity = (ReminderActivity) target;
                    ReminderBinding binding = activity.getBinding();
                    // The switch reflects the enabled flag, and the time and repeat buttons are
                    // enabled only while the reminder is enabled.
                    boolean enabled = reminder.getEnable();
                    binding.firstReminderSwitch.setChecked(enabled);
                    // Time is formatted from the hour and minute fields; the repeat text is
                    // derived from the reminder's repeat flags.
                    String timeStr = StringUtils.formatTime(reminder.getHour(), reminder.getMinute());
                    ButtonLayout timeButton = binding.firstTimeButton;
                    timeButton.setText(timeStr);
                    String repeatStr = PermissionFlagsHelpers.describeFlags(reminder.getRepeatFlag(), activity);
                    ButtonLayout repeatButton = binding.firstRepeatButton;
                    repeatButton.setText(repeatStr);
                    timeButton.setEnabled(reminder.getEnable());
                    repeatButton.setEnabled(reminder.getEnable());
                    break;
                }
                case 2: {
                    TimerActivity.Companion companion = TimerActivity.Companion;
                    Integer mode = (Integer) value;
                    TimerActivity ta = (TimerActivity) target;
                    // Modes are matched from 4 down to 2, and then a catch-all for null and any
                    // other value except 1; mode 1 alone reaches the final branch.
                    if (mode != null && mode == 4) {
                        TimerBinding binding = ta.getBinding();
                        binding.mainButton.setVisibility(View.VISIBLE);
                        binding.sideButton.setVisibility(View.VISIBLE);
                        binding.leftControl.setVisibility(View.INVISIBLE);
                        binding.rightControl.setVisibility(View.INVISIBLE);
                        binding.runningHint.setVisibility(View.INVISIBLE);
                        binding.timeLayout.setVisibility(View.VISIBLE);
                        CountDownView timer = binding.countDownView;
                        timer.setVisibility(View.INVISIBLE);
                        // Mode 4 shows the time text built from the current progress and hides the
                        // countdown's own text.
                        binding.timeText.setText(StringUtils.formatDuration(0, ta.progress));
                        timer.setShowText(false);
                        binding.finishedView.setVisibility(View.INVISIBLE);
                    } else if (mode != null && mode == 3) {
                        TimerBinding binding = ta.getBinding();
                        ButtonLayout end = binding.mainButton;
                        end.setVisibility(View.INVISIBLE);
                        binding.finishedView.setVisibility(View.VISIBLE);
                        binding.sideButton.setVisibility(View.INVISIBLE);
                        binding.leftControl.setVisibility(View.INVISIBLE);
                        binding.rightControl.setVisibility(View.INVISIBLE);
                        binding.runningHint.setVisibility(View.INVISIBLE);
                        binding.timeLayout.setVisibility(View.VISIBLE);
                        CountDownView timer = binding.countDownView;
                        timer.setVisibility(View.INVISIBLE);
                        // Mode 3 shows the finished view and time text built from the initial
                        // progress, and relabels the main button.
                        binding.timeText.setText(StringUtils.formatDuration(0, ta.initialProgress));
                        end.setText(2131886112);
                    } else if (mode != null && mode == 2) {
                        TimerBinding binding = ta.getBinding();
                        binding.mainButton.setVisibility(View.INVISIBLE);
                        binding.sideButton.setVisibility(View.INVISIBLE);
                        binding.leftControl.setVisibility(View.VISIBLE);
                        binding.rightControl.setVisibility(View.VISIBLE);
                        binding.runningHint.setVisibility(View.VISIBLE);
                        CountDownView timer = binding.countDownView;
                        timer.setVisibility(View.VISIBLE);
                        timer.setShowText(false);
                    } else if (mode == null || mode != 1) {
                        TimerBinding binding = ta.getBinding();
                        ButtonLayout start = binding.mainButton;
                        start.setVisibility(View.VISIBLE);
                        binding.sideButton.setVisibility(View.INVISIBLE);
                        binding.leftControl.setVisibility(View.INVISIBLE);
                        binding.rightControl.setVisibility(View.INVISIBLE);
                        binding.countDownView.setVisibility(View.VISIBLE);
                        binding.runningHint.setVisibility(View.INVISIBLE);
                        start.setText(2131887037);
                    } else {
                        TimerBinding binding = ta.getBinding();
                        binding.mainButton.setVisibility(View.VISIBLE);
                        binding.sideButton.setVisibility(View.VISIBLE);
                        binding.leftControl.setVisibility(View.INVISIBLE);
                        binding.rightControl.setVisibility(View.INVISIBLE);
                        binding.countDownView.setVisibility(View.VISIBLE);
                        binding.runningHint.setVisibility(View.INVISIBLE);
                    }
                    // Persist timer mode preference
                    TimerActivity.Companion companion2 = TimerActivity.Companion;
                    // A null mode is stored as 0, so it is persisted the same way as the catch-all
                    // case.
                    int timerMode = mode != null ? mode : 0;
                    companion2.getClass();
                    // The mode is kept both in a static field on TimerActivity and in a persisted
                    // setting, so both always hold the last mode observed.
                    TimerActivity.timerMode = timerMode;
                    AppSettings settings = AppSettings.INSTANCE;
                    settings.getClass();
                    kotlin.reflect.KProperty<Object> property = AppSettings.delegatedProperties[11];
                    // The setting is written through AppSettings' delegated property at index 11,
                    // so that index must stay matched to the timer mode preference.
                    AppSettings.timerModePref.setValue(settings, property, timerMode);
                    break;
                }
                case 3: {
                    List buttons = (List) value;
                    kotlin.reflect.KProperty<Object>[] properties = TimerReminderActivity.delegatedProperties;
                    // A null list is ignored and the adapter keeps its previous data.
                    if (buttons == null) {
                        break;
                    }
                    // Select the first item when none is selected
                    boolean anySelected = false;
                    Iterator it = buttons.iterator();
                    while (it.hasNext()) {
                        ButtonItem btn = (ButtonItem) it.next();
                        if (!btn.selected) continue;
                        anySelected = true;
                        break;
                    }
                    // When no button is selected, the first one is selected; an empty list makes
                    // get(0) throw IndexOutOfBoundsException.
                    if (!anySelected) {
                        ((ButtonItem) buttons.get(0)).selected = true;
                    }
                    ((TimerReminderActivity) target).getAdapter().setNewData(buttons);
                    break;
                }
                case 4: {
                    HabitEditActivity habitEdit = (HabitEditActivity) target;
                    RecommendApp app = (RecommendApp) value;
                    kotlin.reflect.KProperty<Object>[] properties = HabitEditActivity.delegates;
                    // Uses the current locale's language code when it is supported, and English
                    // otherwise, as the key into the app's per-language info.
                    String locale = AppUtils.isSupportedLanguage(AdLoader.languageCode(Languages.currentLocale))
                            ? AdLoader.languageCode(Languages.currentLocale)
                            : Languages.ENGLISH.getCode();
                    Map langs = app.getLanguages();
                    RecommendAppInfo info = (RecommendAppInfo) langs.get(locale);
                    // With no info for that language, nothing is changed, so the recommend views
                    // keep whatever visibility they already had.
                    if (info != null) {
                        habitEdit.getBinding().recommendTitle.setVisibility(View.VISIBLE);
                        habitEdit.getBinding().recommendLayout.setVisibility(View.VISIBLE);
                        habitEdit.getBinding().recommendName.setText(info.getName());
                        habitEdit.getBinding().recommendDescription.setText(info.getDes());
                        habitEdit.getBinding().recommendDownloads.setText(app.getDownload());
                        ImageView logoView = habitEdit.getBinding().recommendLogo;
                        AssetManager assets = habitEdit.getAssets();
                        // The logo is read from the assets folder under this prefix; a missing
                        // file makes open throw an IOException, which is rethrown through
                        // sneakyThrow.
                        String path = "recommend_app/logo/" + app.getLogo();
                        InputStream is = assets.open(path);
                        // The asset stream is wrapped in a DecodingInputStream whose position
                        // starts at 0 before the drawable is built from it.
                        DecodingInputStream logoStream = new DecodingInputStream();
                        logoStream.position = 0L;
                        logoStream.stream = is;
                        Drawable logoDrawable = Drawable.createFromStream(logoStream, null);
                        logoView.setImageDrawable(logoDrawable);
                        // The click action gets the activity and this app, so tapping the layout
                        // acts on the recommended app.
                        DateUtils.setOnClickAction(habitEdit.getBinding().recommendLayout, new ClickActionHandler(1, habitEdit, app));
                    }
                    break;
                }
                case 5: {
                    // Show at most two records, plus a "more" view from three on
                    List records = (List) value;
                    if (records != null) {
                        CalendarFragment frag = (CalendarFragment) target;
                        // Shows the first two records whenever there are three or more; for
                        // example 5 records show two with the tip visible, 2 records show both
                        // with the tip invisible, and 0 records also hide the title.
                        List subList = records.size() < 3 ? records : records.subList(0, 2);
                        frag.histogramAdapter.setNewData(subList);
                        View tip = frag.tipView;
                        if (tip == null) {
                            // Throws if the fragment's tip view was never set.
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(IapManager.decodeString("", ""));
                            throw null;
                        }
                        boolean showTip = records.size() >= 3;
                        // 0 and 4 are View.VISIBLE and View.INVISIBLE, so the tip keeps its space
                        // when hidden.
                        tip.setVisibility(showTip ? 0 : 4);
                        View title = frag.titleView;
                        if (title == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(IapManager.decodeString("", ""));
                            throw null;
                        }
                        title.setVisibility(!records.isEmpty() ? View.VISIBLE : View.GONE);
                    } else {
                    }
                    break;
                }
                case 6: {
                    List records = (List) value;
                    kotlin.reflect.KProperty<Object>[] properties = HabitDetailActivity.delegatedProperties;
                    if (records != null) {
                        HabitDetailActivity activity = (HabitDetailActivity) target;
                        // The calendar refresh runs right away on the calling thread rather than
                        // being posted.
                        new RefreshCalendarTask(activity, records).run();
                    }
                    break;
                }
                default: {
                    // StatisticsActivity
                    List records = (List) value;
                    if (records != null) {
                        StatisticsActivity activity = (StatisticsActivity) target;
                        BaseQuickAdapter adapter = activity.histogramAdapter;
                        // Records are appended to the existing data as the next page, and the
                        // current load-more request is marked complete.
                        adapter.addData((Collection) records);
                        adapter.getLoadMoreModule().loadMoreComplete();
                        int loadMoreThreshold = records.size();
                        // A page with fewer than 3 records is taken as the last one; for example a
                        // page of 2 ends loading, while a page of 3 leaves more loading possible.
                        if (loadMoreThreshold < 0x3) {
                            adapter.getLoadMoreModule().loadMoreEnd(false);
                        }
                    } else {
                        kotlin.reflect.KProperty<Object>[] properties = StatisticsActivity.viewBindingProperties;
                    }
                    break;
                }
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw is there only so the compiler sees this path
            // end.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as from opening assets) without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, this cast performs no check and the original throwable is rethrown
        // as is, checked or not.
        throw (T) thrown;
    }
}
