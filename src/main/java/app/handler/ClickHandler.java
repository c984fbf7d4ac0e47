/*
 * Dispatches a view click to a behaviour chosen by kind, and each branch casts the stored target
 * to the object it acts on. The behaviours are: start a user-data sync, save a week-start choice,
 * finish timer screens with a result, quit a journey in the background, and forward clicks from ad
 * views. The rest complete or update a habit from a settings popup, share from an edit menu, set a
 * habit goal count, and save a note. Kind and target are fixed at construction, so a target of the
 * wrong type only fails, with a ClassCastException, when the click arrives.
 */
package app.handler;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Dispatchers;
import coroutines.ContextSwitcher;
import kotlin.jvm.internal.Intrinsics;
import app.analytics.AnalyticsHub;
import base.BaseActivity;
import app.calendar.State;
import app.callbacks.DialogSetup;
import app.callbacks.NoteDraftSaver;
import app.callbacks.TitleSetter;
import app.habit.dialogs.CountPickerDialog;
import app.habit.dialogs.HabitEditViewModel;
import app.journey.viewmodel.JourneyDetailViewModel;
import app.journey.viewmodel.QuitJourneyCoroutine;
import habit.stats.DayHabitInfo;
import app.session.IapManager;
import app.settings.AppSettings;
import app.sync.SyncManager;
import app.today.HabitItem;
import app.today.QueryBuilder;
import app.today.SaveNoteTask;
import app.today.TodayViewModel;


import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;

import habittracker.todolist.tickit.daily.planner.widget.NumberPickerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.my.target.y8_2;
import com.zcy.pudding.Pudding;

import habittracker.todolist.tickit.daily.planner.feature.create.EditMorePop;
import habittracker.todolist.tickit.daily.planner.feature.create.HabitEditActivity;
import habittracker.todolist.tickit.daily.planner.feature.create.HabitEditActivity.ActivityBox;
import habittracker.todolist.tickit.daily.planner.feature.create.NotePopup;
import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment;
import habittracker.todolist.tickit.daily.planner.feature.timer.TimerActivity;
import habittracker.todolist.tickit.daily.planner.feature.timer.TimerReminderActivity;
import habittracker.todolist.tickit.daily.planner.feature.today.TodayAdapter;
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitNote;
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitRecord;
import habittracker.todolist.tickit.daily.planner.journey.ui.JourneyDetailActivity;
import habittracker.todolist.tickit.daily.planner.widget.popumenu.HabitSettingPopup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import app.ui2.t2_2;


/**
 * 点击事件处理器
 */
public final class ClickHandler implements View.OnClickListener {

    /**
     * Selects the onClick branch; each case documents the target type it expects.
     */
    public final int kind;

    public final Object target;

    /**
     * Sync-button form: kind is always 0 and only the view is kept, the type argument is not
     * stored.
     */
    public ClickHandler(SyncItem type, SyncItemView view) {
        this.kind = 0;
        this.target = view;
    }

