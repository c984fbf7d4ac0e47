/*
 * Supplies values on demand as a Kotlin Function0, with an integer type picking which value invoke
 * builds from the target object. The values include a string extra of the timer screen's intent,
 * level info for a journey id, adapters for the icon picker and the new-user guide pager, and a
 * fixed list of eight starter habits. Each call builds or looks up its value afresh, and nothing
 * is cached in this class.
 */
package app.timer.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import androidx.fragment.app.FragmentManager;

import app.guide.GuideBaseFragment;
import app.guide.TargetHabit;
import app.habit.dialogs.IconGroupAdapter;
import app.habit.dialogs.IconPickerSheet;
import app.levels.LevelData;
import app.session.IapManager;

import habittracker.todolist.tickit.daily.planner.feature.guide.NewUserGuideActivity;
import habittracker.todolist.tickit.daily.planner.feature.timer.TimerActivity;
import habittracker.todolist.tickit.daily.planner.journey.ui.JoinRiteActivity;
import habittracker.todolist.tickit.daily.planner.journey.ui.JourneyIntroduceActivity;

import java.util.HashMap;
import java.util.List;

public final class StateSupplier implements Function0 {
    /**
     * Chooses the branch. Values 0 to 4 have their own cases, and any other value builds the
     * starter habit list.
     */
    public final int type;
    /**
     * Cast inside each branch, so a target of the wrong class throws a ClassCastException when
     * invoke runs.
     */
    public final Object target;

    public StateSupplier(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                TimerActivity.Companion companion = TimerActivity.companion;
                // Returns null when the intent carries no extra under that key.
                return ((TimerActivity) this.target).getIntent().getStringExtra(IapManager.decodeString("", ""));
            case 1:
                kotlin.Lazy levels = LevelData.stageProvider;
                // The journey id comes back as a Number and is narrowed to a long before the
                // lookup, while case 2 passes its journey id directly.
                return LevelData.getLevelInfo(((Number) ((JoinRiteActivity) this.target).getJourneyId()).longValue());
            case 2:
                kotlin.Lazy levels2 = LevelData.stageProvider;
                return LevelData.getLevelInfo(((JourneyIntroduceActivity) this.target).getJourneyId());
            case 3:
                IconPickerSheet iconPickerSheet = (IconPickerSheet) this.target;
                // Reads the tab map from the sheet's tabItems value, which must hold a HashMap,
                // and passes it to a new adapter together with the host and the initial count.
                return new IconGroupAdapter(iconPickerSheet.host, (HashMap) iconPickerSheet.tabItems.getValue(), iconPickerSheet.initialCount);
            case 4:
                NewUserGuideActivity newUserGuideActivity = (NewUserGuideActivity) this.target;
                FragmentManager fragmentManager = newUserGuideActivity.getSupportFragmentManager();
                // Both null checks throw before the adapter is built, so a missing fragment
                // manager or page list fails here rather than inside the pager.
                Intrinsics.checkNotNullExpressionValue(fragmentManager, IapManager.decodeString("", ""));
                List pages = (List) newUserGuideActivity.getPages();
                IapManager.decodeString("", "");
                Intrinsics.checkNotNullParameter(pages, IapManager.decodeString("", ""));
                NewUserGuideActivity.GuideAdapter guideAdapter = new NewUserGuideActivity.GuideAdapter(fragmentManager);
                // The page list is assigned after construction, and the field holds the same list
                // object rather than a copy.
                guideAdapter.fragments = pages;
                return guideAdapter;
            default:
                // Builds eight habits with fixed ids, and only the first is given a true flag.
                // Icons are taken from getIconIds by position 0 to 7, so that collection must have
                // at least eight entries.
                GuideBaseFragment guideBaseFragment = (GuideBaseFragment) this.target;
                TargetHabit[] targetHabitArr = new TargetHabit[8];
                long longValue = 10025L;
                targetHabitArr[0] = new TargetHabit(longValue, guideBaseFragment.getHabitName(longValue), 26, true, ((Number) guideBaseFragment.getIconIds().get(0)).intValue());
                long longValue2 = 10043L;
                targetHabitArr[1] = new TargetHabit(longValue2, guideBaseFragment.getHabitName(longValue2), 91, false, ((Number) guideBaseFragment.getIconIds().get(1)).intValue());
                long longValue3 = 10039L;
                targetHabitArr[2] = new TargetHabit(longValue3, guideBaseFragment.getHabitName(longValue3), 79, false, ((Number) guideBaseFragment.getIconIds().get(2)).intValue());
                long longValue4 = 10028L;
                targetHabitArr[3] = new TargetHabit(longValue4, guideBaseFragment.getHabitName(longValue4), 78, false, ((Number) guideBaseFragment.getIconIds().get(3)).intValue());
                long longValue5 = 10084L;
                targetHabitArr[4] = new TargetHabit(longValue5, guideBaseFragment.getHabitName(longValue5), 164, false, ((Number) guideBaseFragment.getIconIds().get(4)).intValue());
                long longValue6 = 10048L;
                targetHabitArr[5] = new TargetHabit(longValue6, guideBaseFragment.getHabitName(longValue6), 191, false, ((Number) guideBaseFragment.getIconIds().get(5)).intValue());
                long longValue7 = 10046L;
                targetHabitArr[6] = new TargetHabit(longValue7, guideBaseFragment.getHabitName(longValue7), 192, false, ((Number) guideBaseFragment.getIconIds().get(6)).intValue());
                long longValue8 = 10079L;
                targetHabitArr[7] = new TargetHabit(longValue8, guideBaseFragment.getHabitName(longValue8), 94, false, ((Number) guideBaseFragment.getIconIds().get(7)).intValue());
                // listOf keeps the array order, so the habits appear in the same order as the id
                // constants above.
                return kotlin.collections.CollectionsKt.listOf(targetHabitArr);
        }
    }
}
