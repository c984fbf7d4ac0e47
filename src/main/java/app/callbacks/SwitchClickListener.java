/*
 * Dispatches a view click to one of many screen-specific actions, chosen by the type code and
 * applied to the target object passed in at construction. Each branch casts the target to the
 * class it expects, so the code and the object must be paired correctly or the cast throws. Some
 * branches act at once, such as finishing an activity, going back or opening another screen.
 * Others launch coroutines on the IO dispatcher to reset a journey, check the habit limit or
 * delete a habit, and leave the follow-up work to continuations.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zcy.pudding.Pudding;

import habittracker.todolist.tickit.daily.planner.feature.create.HabitCreateActivity;
import habittracker.todolist.tickit.daily.planner.feature.create.DatePopup;
import habittracker.todolist.tickit.daily.planner.feature.guide.GuideResultActivity;
import habittracker.todolist.tickit.daily.planner.feature.guide.NewUserGuideActivity;
import habittracker.todolist.tickit.daily.planner.feature.history.HabitDetailActivity;
import habittracker.todolist.tickit.daily.planner.feature.history.HabitDetailActivity.DeleteFinishAction;
import habittracker.todolist.tickit.daily.planner.feature.history.MedalFragment;
import habittracker.todolist.tickit.daily.planner.feature.history.StatisticsActivity;
import habittracker.todolist.tickit.daily.planner.feature.history.adapter.NoteDetailAdapter;
import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment;
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitNote;
import habittracker.todolist.tickit.daily.planner.journey.ui.JourneyDetailActivity;
import habittracker.todolist.tickit.daily.planner.journey.ui.JourneySuccessActivity;
import habittracker.todolist.tickit.daily.planner.music_lib.ui.MusicSettingActivity;
import habittracker.todolist.tickit.daily.planner.widget.popumenu.MenuPopup;

import java.util.LinkedHashMap;

import app.habits.ui.AllHabitsFragment;
import app.habits.ui.CalendarFragment;
import app.journey.JourneyDetailDialog;
import app.journey.viewmodel.JourneyDetailViewModel;
import app.journey.viewmodel.ResetJourneyCoroutine;
import app.handler.RunnableDispatcher;
import app.ui.AccountDialog;
import app.crashreport.DelegatingTaskAdapter;
import app.crashreport.DateUtils;
import app.session.IapManager;
import app.util.AppUtils;
import app.history.habitdetail.CheckHabitLimitTask;
import app.history.habitdetail.DeleteHabitAction;
import app.history.habitdetail.HabitDetailViewModel;
import app.history.habitdetail.HabitsViewModel;
import app.guide.GuideBaseFragment;
import coroutines.ContextSwitcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import app.debug.DebugPrefs;
import functions.ActionFunction;
import com.app.hubert.guide.core.Controller;
import lifecycle.AdLoader;
import prefs.CounterPrefs;
import kotlin.reflect.KProperty;
import remote.RemoteFlags;
import kotlin.jvm.internal.Intrinsics;
import app.settings.AppSettings;
import kotlin.Pair;

public final class SwitchClickListener implements View.OnClickListener {
    /**
     * Picks the switch branch; any value with no case of its own falls to the medal-header branch
     * at the end.
     */
    public final int type;
    /**
     * The object the chosen branch acts on; its runtime class must match the cast in that branch.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.type) {
            case 0:
                // Records event code 5 before removing the guide controller, so the event is
                // logged even though the guide closes.
                AppSettings.INSTANCE.recordEvent(5);
                ((Controller) obj).remove();
                break;
            case 1:
                KProperty[] successProperties = JourneySuccessActivity.bindingProperties;
                ((JourneySuccessActivity) obj).finish();
                break;
            case 2:
                JourneyDetailDialog journeyDetailDialog = (JourneyDetailDialog) obj;
                // The dialog is dismissed first; the reset only runs when the dialog has a
                // callback to its owning activity.
                journeyDetailDialog.dismiss();
                JourneyDetailActivity.ResetCallback resetCallback = journeyDetailDialog.resetCallback;
                if (resetCallback != null) {
                    KProperty[] journeyProperties = JourneyDetailActivity.delegatedProperties;
                    JourneyDetailActivity journeyActivity = resetCallback.activity;
                    JourneyDetailViewModel journeyViewModel = journeyActivity.getViewModel();
                    long journeyId = journeyActivity.getJourneyId();
                    // The reset runs in GlobalScope, so it is not cancelled when the activity or
                    // view model goes away.
                    ContextSwitcher.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), new ResetJourneyCoroutine(journeyId, journeyViewModel, null), 2);
                    // The flag is set right after the launch, so it turns true before the
                    // coroutine has necessarily finished the reset.
                    journeyActivity.getViewModel().resetRequested = true;
                }
                break;
            case 3:
                MusicSettingActivity.Companion companion = MusicSettingActivity.Companion;
                ((MusicSettingActivity) obj).onBackPressed();
                break;
            case 4:
                // Hands the dialog to RunnableDispatcher with code 4 and runs it on the main
                // thread after a 120 ms delay.
                new Handler(Looper.getMainLooper()).postDelayed(new RunnableDispatcher((AccountDialog) obj, 4), 120L);
                break;
            case 5:
                com.my.target.n_2 adContainer = (com.my.target.n_2) obj;
                com.my.target.T_2.a_2 adListener = adContainer.y;
                if (adListener != null) {
                    ((com.my.target.A_2.b_2) adListener).a(1);
                }
                break;
            case 6:
                ((com.my.target.t_2) obj).e.a(view, 2);
                break;
            case 7:
                ((com.my.target.s0_2) obj).p.a(view, 1);
                break;
            case 8:
                MenuPopup menuPopup = (MenuPopup) obj;
                // The pair holds the adapter first and the note second, and it is null when the
                // popup has nothing attached.
                Pair itemPair = menuPopup.popupAnimator;
                if (itemPair != null) {
                    DelegatingTaskAdapter delegatingTaskAdapter = ((NoteDetailAdapter) itemPair.getFirst()).noteAction;
                    if (delegatingTaskAdapter != null) {
                        String message = IapManager.decodeString("", "");
                        HabitNote habitNote = (HabitNote) itemPair.getSecond();
                        Intrinsics.checkNotNullParameter(habitNote, message);
                        ((ActionFunction) delegatingTaskAdapter.delegate).invoke(habitNote);
                    }
                }
                // The popup is dismissed in every case, whether or not the action ran.
                menuPopup.dismiss();
                break;
            case 9:
                DatePopup datePopup = (DatePopup) obj;
                // Both times are reduced to the start of their day, so any moment today is
                // accepted and only earlier days are refused.
                if (DateUtils.startOfDay(datePopup.selectedMillis) >= DateUtils.startOfDay(System.currentTimeMillis())) {
                    DatePopup.DateSelectListener dateSelectListener = datePopup.listener;
                    if (dateSelectListener != null) {
                        // The listener receives the start-of-day millis, not the exact selected
                        // time.
                        dateSelectListener.onDateSelected(DateUtils.startOfDay(datePopup.selectedMillis));
                    }
                    datePopup.dismiss();
                } else {
                    LinkedHashMap linkedHashMap = Pudding.puddingMap;
                    DialogSetup dialogSetup = new DialogSetup(3);
                    // A past date shows a Pudding message for 2000 ms and leaves the popup open so
                    // the user can pick again.
                    Pudding.create(datePopup.activity, dialogSetup).show(2000L);
                }
                break;
            case 10:
                KProperty[] guideResultProperties = GuideResultActivity.bindingDelegates;
                ((GuideResultActivity) obj).onBackPressed();
                break;
            case 11:
                KProperty[] guideProperties = NewUserGuideActivity.propertyDelegates;
                NewUserGuideActivity newUserGuideActivity = (NewUserGuideActivity) obj;
                // Finds the fragment on the current page using the tag pattern
                // "android:switcher:<view id>:<position>" that pager adapters give their
                // fragments.
                Fragment currentFragment = newUserGuideActivity.getSupportFragmentManager().findFragmentByTag("android:switcher:2131363190:" + newUserGuideActivity.getBinding().viewPager.getCurrentItem());
                // Throws if no fragment carries that tag; the cast below assumes the page is a
                // GuideBaseFragment.
                Intrinsics.checkNotNull(currentFragment, IapManager.decodeString("", ""));
                ((GuideBaseFragment) currentFragment).onLeavePage();
                break;
            case 12:
                DebugPrefs debugPrefs = DebugPrefs.INSTANCE;
                debugPrefs.getClass();
                boolean skipLimit = ((Boolean) DebugPrefs.skipLimitPref.getValue(debugPrefs, DebugPrefs.properties[2])).booleanValue();
                AllHabitsFragment allHabitsFragment = (AllHabitsFragment) obj;
                // The debug skip flag bypasses the limit check and opens the create screen
                // directly.
                if (!skipLimit) {
                    Object remoteConfig = RemoteFlags.INSTANCE;
                    if (RemoteFlags.isEnabled(IapManager.decodeString("", ""))
                            && RemoteFlags.isEnabled(IapManager.decodeString("", "")) && !CounterPrefs.INSTANCE.isPremium()) {
                        HabitsViewModel habitsViewModel = allHabitsFragment.getViewModel();
                        AllHabitsFragment.CreateHabitContinuation continuation = new AllHabitsFragment.CreateHabitContinuation(allHabitsFragment, null);
                        // The return skips the direct start below; opening the create screen is
                        // left to the continuation once the check has run on IO.
                        ContextSwitcher.launch(AdLoader.scopeOf(habitsViewModel), Dispatchers.getIO(), new CheckHabitLimitTask(habitsViewModel, continuation, null), 2);
                        return;
                    }
                }
                // Reached when the limit check does not apply, so the create screen opens with no
                // extras.
                AppUtils.startActivity(allHabitsFragment.requireActivity(), HabitCreateActivity.class, new Pair[0]);
                break;
            case 13:
                AppUtils.startActivity(((CalendarFragment) obj).requireActivity(), StatisticsActivity.class, new Pair[0]);
                break;
            case 14:
                KProperty[] habitDetailProperties = HabitDetailActivity.delegatedProperties;
                HabitDetailActivity habitDetailActivity = (HabitDetailActivity) obj;
                HabitDetailViewModel habitDetailViewModel = habitDetailActivity.getViewModel();
                long habitId = habitDetailActivity.habitId;
                DeleteFinishAction finishAction = new DeleteFinishAction(habitDetailActivity, null);
                // The delete runs on IO in the view model's scope, and the DeleteFinishAction lets
                // it finish the activity afterwards.
                ContextSwitcher.launch(AdLoader.scopeOf(habitDetailViewModel), Dispatchers.getIO(), new DeleteHabitAction(habitId, finishAction, null), 2);
                break;
            default:
                ((MedalFragment) obj).getHeaderView().performClick();
                break;
        }
    }

    /**
     * Argument order is target first, then type.
     */
    public SwitchClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }
}
