/*
 * A Kotlin Function1 with two jobs on the habit edit screen, picked by mode. Mode 0 opens the icon
 * picker sheet with the view model's current icon, icon type and background. Any other mode saves
 * the habit. It trims the name and the encouragement into the view model and rejects an empty name
 * with a message. It then launches the save on the IO dispatcher in the view model's scope,
 * disables the save button, and logs an analytics event whose value differs for new and edited
 * habits.
 */
package app.habit.dialogs;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.callbacks.CompositeAdapter;
import app.callbacks.MultiDispatcherHelpers;
import app.callbacks.SimpleTitleAction;
import app.locale.Languages;
import logging.Logger;
import app.session.IapManager;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.zcy.pudding.Pudding;

import habittracker.todolist.tickit.daily.planner.feature.create.HabitEditActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import java.util.LinkedHashMap;

public final class HabitEditResultCallback implements Function1 {
    @Override
    public final Object invoke(Object o) {
        Unit unit;
        switch (mode) {
            case 0: {
                LinearLayout it = (LinearLayout) o;
                KProperty<Object>[] kPropertyArr = HabitEditActivity.delegates;

                // A null icon id is passed as -1 and a null background id as 0.
                new IconPickerSheet(activity,
                        ((HabitEditViewModel) activity.getViewModel()).iconId.getValue()
                                != null ?
                                ((HabitEditViewModel) activity.getViewModel()).iconId.getValue()
                                : -1, ((HabitEditViewModel) activity.getViewModel()).iconType,
                        ((HabitEditViewModel) activity.getViewModel()).backgroundId.getValue() != null ?
                                ((HabitEditViewModel) activity.getViewModel()).backgroundId.getValue() : 0).show();

                unit = Unit.INSTANCE;
            }
            break;
            default: {
                TextView it = (TextView) o;
                KProperty<Object>[] kPropertyArr = HabitEditActivity.delegates;

                // Surrounding whitespace is dropped, so a name of only spaces becomes empty and
                // fails the check below.
                String string = kotlin.text.StringsKt.trim((CharSequence) activity.getBinding().nameInput.getText().toString()).toString();
                HabitEditViewModel habitEditViewModel = activity.getViewModel();

                // The trimmed name is stored before it is validated, so the check reads the
                // cleaned value and the save uses it.
                habitEditViewModel.habitName = string;
                // The encouragement text is only kept when a reminder object exists. Without one,
                // the field's text is ignored.
                if (((HabitEditViewModel) activity.getViewModel()).reminder != null) {
                    ((HabitEditViewModel) activity.getViewModel()).reminder.setEncouragement(kotlin.text.StringsKt.trim((CharSequence) 
                            activity.getBinding().advancedSettings.encouragementText.getText().toString()).toString());
                }

                if (((HabitEditViewModel) activity.getViewModel()).habitName.length() == 0) {
                    LinkedHashMap linkedHashMap = Pudding.puddingMap;

                    // An empty name shows a Pudding message for 2000 ms, and no save is started.
                    Pudding.create(activity, new SimpleTitleAction(1)).show(2000L);
                    unit = Unit.INSTANCE;
                } else {
                    HabitEditViewModel viewModel = activity.getViewModel();
                    boolean isNewHabit = !activity.isEditMode();
                    long habitId = activity.getHabitId();
                    HabitEditActivity.FinishActivityCoroutine finishCallback = new HabitEditActivity.FinishActivityCoroutine(activity,
                            null);
                    // The save runs off the main thread in the view model's scope.
                    // FinishActivityCoroutine is handed to it as the follow-up callback, and
                    // isNewHabit is true when the activity is not in edit mode.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveHabitContinuation(isNewHabit, habitId, viewModel, finishCallback, null));

                    // The button is disabled right after the launch. This code does not enable it
                    // again.
                    activity.getBinding().saveButton.setEnabled(false);
                    // A new habit logs "locale->name" as the event value. An edited habit logs an
                    // empty value.
                    if (!activity.isEditMode()) {
                        String event = IapManager.decodeString("", "");
                        String value = Languages.currentLocale + "->" + ((HabitEditViewModel) activity.getViewModel()).habitName;

                        Logger.log(MultiDispatcherHelpers.concatFour("event = ", event, " - ", value));
                        IapManager.logItemSelection(activity, event, value);
                    } else {
                        String event = IapManager.decodeString("", "");
                        String value = "";
                        Logger.log(CompositeAdapter.concatThree("event = ", event, " - "));
                        IapManager.logItemSelection(activity, event, value);
                    }
                    unit = Unit.INSTANCE;
                }
            }
            break;
        }
        // Both modes and both save outcomes return Unit.INSTANCE.
        return unit;
    }

    public final int mode;
    public final HabitEditActivity activity;

    public HabitEditResultCallback(HabitEditActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

}
