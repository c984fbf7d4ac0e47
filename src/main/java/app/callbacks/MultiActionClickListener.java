/*
 * Turns a single view click into one of many unrelated screen actions, chosen by the int passed at
 * construction. The constructor stores a target object and a kind. onClick switches on the kind
 * and casts the target to the type that branch expects, so the two must agree or the cast throws
 * ClassCastException. Kinds 0 to 13 each have a branch, and any other value falls to the
 * history-card branch. No state is kept between clicks beyond the two final fields, though several
 * branches change state held by the target itself.
 */
package app.callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import habittracker.todolist.tickit.daily.planner.widget.NumberPickerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.base.BaseViewModelActivity;
import app.handler.SyncItemView;
import app.habit.dialogs.ColorPickerViewModel;
import app.habit.dialogs.HabitEditViewModel;
import app.habit.dialogs.MinutePickerDialog;
import app.habit.dialogs.RepeatSettingsFragment;
import app.databinding.HistoryCardBinding;
import app.session.IapManager;
import app.settings.AppSettings;
import app.tasks.MultiActionRunnable;
import app.today.HabitItem;
import app.today.HabitListEntry;
import app.today.QueryBuilder;
import app.ui.AccountDialog;
import habit.stats.DayHabitInfo;
import habittracker.todolist.tickit.daily.planner.R;
import habittracker.todolist.tickit.daily.planner.feature.create.EditMorePop;
import habittracker.todolist.tickit.daily.planner.feature.create.HabitCreateActivity;
import habittracker.todolist.tickit.daily.planner.feature.create.HabitEditActivity;
import habittracker.todolist.tickit.daily.planner.feature.create.HabitEditActivity.ActivityReference;
import habittracker.todolist.tickit.daily.planner.feature.create.NotePopup;
import habittracker.todolist.tickit.daily.planner.feature.history.HabitDetailActivity;
import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment;
import habittracker.todolist.tickit.daily.planner.feature.timer.TimerActivity;
import habittracker.todolist.tickit.daily.planner.feature.today.TodayAdapter;
import habittracker.todolist.tickit.daily.planner.widget.weekview.CheckableTextView;
import habittracker.todolist.tickit.daily.planner.widget.ButtonLayout;
import habittracker.todolist.tickit.daily.planner.widget.popumenu.HabitSettingPopup;

import java.lang.ref.Reference;

/**
 * Click listener shared by several screens; {@code kind} selects the action
 * performed on {@code target}.
 */
public final class MultiActionClickListener implements View.OnClickListener {

    /**
     * Selects the onClick branch. It is fixed at construction and must match the runtime type of
     * target.
     */
    public final int kind;
    /**
     * Held as Object and cast per branch, for example a TodayFragment for kind 0 or a Dialog for
     * kind 4.
     */
    public final Object target;

