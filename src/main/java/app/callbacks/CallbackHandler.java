package app.callbacks;


import app.session.IapManager;
import com.google.android.material.button.MaterialButton;
import app.journey.ConfirmDialog;
import app.history.habitdetail.DeleteNoteAction;
import app.history.habitdetail.HabitDetailViewModel;
import habittracker.todolist.tickit.daily.planner.feature.history.HabitDetailActivity;
import habittracker.todolist.tickit.daily.planner.feature.main.SplashActivity;
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitNote;
import scope.ViewModelScopes;

public final class CallbackHandler implements Ia.l_2 {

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
                if ((Throwable) o == null) {
                    SplashActivity splashActivity = (SplashActivity) this.context;
                    splashActivity.adReady = true;
                    splashActivity.checkAdAndProceed();
                } else {
                    Pa.g_2<Object>[] properties = SplashActivity.bindingProperties;
                }
                result = va.j_2.a;
                break;
            }

            case 1: {
                Ja.k_2.f((MaterialButton) o, IapManager.decodeString("", ""));
                ConfirmDialog dialog = (ConfirmDialog) this.context;
                dialog.dismiss();
                ConfirmDialog.ConfirmListener listener = dialog.listener;
                if (listener != null) {
                    listener.onConfirm();
                }
                result = va.j_2.a;
                break;
            }

            default: {
                HabitNote habitNote = (HabitNote) o;
                Pa.g_2<Object>[] properties = HabitDetailActivity.delegatedProperties;
                Ja.k_2.f(habitNote, IapManager.decodeString("", ""));
                HabitDetailActivity habitDetailActivity = (HabitDetailActivity) this.context;
                HabitDetailViewModel viewModel = habitDetailActivity.getViewModel();
                long habitId = habitDetailActivity.habitId;
                Ta.g_2.c(ViewModelScopes.of(viewModel), Ta.U_2.b, new DeleteNoteAction(habitNote, viewModel, habitId, null), 2);
                result = va.j_2.a;
                break;
            }
        }
        return result;
    }
}
