/*
 * Runs one of three screen actions, picked by the integer type given at construction, and casts
 * the stored context to the screen that branch expects. Type 0 takes an optional Throwable and,
 * only when it is null, marks the splash screen's ad as ready and re-checks whether to move on.
 * Type 1 closes a confirmation dialog and then notifies its listener. Any other type deletes the
 * given note from the habit shown on the detail screen. Every branch returns Unit, so the object
 * can serve as a Kotlin function that returns nothing.
 */
package app.callbacks;


import app.session.IapManager;
import com.google.android.material.button.MaterialButton;
import app.journey.ConfirmDialog;
import app.history.habitdetail.DeleteNoteAction;
import app.history.habitdetail.HabitDetailViewModel;
import habittracker.todolist.tickit.daily.planner.feature.history.HabitDetailActivity;
import habittracker.todolist.tickit.daily.planner.feature.main.SplashActivity;
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitNote;
import app.lifecycle.ViewModelScopes;

public final class CallbackHandler implements kotlin.jvm.functions.Function1 {

    /**
     * Selects the branch in invoke. Only 0 and 1 are handled explicitly and every other value
     * falls to the note-deletion branch, so a type that does not match the context ends in a
     * ClassCastException.
     */
    public final int type;
    public final Object context;

    public CallbackHandler(Object context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public final Object invoke(Object o) {
        Object result;
        switch (this.type) {
            case 0: {
                // Only a null argument proceeds. adReady is set before checkAdAndProceed so that
                // call already sees the ad as ready.
                if ((Throwable) o == null) {
                    SplashActivity splashActivity = (SplashActivity) this.context;
                    splashActivity.adReady = true;
                    splashActivity.checkAdAndProceed();
                } else {
                    kotlin.reflect.KProperty<Object>[] properties = SplashActivity.bindingProperties;
                }
                result = kotlin.Unit.INSTANCE;
                break;
            }

            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((MaterialButton) o, IapManager.decodeString("", ""));
                ConfirmDialog dialog = (ConfirmDialog) this.context;
                // The dialog is dismissed before the listener runs, and a missing listener still
                // leaves the dialog closed.
                dialog.dismiss();
                ConfirmDialog.ConfirmListener listener = dialog.listener;
                if (listener != null) {
                    listener.onConfirm();
                }
                result = kotlin.Unit.INSTANCE;
                break;
            }

            default: {
                HabitNote habitNote = (HabitNote) o;
                kotlin.reflect.KProperty<Object>[] properties = HabitDetailActivity.delegatedProperties;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(habitNote, IapManager.decodeString("", ""));
                HabitDetailActivity habitDetailActivity = (HabitDetailActivity) this.context;
                HabitDetailViewModel viewModel = habitDetailActivity.getViewModel();
                // The habit id is read from the activity at call time, so the note is deleted
                // under whichever habit the screen holds then.
                long habitId = habitDetailActivity.habitId;
                viewModel.deleteNote(habitNote, habitId);
                result = kotlin.Unit.INSTANCE;
                break;
            }
        }
        return result;
    }
}