    public ClickHandler(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Kind 0 syncs user data through the activity held by the sync item view; a null
                // activity fails the Kotlin parameter check before any sync starts.
                SyncItemView syncView = (SyncItemView) this.target;
                Activity context = syncView.activity;
                Intrinsics.checkNotNullParameter(context, "context");
                SyncManager.syncUserData(context, new SyncCallback());
                return;

            case 1:
                // Kind 1 confirms the week-start picker and always closes the dialog once the
                // picker exists.
                NumberPickerDialog pickerDialog = (NumberPickerDialog) this.target;


                NumberPickerView picker = pickerDialog.picker;
                if (picker != null) {
                    int value = picker.getValue();
                    WeekStartCallback host = pickerDialog.host;
                    if (host != null) {
                        // A picker value of 0 is stored as 7, so picking 0 saves week start 7,
                        // while any other value is saved as picked.
                        if (value == 0) {
                            value = 7;
                        }
                        AppSettings settings = AppSettings.INSTANCE;

                        // Only a changed value is written to settings, copied into State.WeekStart
                        // and logged; choosing the current value just closes the dialog.
                        if (settings.getWeekStart() != value) {

                            settings.setWeekStart(value);
                            State.WeekStart = value;
                            AnalyticsHub.Companion.getInstance().logEvent(IapManager.decodeString("", ""));
                        }
                    }
                    pickerDialog.dismiss();
                    return;
                }
                // Reached only when the picker view was never assigned: this raises Kotlin's
                // uninitialized-property exception, so the throw after it never runs.
                Intrinsics.throwUninitializedPropertyAccessException(IapManager.decodeString("", ""));
                throw null;

            case 2:
                TimerActivity.Companion companion = TimerActivity.companion;
                TimerActivity timerActivity = (TimerActivity) this.target;
                // Kind 2 stops the timer before reading any values, then chooses a result by the
                // view model's position. Positions 1 and 4 return the record's progress (0 when
                // there is no record), position 2 returns getTimerValue(), and any other or null
                // position finishes without setting a result.
                timerActivity.stopTimer();

                HabitRecord record = timerActivity.habitRecord;
                // The progress value is narrowed to an int before it is put in the intent.
                int duration = record != null ? ((int) record.getProgressValue()) : 0;
                Integer num = timerActivity.getViewModel().positionLiveData.getValue();
                if (num != null && num.intValue() == 1) {
                    timerActivity.getIntent().putExtra(IapManager.decodeString("", ""), duration);
                    // -1 is Activity.RESULT_OK; the extra is put on the activity's own intent,
                    // which is then handed back as the result data.
                    timerActivity.setResult(-1, timerActivity.getIntent());
                } else if (num != null && num.intValue() == 4) {
                    timerActivity.getIntent().putExtra(IapManager.decodeString("", ""), duration);
                    timerActivity.setResult(-1, timerActivity.getIntent());
                } else if (num != null && num.intValue() == 2) {
                    timerActivity.getIntent().putExtra(IapManager.decodeString("", ""), timerActivity.getTimerValue());
                    timerActivity.setResult(-1, timerActivity.getIntent());
                }
                timerActivity.finish();

                return;

            case 3: {
                ((TimerReminderActivity) this.target).onBackPressed();
                return;
            }
            case 4: {
                JourneyDetailActivity journeyActivity = (JourneyDetailActivity) this.target;
                JourneyDetailViewModel viewModel = (JourneyDetailViewModel) journeyActivity.getViewModel();
                long journeyId = journeyActivity.getJourneyId();
                // Kind 4 quits the journey on the IO dispatcher in GlobalScope, which is not tied
                // to this activity, so the work is not cancelled by the finish() call below.
                ContextSwitcher.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), new QuitJourneyCoroutine(journeyId)::run);
                // Clears the adapter and flags the view model for a forced reload before the
                // screen closes.
                journeyActivity.adapter = null;
                ((JourneyDetailViewModel) journeyActivity.getViewModel()).isForcedReload = true;
                journeyActivity.finish();
                // The event is logged with the journey id as its value.
                AnalyticsHub.Companion.getInstance().logEvent(IapManager.decodeString("", ""), journeyActivity.getJourneyId());
                return;
            }
            case 5:
                // Kind 5: when field b is non-null, b(context) is called with the clicked view's
                // context unless d() returns true. Otherwise a non-null d string is passed to
                // W1.d_2.f; with neither present, the click does nothing.
                com.my.target.r_2 adItem = (com.my.target.r_2) this.target;
                adItem.getClass();
                Context clickContext = view.getContext();
                com.my.target.C_2 clickAction = adItem.b;
                if (clickAction != null) {
                    if (!clickAction.d()) {
                        clickAction.b(clickContext);
                    }
                } else {
                    String url = adItem.d;
                    if (url != null) {
                        W1.d_2.f(url, null, null, null, clickContext);
                    }
                }
                return;

            case 6:
                com.my.target.u_2 adView = (com.my.target.u_2) this.target;
                adView.getClass();
                // Kind 6 ignores clicks on disabled views and otherwise calls a(1) on the listener
                // in B when one is set.
                if (view.isEnabled()) {
                    com.my.target.T_2.a_2 viewListener = adView.B;
                    if (viewListener != null) {
                        ((com.my.target.A_2.b_2) viewListener).a(1);
                        return;
                    }
                    return;
                }
                return;

            case 7:
                y8_2 recyclerView = ((t2_2) this.target).c.this$0;
                // Kind 7 does nothing while K0 is set, when the list is not clickable, when the
                // clicked view is not inside an item, or when L0 is null.
                if (!recyclerView.K0 && recyclerView.isClickable()) {
                    RecyclerView.LayoutManager manager = recyclerView.H0;
                    View cardView = manager.findContainingItemView(view);
                    if (cardView != null && recyclerView.L0 != null) {
                        manager.getClass();
                        int layoutPosition = manager.getPosition(cardView);
                        if (layoutPosition >= 0) {
                            com.my.target.L_2 engine = ((com.my.target.L_2.a_2) recyclerView.L0).a;
                            engine.getClass();
                            W1.d_2.g(null, "NativeAdEngine: Click on native card received");
                            r7.j_2 banner = engine.d;
                            ArrayList cards = banner.e();
                            // The position is checked against the card list itself. An
                            // out-of-range position skips the per-card call but still sends the
                            // banner-level "click" event below.
                            if (layoutPosition >= 0 && layoutPosition < cards.size()) {
                                engine.b((r7.w_2) cards.get(layoutPosition), null, 1, cardView.getContext());
                            }
                            Context cardContext = cardView.getContext();
                            if (cardContext != null) {
                                r7.o_2.e(banner.a, "click", 2, cardContext);
                            }
                        }

                    }
                    break;
                }
                break;
            case 8:
                // Kind 8 acts on the row the popup was opened for. Mode 1 sends the row's current
                // layout position and habit to onCompleteClick, and any other mode has the
                // fragment update the habit's record. The popup is dismissed whether or not a row
                // was attached.
                HabitSettingPopup popup2 = (HabitSettingPopup) this.target;
                QueryBuilder item = popup2.queryBuilder;
                if (item != null) {
                    DayHabitInfo info = (DayHabitInfo) item.info;
                    int eMode = info.mode;
                    BaseViewHolder holder = (BaseViewHolder) item.holder;
                    TodayAdapter adapter = (TodayAdapter) item.adapter;
                    HabitItem habit = (HabitItem) item.item;
                    if (eMode == 1) {
                        TodayFragment fragment = adapter.todayFragment;
                        if (fragment != null) {
                            fragment.onCompleteClick(holder.getLayoutPosition(), habit);
                        }
                    } else {
                        TodayFragment fragment2 = adapter.todayFragment;
                        if (fragment2 != null) {
                            int layoutPosition3 = holder.getLayoutPosition();
                            fragment2.updateRecord(habit);
                        }
                    }
                }
                popup2.dismiss();
                return;
            case 9:
                // Kind 9 dismisses the menu first, then notifies the share listener if one is set.
                EditMorePop editMorePop = (EditMorePop) this.target;
                editMorePop.dismiss();
                EditMorePop.Listener listener = editMorePop.listener;
                if (listener != null) {
                    listener.onShareClick();
                    return;
                }
                return;

            case 10: {
                // Kind 10 applies the count picker. The goal is the picker value plus 2, so value
                // 0 gives a goal of 2 and value 3 a goal of 5. The same count is written both as
                // goalValue and as pageCount. Without a callback the dialog simply closes.
                CountPickerDialog countPickerDialog = (CountPickerDialog) this.target;
                HabitEditActivity.ActivityBox box = countPickerDialog.callback;
                if (box != null) {

                    NumberPickerView numberPickerView = countPickerDialog.picker;
                    if (numberPickerView != null) {
                        int count = numberPickerView.getValue() + 2;
                        BaseActivity editActivity = box.host;
                        ((HabitEditViewModel) editActivity.getViewModel()).goalValue.setValue((float) count);
                        ((HabitEditViewModel) editActivity.getViewModel()).pageCount = count;
                    } else {
                        // Same uninitialized-property exception as kind 1, raised when the picker
                        // view was never assigned.
                        Intrinsics.throwUninitializedPropertyAccessException(IapManager.decodeString("", ""));
                        throw null;
                    }
                }
                countPickerDialog.dismiss();
                return;
            }
            default: {
                // The default kind saves the text typed in the note popup.
                NotePopup notePopup = (NotePopup) this.target;

                EditText editText = notePopup.getEditText();
                String noteStr = String.valueOf(editText != null ? editText.getText() : null);
                HabitNote note;
                // An empty text creates no note. Instead a Pudding message configured by
                // DialogSetup(4) is shown for 2000 ms, and the method returns without dismissing
                // the popup; errors from showing the message are swallowed.
                if (noteStr.length() == 0) {
                    note = null;
                } else {
                    int emojiId = notePopup.getSelectedItem().id;
                    long currentTimeMillis = System.currentTimeMillis();
                    note = new HabitNote(currentTimeMillis, currentTimeMillis, notePopup.getMills(), emojiId, noteStr, false);
                }

                if (note == null) {
                    try {
                        LinkedHashMap pudding = Pudding.puddingMap;
                        Activity activity = notePopup.getContext();
                        Intrinsics.checkNotNullExpressionValue(activity, IapManager.decodeString("", ""));

                        Pudding.create(activity, new DialogSetup(4)).show(2000L);
                        return;
                    } catch (Exception unused) {
                        return;
                    }
                }
                NoteDraftSaver noteDraftSaver = notePopup.callback;
                // Without a callback the note is dropped, but the popup still closes below.
                if (noteDraftSaver != null) {
                    IapManager.decodeString("", "");

                    TodayFragment todayFragment = noteDraftSaver.fragment;
                    // The save runs on the IO dispatcher in the TodayViewModel's scope, so it is
                    // cancelled if that view model is cleared. The confirmation message is shown
                    // at once, not after the save completes.
                    ContextSwitcher.launch(ViewModelKt.getViewModelScope((TodayViewModel) todayFragment.getViewModel()), Dispatchers.getIO(), new SaveNoteTask(note)::run);
                    try {
                        LinkedHashMap pudding2 = Pudding.puddingMap;
                        Pudding.create(todayFragment.requireActivity(), new TitleSetter()).show(2000L);
                    } catch (Exception unused2) {
                    }
                }
                notePopup.dismissPopup();
                return;
            }
        }
        return;
    }
}
