/*
 * One click listener class with two behaviors picked by mode. Mode 0 forwards a timer tap to the
 * adapter's fragment with the holder's current layout position and the captured habit item. Any
 * other mode steps through a list of medal records in a MedalDialog. In that mode it advances a
 * shared IntRef on each tap and shows the title and icon of the record at the new index. On the
 * last record it relabels the action button, and once the index passes the end it cancels the
 * dialog. The IntRef is the only state kept across taps, so every tap on the same listener moves
 * one step further.
 */
package app.today;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment;
import habittracker.todolist.tickit.daily.planner.feature.today.TodayAdapter;
import habittracker.todolist.tickit.daily.planner.utils.MedalResUtils;

import java.util.ArrayList;
import java.util.HashMap;

import app.ui.MedalDialog;
import app.support.MedalRecord;
import app.session.IapManager;

public final class ModeClickListener implements View.OnClickListener {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Unlike the other mode-based listeners here, mode is the last argument rather than the first.
     */
    public ModeClickListener(Object first, Object second, Object third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;

        switch (mode) {
            case 0: {
                TodayAdapter adapter = (TodayAdapter) first;
                TodayFragment todayFragment = adapter.todayFragment;
                if (todayFragment != null) {
                    BaseViewHolder holder = (BaseViewHolder) second;
                    int layoutPosition = holder.getLayoutPosition();
                    HabitItem habitItem = (HabitItem) third;
                    todayFragment.onTimerClick(layoutPosition, habitItem);
                }
                return;
            }
            default: {
                kotlin.jvm.internal.Ref.IntRef index = (kotlin.jvm.internal.Ref.IntRef) first;
                // The index grows before the bounds check. Trace with three records and a start
                // value of 0: the first tap shows record 1, the second shows record 2 and relabels
                // the button, and the third reaches 3, which is past lastIndex 2, so the dialog is
                // cancelled.
                int newIndex = index.element + 1;
                index.element = newIndex;

                ArrayList newSteps = (ArrayList) second;
                int lastIndex = newSteps.size() - 1;

                MedalDialog dialog = (MedalDialog) third;

                // With an empty list, lastIndex is -1, so the first tap cancels the dialog.
                if (newIndex <= lastIndex) {
                    TextView titleView = dialog.titleView;
                    // The dialog views are late-initialized; reading one before it has been set
                    // throws UninitializedPropertyAccessException.
                    if (titleView == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(IapManager.decodeString("", ""));
                        throw null;
                    }
                    HashMap<Long, Integer> medalResMap = MedalResUtils.INSTANCE.getObtainedIcons();
                    Context context = dialog.getContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, IapManager.decodeString("", ""));
                    titleView.setText(MedalResUtils.getMedalText(context, (MedalRecord) newSteps.get(index.element)));

                    ImageView iconView = dialog.medalImage;
                    if (iconView == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(IapManager.decodeString("", ""));
                        throw null;
                    }
                    iconView.setImageResource(MedalResUtils.getMedalIcon((MedalRecord) newSteps.get(index.element)));

                    // The relabel happens on the tap that shows the final record, one tap before
                    // the dialog is cancelled.
                    if (index.element == newSteps.size() - 1) {
                        TextView actionView = dialog.actionButton;
                        if (actionView == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(IapManager.decodeString("", ""));
                            throw null;
                        }
                        actionView.setText(dialog.getContext().getString(2131886193));
                    }
                } else {
                    // cancel closes the dialog once the index is past the last record.
                    dialog.cancel();
                }
                return;
            }
        }
    }
}
