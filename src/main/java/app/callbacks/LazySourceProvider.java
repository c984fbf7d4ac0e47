/*
 * Serves as a Kotlin no-argument function whose kind picks one of several values built from the
 * target: pager tab titles, list adapters for two activities, an int intent extra, the guide's
 * target habits, or attaching a cached ad view to a card. Callers either wrap it in a Kotlin lazy
 * through getPageAdapter, so the value is built once on first read, or call create or invoke
 * directly. The target must be the type that its kind casts to, or invoke throws
 * ClassCastException.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.cardview.widget.CardView;

import habittracker.todolist.tickit.daily.planner.feature.me.SoundEffectActivity;
import habittracker.todolist.tickit.daily.planner.feature.me.SoundEffectActivity.SoundEffectAdapter;
import habittracker.todolist.tickit.daily.planner.feature.timer.TimerActivity;
import habittracker.todolist.tickit.daily.planner.feature.timer.TimerReminderActivity;
import habittracker.todolist.tickit.daily.planner.feature.timer.TimerReminderActivity.ReminderAdapter;
import habittracker.todolist.tickit.daily.planner.journey.ui.JourneyIntroduceActivity;

import app.ads2.ActivityAdSlot;
import app.ads2.AdHelper;
import app.guide.GuideBaseFragment;
import app.guide.TargetHabit;
import app.habits.ui.CalendarFragment;
import app.session.IapManager;

import java.util.ArrayList;

public final class LazySourceProvider implements kotlin.jvm.functions.Function0 {

    /**
     * Selects the branch in invoke; 0 to 4 are handled explicitly and any other value falls to the
     * ad-attaching branch.
     */
    public final int kind;
    /**
     * The object each branch casts and reads from.
     */
    public final Object target;

    public LazySourceProvider(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /** The tab titles of the statistics pager. */
    public LazySourceProvider(Object target) {
        this(target, 0);
    }

    /** The tab titles, built on first read. */
    @SuppressWarnings("unchecked")
    public final kotlin.Lazy<java.util.List<String>> getPageAdapter() {
        // The raw-type double cast lets this untyped function be passed as a typed list supplier;
        // invoke runs on the first getValue and its result is cached from then on.
        return kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0<java.util.List<String>>) (kotlin.jvm.functions.Function0) this);
    }

    // The name the ad slot calls it by.
    public final Object create() {
        // Does the same as invoke.
        return invoke();
    }

    @Override
    public final Object invoke() {
        final Object self = target;
        switch (kind) {
            case 0: {
                // Tab titles
                MainPagerFragment fragment = (MainPagerFragment) self;
                ArrayList list = new ArrayList();
                // A fragment not yet added returns an empty list, and under getPageAdapter that
                // empty list stays cached for the lazy's lifetime.
                if (fragment.isAdded()) {
                    // The three titles come from string resources of the host activity and are
                    // added in this fixed order, which is the tab order.
                    String s0 = fragment.requireActivity().getString(2131886168);
                    // Throws NullPointerException if the resource lookup returned null.
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(s0, IapManager.decodeString("", ""));
                    list.add(s0);
                    String s1 = fragment.requireActivity().getString(2131886131);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(s1, IapManager.decodeString("", ""));
                    list.add(s1);
                    String s2 = fragment.requireActivity().getString(2131886110);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(s2, IapManager.decodeString("", ""));
                    list.add(s2);
                }
                return list;
            }
            case 1: {
                // Sound effect adapter
                kotlin.reflect.KProperty<Object>[] properties = SoundEffectActivity.delegatedProperties;
                final SoundEffectActivity activity = (SoundEffectActivity) self;
                // A new adapter is built on each invoke; the lazy wrapper is what keeps a single
                // instance.
                return new SoundEffectAdapter(activity);
            }
            case 2: {
                // Int extra from the launching intent
                TimerActivity.Companion companion = TimerActivity.Companion;
                Intent intent = ((TimerActivity) self).getIntent();
                // Yields 0 when the launching intent carries no such extra.
                return Integer.valueOf(intent.getIntExtra(IapManager.decodeString("", ""), 0));
            }
            case 3: {
                // TimerReminderActivity adapter
                kotlin.reflect.KProperty<Object>[] properties = TimerReminderActivity.delegatedProperties;
                TimerReminderActivity activity = (TimerReminderActivity) self;
                return new ReminderAdapter(activity);
            }
            case 4: {
                // Int extra from the launching intent
                kotlin.reflect.KProperty<Object>[] properties = JourneyIntroduceActivity.bindingProperties;
                Intent intent = ((JourneyIntroduceActivity) self).getIntent();
                // As with the timer branch, a missing extra gives 0.
                return Integer.valueOf(intent.getIntExtra(IapManager.decodeString("", ""), 0));
            }
            case 5: {
                // Target habits offered in the guide
                GuideBaseFragment frag = (GuideBaseFragment) self;
                // Builds eight habits, each with an id, the name the fragment gives for that id, a
                // number, a flag and an icon; the icon comes from getIconIds at index 0 to 7 in
                // order, so that list needs at least eight entries.
                TargetHabit[] habits = new TargetHabit[]{
                    new TargetHabit(10021L, frag.getHabitName(10021L), 3, false, ((Number) frag.getIconIds().get(0)).intValue()),
                    new TargetHabit(10083L, frag.getHabitName(10083L), 50, false, ((Number) frag.getIconIds().get(1)).intValue()),
                    new TargetHabit(10013L, frag.getHabitName(10013L), 59, false, ((Number) frag.getIconIds().get(2)).intValue()),
                    new TargetHabit(10020L, frag.getHabitName(10020L), 11, true, ((Number) frag.getIconIds().get(3)).intValue()),
                    new TargetHabit(10015L, frag.getHabitName(10015L), 4, true, ((Number) frag.getIconIds().get(4)).intValue()),
                    new TargetHabit(10026L, frag.getHabitName(10026L), 17, true, ((Number) frag.getIconIds().get(5)).intValue()),
                    new TargetHabit(10022L, frag.getHabitName(10022L), 61, false, ((Number) frag.getIconIds().get(6)).intValue()),
                    new TargetHabit(10006L, frag.getHabitName(10006L), 6, true, ((Number) frag.getIconIds().get(7)).intValue())
                };
                // The list is backed by the array, so its size is fixed at eight.
                return kotlin.collections.CollectionsKt.listOf(habits);
            }
            default: {
                // Attach the cached ad view to the card
                CalendarFragment frag = (CalendarFragment) self;
                CardView cardView = frag.cardView;
                // Throws if the fragment's card view was never set, before any ad work is done.
                if (cardView == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(IapManager.decodeString("", ""));
                    throw null;
                }
                // The slot comes from a shared lazy, so every calendar fragment reuses the same
                // slot and its ad view.
                ActivityAdSlot adSlot = (ActivityAdSlot) ActivityAdSlot.cachedAdLazy.getValue();
                Context ctx = frag.requireActivity();
                CardView cardView2 = frag.cardView;
                if (cardView2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(IapManager.decodeString("", ""));
                    throw null;
                }
                adSlot.getClass();
                // The ad is attached only when the screen is wider than 480 pixels and ads are not
                // being skipped; otherwise the card stays as it is.
                if (ctx != null && ctx.getResources().getDisplayMetrics().widthPixels > 480) {
                    AdHelper.INSTANCE.getClass();
                    if (!AdHelper.shouldSkipAds()) {
                        try {
                            // The slot is marked loaded before the ad view is checked, so it is
                            // marked even when there is no view to attach.
                            adSlot.loaded = true;
                            if (adSlot.adView != null) {
                                // Clears the card first so it ends up holding only the ad.
                                cardView2.removeAllViews();
                                View adView = adSlot.adView;
                                ViewParent parent;
                                ViewGroup parentGroup = null;
                                if (adView != null) {
                                    parent = adView.getParent();
                                } else {
                                    parent = null;
                                }
                                if (parent instanceof ViewGroup) {
                                    parentGroup = (ViewGroup) parent;
                                }
                                // A view can have only one parent, so it is detached from its
                                // previous container first; otherwise addView throws
                                // IllegalStateException.
                                if (parentGroup != null) {
                                    parentGroup.removeAllViews();
                                }
                                cardView2.addView(adSlot.adView);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
