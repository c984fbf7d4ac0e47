/*
 * Runs one of nine jobs chosen by `type` on a `payload` that is cast to the class that job
 * expects, such as opening the habit-creation screen once, finishing the splash screen, hiding a
 * toast-like view or counting down a task group. It also covers sending process pause and stop
 * events, dismissing an ad loading dialog, or marking the guide complete and advancing it.
 */
package app.callbacks;

import android.app.Dialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import app.lifecycle.ProcessLifecycleOwner;

import com.zcy.pudding.Pudding;

import app.ads2.AdLoader;
import app.crashreport.DateUtils;
import app.guide.GuideProgressFragment;
import app.media.hls.Refreshable;
import app.session.IapManager;
import app.util.AppUtils;
import com.zcy.pudding.Choco;
import kotlin.Pair;
import habittracker.todolist.tickit.daily.planner.feature.create.HabitCreateActivity;
import habittracker.todolist.tickit.daily.planner.feature.guide.NewUserGuideActivity;
import habittracker.todolist.tickit.daily.planner.feature.main.MainActivity;
import habittracker.todolist.tickit.daily.planner.feature.main.SplashActivity;
import kotlin.jvm.internal.Intrinsics;
import app.prefs.PreferenceDelegate;
import prefs.CounterPrefs;
import kotlin.reflect.KProperty;
import app.settings.AppSettings;
import tasks.PendingTaskGroup;

public final class TaskDispatchRunnable implements Runnable {
    /**
     * `type` values 0 to 7 have their own branches, and any other value takes the default branch.
     */
    public final int type;
    public final Object payload;

    public TaskDispatchRunnable(Object obj, int i) {
        this.type = i;
        this.payload = obj;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                KProperty<Object>[] delegatedProperties = MainActivity.delegatedProperties;
                CounterPrefs counterPrefs = CounterPrefs.INSTANCE;
                PreferenceDelegate openCreateHabit = CounterPrefs.openCreateHabit;
                KProperty<Object>[] properties = CounterPrefs.delegatedProperties;
                // The flag at property index 12 is cleared before the activity starts, so one
                // request opens the create screen only once; the start of the current day is
                // passed as the extra.
                if ((Boolean) openCreateHabit.getValue(counterPrefs, properties[12])) {
                    openCreateHabit.setValue(counterPrefs, properties[12], Boolean.FALSE);
                    AppUtils.startActivityWithExtras((MainActivity) this.payload, HabitCreateActivity.class,
                            new Pair[] {new Pair<>(IapManager.decodeString("", ""), DateUtils.startOfDay(System.currentTimeMillis()))});
                }
                break;
            case 1:
                SplashActivity splashActivity = (SplashActivity) this.payload;
                splashActivity.finish();
                break;
            case 2:
                Pudding pudding = (Pudding) this.payload;
                Choco choco = pudding.choco;
                // `throwUninitializedPropertyAccessException` itself throws, so an unset `choco`
                // ends the run here.
                if (choco == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("choco");
                    throw null;
                }
                // Only views without infinite duration are hidden; views set to stay until
                // dismissed are left shown.
                if (!choco.getEnableInfiniteDuration()) {
                    Choco chocoToHide = pudding.choco;
                    if (chocoToHide == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("choco");
                        throw null;
                    }
                    chocoToHide.hide(false);
                }
                break;
            case 3:
                Refreshable refreshable = (Refreshable) this.payload;
                // The flag is set before `refresh` is called, so `refresh` sees it as pending.
                refreshable.pendingRefresh = true;
                refreshable.refresh();
                break;
            case 4:
                PendingTaskGroup taskGroup = (PendingTaskGroup) this.payload;
                // Under the lock, a finished group is left alone; otherwise the count drops by
                // one, reaching 0 completes the group and going below 0 fails it. For example, a
                // count of 1 completes and a count of 0 fails.
                synchronized (taskGroup.lock) {
                    if (!taskGroup.finished) {
                        long j = taskGroup.pendingCount - 1;
                        taskGroup.pendingCount = j;
                        if (j <= 0) {
                            if (j < 0) {
                                taskGroup.fail(new IllegalStateException());
                            } else {
                                taskGroup.complete();
                            }
                        }
                    }
                }
                break;
            case 5:
                ProcessLifecycleOwner owner = (ProcessLifecycleOwner) this.payload;
                Intrinsics.checkNotNullParameter(owner, "");
                int i2 = owner.resumedCounter;
                LifecycleRegistry registry = owner.registry;
                // `ON_PAUSE` is sent when no activity is resumed, and `ON_STOP` follows only when
                // none is started and pause was already sent, so stop never comes before pause;
                // resumed 0 with started 1 sends only pause.
                if (i2 == 0) {
                    owner.pauseSent = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (owner.startedCounter == 0 && owner.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    owner.stopSent = true;
                }
                break;
            case 6:
                ((com.my.target.k_2) this.payload).c();
                break;
            case 7:
                AdLoader adLoader = (AdLoader) this.payload;
                try {
                    Dialog loadingDialog = adLoader.loadingDialog;
                    // The dialog is dismissed only while it is showing, and the catch keeps any
                    // exception from dismissing it from leaving `run`.
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        Dialog dialog = adLoader.loadingDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                } catch (Exception unused) {
                }
                break;
            default:
                AppSettings.INSTANCE.getClass();
                // Marks the guide as completed before advancing, so the flag is saved even when
                // the host is not the guide activity.
                AppSettings.guideCompletedPref.setValue(AppSettings.INSTANCE, AppSettings.delegatedProperties[0], Boolean.TRUE);
                Fragment fragment = (GuideProgressFragment) this.payload;
                // Advancing happens only when the fragment's activity is a `NewUserGuideActivity`;
                // a detached fragment returns a null activity and skips it.
                if (fragment.getActivity() instanceof NewUserGuideActivity) {
                    FragmentActivity activity = fragment.getActivity();
                    Intrinsics.checkNotNull(activity, IapManager.decodeString("", ""));
                    ((NewUserGuideActivity) activity).nextIfReady();
                }
                break;
        }
    }
}
