/*
 * Handles a tap on a habit row in today's list. It looks up the row's current item by layout
 * position and does nothing when there is none. A future day forwards the tap to the card view,
 * and an expanded row is collapsed through the adapter. Otherwise it refreshes the status icon and
 * shows a settings popup anchored at the secondary status icon, with its listener attached before
 * showing. When the popup is visible and the shared guide state is 1, the state moves to 2 and a
 * hint is posted to run later.
 */
package app.today;

import app.callbacks.ActionRunner;
import app.settings.AppSettings;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import habit.stats.DayHabitInfo;

import habittracker.todolist.tickit.daily.planner.R;
import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment;
import habittracker.todolist.tickit.daily.planner.feature.today.TodayAdapter;
import habittracker.todolist.tickit.daily.planner.widget.popumenu.HabitSettingPopup;

import net.cachapa.expandablelayout.ExpandableLayout;

import app.crashreport.DateUtils;
import app.session.IapManager;

public final class HabitItemClick implements View.OnClickListener {
    public final TodayAdapter adapter;
    public final BaseViewHolder holder;
    public final CardView cardView;
    public final ExpandableLayout expandableLayout;
    public final BaseViewHolder holder2;
    public final HabitItem item;
    public final ImageView imageView;
    public final DayHabitInfo habitItem;
    public final Context context;

    public HabitItemClick(TodayAdapter todayAdapter, BaseViewHolder baseViewHolder, CardView cardView, ExpandableLayout expandableLayout, BaseViewHolder baseViewHolder2, HabitItem habitItem, ImageView imageView, DayHabitInfo dayHabitInfo, Context context) {
        this.adapter = todayAdapter;
        this.holder = baseViewHolder;
        this.cardView = cardView;
        this.expandableLayout = expandableLayout;
        this.holder2 = baseViewHolder2;
        this.item = habitItem;
        this.imageView = imageView;
        this.habitItem = dayHabitInfo;
        this.context = context;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseViewHolder baseViewHolder = this.holder;
        // The item fetched by position is used only for the null and date checks; the later steps
        // use the item and day info captured when the listener was built.
        HabitItem habitItem = (HabitItem) this.adapter.getItem(baseViewHolder.getLayoutPosition());
        if (habitItem != null) {
            // Any dayDate later than the start of the current day takes this path, and
            // performClick hands the tap to the card's own listener instead.
            if (habitItem.info.dayDate > DateUtils.startOfDay(System.currentTimeMillis())) {
                this.cardView.performClick();
                return;
            }
            ExpandableLayout expandableLayout = this.expandableLayout;
            TodayAdapter todayAdapter = this.adapter;
            BaseViewHolder baseViewHolder2 = this.holder2;
            HabitItem habitItem2 = this.item;
            ImageView imageView = this.imageView;
            // An open panel only collapses; no popup is shown on the same tap.
            if (expandableLayout.isExpanded()) {
                kotlin.jvm.internal.Intrinsics.checkNotNull(imageView);
                todayAdapter.toggleExpansion(expandableLayout, baseViewHolder2, habitItem2, imageView);
                return;
            }
            DayHabitInfo dayHabitInfo = this.habitItem;
            // The icon is refreshed from the captured record's status before the popup opens.
            TodayAdapter.updateStatusIcon(imageView, dayHabitInfo.habitRecord.getStatus());
            HabitSettingPopup habitSettingPopup = new HabitSettingPopup(this.context, dayHabitInfo);
            habitSettingPopup.setPopupFadeEnable(true);
            // The popup copies the list's layout direction so that it lays out the same way as the
            // rows under right-to-left locales.
            int layoutDirection = todayAdapter.getRecyclerView().getLayoutDirection();
            habitSettingPopup.setLayoutDirection(layoutDirection);
            View anchorView = baseViewHolder.getView(R.id.iv_secondary_status);
            // The listener is assigned before showPopupWindow so that it is in place while the
            // popup is showing.
            habitSettingPopup.queryBuilder = new HabitPopupListener(dayHabitInfo, todayAdapter, baseViewHolder, habitItem2, expandableLayout, baseViewHolder2, imageView);
            habitSettingPopup.showPopupWindow(anchorView);
            // The listener is read back from the popup, and the fragment is reached through its
            // adapter field, which is cast back to TodayAdapter.
            QueryBuilder listener = habitSettingPopup.queryBuilder;
            if (listener != null) {
                IapManager.decodeString("", "");
                TodayFragment todayFragment = ((TodayAdapter) listener.adapter).todayFragment;
                // The guide step advances only when the popup is actually showing, so a popup that
                // did not open leaves the guide state unchanged.
                if (todayFragment != null && habitSettingPopup.isShowing()) {
                    // AppSettings.INSTANCE is one shared object, so after the state is set to 2,
                    // later taps skip this block.
                    AppSettings settings = AppSettings.INSTANCE;
                    // Advance the guide step once, then show the follow-up hint after a short delay
                    if (settings.getGuideState() == 1) {
                        settings.setGuideState(2);
                        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunner(0, habitSettingPopup, todayFragment), 200L);
                    }
                }
            }
        }
    }
}
