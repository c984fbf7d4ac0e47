/*
 * Produces one value per screen from a stored target, whose runtime type must match the kind. The
 * values are intent extras read as Long or Integer, a pager adapter, a reminder adapter, or a
 * fixed list of eight guide habits. The default kind instead places a cached detail ad into the
 * habit detail screen and returns Unit. switchAdapter, onReady and create all call invoke, so each
 * call runs the branch again rather than reusing a result.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import app.ads2.AdHelper;
import app.ads2.DetailAdSlot;
import databinding.HabitDetailBinding;
import app.guide.GuideBaseFragment;
import app.guide.TargetHabit;
import habittracker.todolist.tickit.daily.planner.feature.history.HabitDetailActivity;
import habittracker.todolist.tickit.daily.planner.feature.me.ReminderActivity;
import habittracker.todolist.tickit.daily.planner.feature.me.ReminderAdapter;
import habittracker.todolist.tickit.daily.planner.journey.ui.JoinRiteActivity;
import habittracker.todolist.tickit.daily.planner.journey.ui.JourneyIntroduceActivity;
import habittracker.todolist.tickit.daily.planner.music_lib.ui.MusicSettingActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import app.session.IapManager;

// Lazy value supplier; the kind selects which value is built for the target.
public final class SwitchSupplier implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * target is cast to the kind's expected type inside invoke; a target of another type makes
     * invoke throw ClassCastException.
     */
    public SwitchSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /** The page adapter of the statistics pager. */
    public SwitchSupplier(Object obj) {
        // Uses kind 0, the branch that builds MainPagerFragment's PageAdapter.
        this(obj, 0);
    }

    public final androidx.viewpager.widget.PagerAdapter switchAdapter() {
        // Of the branches shown, only kind 0 is sure to return a PagerAdapter; the kinds returning
        // Long, Integer, List or Unit make this cast throw ClassCastException.
        return (androidx.viewpager.widget.PagerAdapter) invoke();
    }

    // The names the ad slots call it by.
    public final Object onReady() {
        return invoke();
    }

    public final Object create() {
        return invoke();
    }

    @Override
    public final Object invoke() {
        // Every case returns, so their order does not matter; any kind outside 0 to 5 runs the ad
        // branch.
        switch (this.kind) {
            case 3:
                KProperty<Object>[] kPropertyArr = JourneyIntroduceActivity.bindingProperties;
                // A missing extra yields 0, not null.
                return Long.valueOf(((JourneyIntroduceActivity) this.target).getIntent().getLongExtra(IapManager.decodeString("", ""), 0));
            case 4:
                MusicSettingActivity.Companion companion = MusicSettingActivity.Companion;
                // As with kind 3, a missing extra gives 0.
                return Integer.valueOf(((MusicSettingActivity) this.target).getIntent().getIntExtra(MusicSettingActivity.EXTRA_INT_KEY, 0));
            case 0:
                final MainPagerFragment mainPagerFragment = (MainPagerFragment) this.target;
                androidx.fragment.app.FragmentManager fragmentManager = mainPagerFragment.getChildFragmentManager();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fragmentManager, IapManager.decodeString("", ""));
                // PageAdapter is an inner class, so it is bound to this fragment instance, and it
                // uses the fragment's child manager, which scopes the pages to that fragment.
                return mainPagerFragment.new PageAdapter(fragmentManager);
            case 1:
                KProperty<Object>[] kPropertyArr2 = ReminderActivity.delegatedProperties;
                return new ReminderAdapter((ReminderActivity) this.target);
            case 2:
                KProperty<Object>[] kPropertyArr3 = JoinRiteActivity.propertyDelegates;
                return Long.valueOf(((JoinRiteActivity) this.target).getIntent().getLongExtra(IapManager.decodeString("", ""), 0));
            case 5:
                GuideBaseFragment guideBaseFragment = (GuideBaseFragment) this.target;
                // getIconIds must hold at least eight icons, read by index 0 to 7 in the order the
                // habits are listed; fewer make get throw IndexOutOfBoundsException.
                String habitName = guideBaseFragment.getHabitName(10026L);
                int intValue = guideBaseFragment.getIconIds().get(0).intValue();
                TargetHabit targetHabit = new TargetHabit(10026L, habitName, 17, true, intValue);
                String habitName2 = guideBaseFragment.getHabitName(10021L);
                int intValue2 = guideBaseFragment.getIconIds().get(1).intValue();
                TargetHabit targetHabit2 = new TargetHabit(10021L, habitName2, 3, false, intValue2);
                String habitName3 = guideBaseFragment.getHabitName(10015L);
                int intValue3 = guideBaseFragment.getIconIds().get(2).intValue();
                TargetHabit targetHabit3 = new TargetHabit(10015L, habitName3, 4, true, intValue3);
                String habitName4 = guideBaseFragment.getHabitName(10027L);
                int intValue4 = guideBaseFragment.getIconIds().get(3).intValue();
                TargetHabit targetHabit4 = new TargetHabit(10027L, habitName4, 189, false, intValue4);
                String habitName5 = guideBaseFragment.getHabitName(10077L);
                int intValue5 = guideBaseFragment.getIconIds().get(4).intValue();
                TargetHabit targetHabit5 = new TargetHabit(10077L, habitName5, 175, false, intValue5);
                String habitName6 = guideBaseFragment.getHabitName(10028L);
                int intValue6 = guideBaseFragment.getIconIds().get(5).intValue();
                TargetHabit targetHabit6 = new TargetHabit(10028L, habitName6, 78, false, intValue6);
                String habitName7 = guideBaseFragment.getHabitName(10037L);
                int intValue7 = guideBaseFragment.getIconIds().get(6).intValue();
                TargetHabit targetHabit7 = new TargetHabit(10037L, habitName7, 94, false, intValue7);
                String habitName8 = guideBaseFragment.getHabitName(10024L);
                int intValue8 = guideBaseFragment.getIconIds().get(7).intValue();
                // listOf returns a read-only list, and the eight habits keep the fixed order built
                // above.
                return kotlin.collections.CollectionsKt.listOf(new TargetHabit[]{targetHabit, targetHabit2, targetHabit3, targetHabit4, targetHabit5, targetHabit6, targetHabit7, new TargetHabit(10024L, habitName8, 36, false, intValue8)});
            default:
                KProperty<Object>[] kPropertyArr4 = HabitDetailActivity.delegatedProperties;
                HabitDetailActivity habitDetailActivity = (HabitDetailActivity) this.target;
                habitDetailActivity.getBinding();
                // The slot comes from one shared lazy value, so every detail screen sees the same
                // DetailAdSlot and the same adView.
                DetailAdSlot value = (DetailAdSlot) DetailAdSlot.cachedAdLazy.getValue();
                HabitDetailBinding binding = habitDetailActivity.getBinding();
                IapManager.decodeString("", "");
                ViewGroup viewGroup = binding.adContainer;
                // Screens 480 pixels wide or narrower, and ad-free users, skip placement but still
                // get Unit.
                if (habitDetailActivity.getResources().getDisplayMetrics().widthPixels > 480) {
                    if (!AdHelper.isAdFree()) {
                        try {
                            // loaded is set before the null check, so it becomes true even when no
                            // adView exists yet.
                            value.loaded = true;
                            if (value.adView != null) {
                                viewGroup.removeAllViews();
                                View view = value.adView;
                                ViewParent parent = view != null ? view.getParent() : null;
                                ViewGroup viewGroup2 = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                                // The shared adView may still be inside another screen's
                                // container. That parent is emptied first because addView throws
                                // IllegalStateException for a view that already has a parent.
                                if (viewGroup2 != null) {
                                    viewGroup2.removeAllViews();
                                }
                                viewGroup.addView(value.adView);
                            }
                        } catch (Exception e) {
                            // Any failure during placement is printed and swallowed, so the caller
                            // still receives Unit.
                            e.printStackTrace();
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
