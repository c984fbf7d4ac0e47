/*
 * Observes an Integer LiveData for the habit edit screen and updates the activity's views from it.
 * The constructor that is called picks the job, and the two constructors differ only in parameter
 * order. Mode 0 treats the value as an icon id: it resolves the icon resource, tints it with the
 * light colour for the view model's current background id, and shows it in both the icon view and
 * the preview. Mode 1 treats the value as a goal count and writes it into the end row only when
 * the end type is 2.
 */
package app.habit.dialogs;

import android.graphics.PorterDuff;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import habittracker.todolist.tickit.daily.planner.feature.create.HabitEditActivity;
import habittracker.todolist.tickit.daily.planner.habitmaterial.PellaVoUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import java.util.ArrayList;

public final class HabitEditObserver implements Observer<Integer> {
    public final int mode;
    public final HabitEditActivity activity;
    public final HabitEditViewModel viewModel;

    /**
     * Activity first, then view model, selects mode 0, the icon observer.
     */
    public HabitEditObserver(HabitEditActivity activity, HabitEditViewModel viewModel) {
        this.mode = 0;
        this.activity = activity;
        this.viewModel = viewModel;
    }

    /**
     * View model first, then activity, selects mode 1, the goal-count observer.
     */
    public HabitEditObserver(HabitEditViewModel viewModel, HabitEditActivity activity) {
        this.mode = 1;
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Integer integer) {
        Integer it = integer;
        switch (mode) {
            case 0: {
                KProperty<Object>[] kPropertyArr = HabitEditActivity.delegates;

                ArrayList<Integer> defaultHabitIds = PellaVoUtils.defaultHabitIds;
                // A null icon id makes this throw instead of passing on to the icon lookup.
                Intrinsics.checkNotNull(it);
                int iconRes = PellaVoUtils.getIconRes(it);
                // The tint follows the background chosen at the moment the icon changes. A null
                // background id falls back to 0.
                int textColor = ContextCompat.getColor(
                        activity, PellaVoUtils.getLightColorRes(
                                (viewModel.backgroundId.getValue()
                                        != null) ?
                                        viewModel.backgroundId.getValue()
                                        : 0
                        )
                );

                activity.getBinding().iconView.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
                activity.getBinding().iconView.setImageResource(iconRes);

                activity.getBinding().iconPreview.setImageResource(iconRes);
            }
            break;
            default: {
                Integer goalCount = it;
                KProperty<Object>[] kPropertyArr = HabitEditActivity.delegates;

                // For any other end type, including null, the count is not shown here.
                if (viewModel.endType.getValue() != null && viewModel.endType.getValue().intValue() == 2) {
                    activity.getBinding().endRow.valueText.setText(goalCount.toString());
                }
            }
            break;
        }
    }

}