    public MultiActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Reused across branches: a data index in kind 0 and the hour value in kind 12.
        int known;
        TodayFragment today;
        BaseQuickAdapter<?, ?> adapter;
        switch (kind) {
            case 0: {
                today = (TodayFragment) target;
                known = 0;
                // The first habit's data index depends on the row at position 0. If that row has
                // the known-count layout, index 0 is used; if it doesn't, index 1 is used.
                if (today.adapter.getViewByPosition(0, R.id.ll_today_habit_known_count_layout) == null) {
                    known = 1;
                }

                adapter = today.adapter;
                // The size check keeps get(known) in bounds. For example, with known = 1 the list
                // needs at least two entries, and an empty or too-short list does nothing.
                if (adapter != null && adapter.getData() != null && adapter.getData().size() > known) {
                    MultiItemEntity entry = (HabitListEntry) adapter.getData().get(known);
                    // Only an item of type 0 that is also a HabitItem gets its record updated and
                    // the guide closed.
                    if (entry.getItemType() == 0 && entry instanceof HabitItem) {
                        today.updateRecord((HabitItem) entry);
                        View it = today.adContainer;
                        // The ad container must already be set. If it is null, the lateinit-style
                        // exception is thrown before the view is hidden.
                        if (it == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(IapManager.decodeString("", ""));
                            throw null;
                        }

                        it.setVisibility(View.GONE);
                        com.app.hubert.guide.core.Controller guide = today.attachedPopup;
                        if (guide != null) {
                            guide.remove();
                        }

                        // Records guide step 4 only after the record update, so the guide advances
                        // only when a habit was actually handled.
                        AppSettings.INSTANCE.setTodayGuide(4);
                    }
                }
                break;
            }

            case 1: {
                ((SyncItemView) target).handleClick();
                break;
            }

            case 2: {
                // The activity's intent is reused as the result intent, carrying the current speed
                // as an extra, before the timer is reset and the activity finishes.
                TimerActivity.Companion companion = TimerActivity.Companion;
                TimerActivity actvity = (TimerActivity) target;
                actvity.getIntent().putExtra(IapManager.decodeString("", ""), actvity.getSpeed());
                // Sets result code -1 (RESULT_OK) so the calling screen receives the intent with
                // the speed extra.
                actvity.setResult(-1, actvity.getIntent());
                actvity.resetTimer();
                actvity.finish();
                break;
            }

            case 3: {
                CheckableTextView checkable = (CheckableTextView) target;
                checkable.toggle();
                break;
            }

            case 4: {
                Dialog dialog = (Dialog) target;
                dialog.cancel();
                break;
            }

            case 5:
                known = ButtonLayout.NO_VALUE;
                ((ButtonLayout) target).toggle();
                break;

            case 6: {
                // Posts to the main looper, so the follow-up runnable (kind 2) runs on the UI
                // thread 120 ms after the click, not inside it.
                Looper mainLooper = Looper.getMainLooper();
                Handler handler = new Handler(mainLooper);
                AccountDialog dialog = (AccountDialog) target;
                handler.postDelayed(new MultiActionRunnable(dialog, 2), 120L);
                break;
            }

            case 7: {
                com.my.target.l0_2 engine = ((com.my.target.s0_2) target).x;
                Reference reference = engine.C;
                Context context;
                if (reference != null) {
                    // The context comes from the engine's stored reference when it still resolves.
                    // Otherwise it falls back to the clicked view's context, so context is never
                    // null below.
                    context = (Context) reference.get();
                } else {
                    context = null;
                }

                if (context == null) {
                    context = view.getContext();
                }

                AudioManager audioManager = (AudioManager) context.getSystemService("audio");
                if (audioManager != null) {
                    // Stream 3 and focus type 2 are AudioManager STREAM_MUSIC and
                    // AUDIOFOCUS_GAIN_TRANSIENT, requested with the engine's listener.
                    audioManager.requestAudioFocus(engine.d, 3, 2);
                }

                // The dialog is built only while F is false. A z of 1 is first moved to 4.
                if (!engine.F) {
                    if (engine.z == 1) {
                        engine.z = 4;
                    }
                    // If building or showing the dialog throws, the stack trace is logged and
                    // engine.c() runs instead of setting w.
                    try {
                        com.my.target.U_2 dialog1 = new com.my.target.U_2(engine, context);
                        dialog1.show();
                        engine.w = true;
                    } catch (Throwable e) {
                        e.printStackTrace();
                        W1.d_2.i(null, "Unable to start video dialog! Check myTarget MediaAdView, maybe it was created with non-Activity context");
                        engine.c();
                    }
                }
                break;
            }

            case 8: {
                HabitSettingPopup p = (HabitSettingPopup) target;
                // Without a query builder, no note popup is shown, but the settings popup is still
                // dismissed below.
                QueryBuilder listener = p.queryBuilder;
                if (listener != null) {
                    today = ((TodayAdapter) listener.adapter).todayFragment;
                    if (today != null) {
                        ((BaseViewHolder) listener.viewHolder).getLayoutPosition();
                        HabitItem item = (HabitItem) listener.item;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
                        DayHabitInfo dayInfo = item.dayInfo;
                        // The note popup is created once per TodayFragment and then reused.
                        // Creation also enables input-method adjustment and turns off automatic
                        // keyboard display.
                        if (today.notePopup == null) {
                            Activity activity = today.getHostActivity();
                            long habitId = dayInfo.habitId;
                            razerdp.basepopup.BasePopupWindow helper = (today.notePopup = new NotePopup(habitId, activity));
                            helper.setAdjustInputMethod(true);
                            helper.setAutoShowKeyboard(null, false);
                        }

                        // Reassigned on every click because the cached popup may have been built
                        // for a different habit.
                        today.notePopup.habitId = dayInfo.habitId;

                        try {
                            // NoteDraftSaver receives the fragment, and any exception from show is
                            // swallowed.
                            today.notePopup.show(new NoteDraftSaver(today));
                        } catch (Exception ignored) {
                            // failing to show the note popup is ignored
                        }
                    }
                }

                p.dismiss();
                break;
            }

            case 9: {
                habittracker.todolist.tickit.daily.planner.widget.weekview.CheckableTextView
                    c = (habittracker.todolist.tickit.daily.planner.widget.weekview.CheckableTextView)target;
                c.toggle();
                break;
            }

            case 10: {
                EditMorePop pop = (EditMorePop)target;
                // Dismisses the popup before notifying the listener. Edit mode routes to
                // onDeleteClick, otherwise to onEditClick, and a null listener makes both a no-op.
                pop.dismiss();
                if (pop.isEditMode) {
                    EditMorePop.Listener listener = pop.listener;
                    if (listener != null) {
                        listener.onDeleteClick();
                    }
                } else {
                    EditMorePop.Listener listener = pop.listener;
                    if (listener != null) {
                        listener.onEditClick();
                    }
                }
                break;
            }

            case 11: {
                kotlin.reflect.KProperty<Object>[] delegates = HabitCreateActivity.delegates;
                HabitCreateActivity owner = (HabitCreateActivity) target;
                ColorPickerViewModel viewModel = (ColorPickerViewModel) owner.getViewModel();
                // Resets the colour selection to 0 through the view model's LiveData, so observers
                // on the create screen update.
                viewModel.selectedColorLive.setValue(0);
                break;
            }

            case 12: {
                MinutePickerDialog d = (MinutePickerDialog) target;
                ActivityReference listener = d.listener;

                // With no listener, nothing is saved and the picker just closes.
                if (listener != null) {
                    NumberPickerView hv = d.hourPicker;
                    if (hv == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(IapManager.decodeString("", ""));
                        throw null;
                    }

                    known = hv.getValue();
                    int minKnown;
                    // When the hour value is 0 or less, the minute picker value is used plus one;
                    // otherwise it is used as is.
                    if (known <= 0) {
                        NumberPickerView mv = d.minutePicker;
                        if (mv == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(IapManager.decodeString("", ""));
                            throw null;
                        }

                        minKnown = mv.getValue() + 1;
                    } else {
                        NumberPickerView mv = d.minutePicker;
                        if (mv == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(IapManager.decodeString("", ""));
                            throw null;
                        }

                        minKnown = mv.getValue();
                    }

                    // The goal is stored in seconds. Hour 0 with minute value 4 gives (0*60+5)*60
                    // = 300, and hour 1 with minute 30 gives (60+30)*60 = 5400. Both the goal
                    // value (as float) and pageIndex receive it.
                    int seconds = (known * 60 + minKnown) * 60;
                    kotlin.reflect.KProperty<Object>[] delegates = HabitEditActivity.delegates;
                    HabitEditActivity owner = listener.activity;
                    ((HabitEditViewModel) owner.getViewModel()).goalValue.setValue((float) seconds);
                    ((HabitEditViewModel) owner.getViewModel()).pageIndex = seconds;
                }

                d.dismiss();
                break;
            }

            case 13: {
                ((RepeatSettingsFragment) target).selectMode(1);
                break;
            }

            // Any kind outside 0 to 13 treats target as a HistoryCardBinding and scrolls its
            // calendar back one page.
            default: {
                kotlin.reflect.KProperty<Object>[] delegatedProperties = HabitDetailActivity.delegatedProperties;
                HistoryCardBinding card = (HistoryCardBinding) target;
                card.calendarView.scrollToPre();
            }
        }

    }
}
