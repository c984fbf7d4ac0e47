/*
 * One Function0 class serves several unrelated lazy values, chosen by kind. The target is cast to
 * the type that kind expects, so a mismatched target throws ClassCastException when invoked. Kinds
 * 0, 2 and 3 read intent extras from their activity. Kind 1 returns a view's bounds, kind 4
 * returns category labels, and any other kind returns the list of guide target habits.
 */
package app.journey.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import android.graphics.RectF;

import app.guide.GuideBaseFragment;
import app.guide.TargetHabit;
import app.habit.dialogs.IconPickerSheet;
import app.session.IapManager;

import habittracker.todolist.tickit.daily.planner.habitmaterial.entity.BuildInHabit;

import habittracker.todolist.tickit.daily.planner.R;
import habittracker.todolist.tickit.daily.planner.feature.create.BuildInHabitActivity;
import habittracker.todolist.tickit.daily.planner.feature.create.HabitEditActivity;
import habittracker.todolist.tickit.daily.planner.journey.ui.JoinRiteActivity;
import habittracker.todolist.tickit.daily.planner.widget.LinearProgressView;

import java.io.Serializable;

public final class LazyValueSupplier implements Function0<Object> {
    public final int kind;
    public final Object target;

    public LazyValueSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                JoinRiteActivity joinRiteActivity = (JoinRiteActivity) obj;
                // The extra key comes from IapManager.decodeString. A missing extra yields 0.
                return Integer.valueOf(joinRiteActivity.getIntent().getIntExtra(IapManager.decodeString("", ""), 0));
            case 1:
                LinearProgressView linearProgressView = (LinearProgressView) obj;
                // Width and height are read when invoked, so a view that has not been laid out yet
                // yields an empty rectangle.
                return new RectF(0.0f, 0.0f, linearProgressView.getWidth(), linearProgressView.getHeight());
            case 2:
                BuildInHabitActivity buildInHabitActivity = (BuildInHabitActivity) obj;
                Serializable serializableExtra = buildInHabitActivity.getIntent().getSerializableExtra(IapManager.decodeString("", ""));
                // A missing extra throws NullPointerException here. An extra that is not a
                // BuildInHabit then fails the cast on the next line.
                Intrinsics.checkNotNull(serializableExtra, IapManager.decodeString("", ""));
                return (BuildInHabit) serializableExtra;
            case 3:
                HabitEditActivity habitEditActivity = (HabitEditActivity) obj;
                // A missing extra yields 0.
                return Long.valueOf(habitEditActivity.getIntent().getLongExtra(IapManager.decodeString("", ""), 0L));
            case 4:
                IconPickerSheet iconPickerSheet = (IconPickerSheet) obj;
                // Nine labels, in this fixed order, are resolved against the sheet's context at
                // invoke time, so the sheet must have a context when this runs.
                return new String[]{iconPickerSheet.getContext().getString(R.string.sport), iconPickerSheet.getContext().getString(R.string.study), iconPickerSheet.getContext().getString(R.string.routine), iconPickerSheet.getContext().getString(R.string.food), iconPickerSheet.getContext().getString(R.string.healthy), iconPickerSheet.getContext().getString(R.string.love), iconPickerSheet.getContext().getString(R.string.flash), iconPickerSheet.getContext().getString(R.string.travel), iconPickerSheet.getContext().getString(R.string.custom)};
            default:
                GuideBaseFragment guideBaseFragment = (GuideBaseFragment) obj;
                // Builds eight fixed TargetHabit entries. Each takes its icon from getIconIds at
                // positions 0 to 7 in order, so fewer than eight icon ids throws
                // IndexOutOfBoundsException.
                return CollectionsKt.listOf(new TargetHabit[]{new TargetHabit(10007L, guideBaseFragment.getHabitName(10007L), 47, false, ((Number) guideBaseFragment.getIconIds().get(0)).intValue()), new TargetHabit(10006L, guideBaseFragment.getHabitName(10006L), 6, true, ((Number) guideBaseFragment.getIconIds().get(1)).intValue()), new TargetHabit(10002L, guideBaseFragment.getHabitName(10002L), 186, true, ((Number) guideBaseFragment.getIconIds().get(2)).intValue()), new TargetHabit(10003L, guideBaseFragment.getHabitName(10003L), 76, false, ((Number) guideBaseFragment.getIconIds().get(3)).intValue()), new TargetHabit(10001L, guideBaseFragment.getHabitName(10001L), 31, false, ((Number) guideBaseFragment.getIconIds().get(4)).intValue()), new TargetHabit(10026L, guideBaseFragment.getHabitName(10026L), 17, true, ((Number) guideBaseFragment.getIconIds().get(5)).intValue()), new TargetHabit(10005L, guideBaseFragment.getHabitName(10005L), 19, false, ((Number) guideBaseFragment.getIconIds().get(6)).intValue()), new TargetHabit(10008L, guideBaseFragment.getHabitName(10008L), 23, false, ((Number) guideBaseFragment.getIconIds().get(7)).intValue())});
        }
    }
}
