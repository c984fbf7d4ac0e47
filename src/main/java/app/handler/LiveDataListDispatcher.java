/*
 * Routes LiveData updates to one of six screens, chosen by the integer kind fixed at construction,
 * and pushes each new value into that screen's adapter or views. The target is stored as a plain
 * Object and cast inside each branch, so the kind and the target's runtime type must match or
 * onChanged throws ClassCastException on the first emission. Kinds 0 to 4 each have their own
 * branch, and any other kind is handled as the habit detail note list.
 */
package app.handler;

import kotlin.reflect.KProperty;

import android.graphics.PorterDuff;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import habittracker.todolist.tickit.daily.planner.feature.create.HabitCategoryAdapter;
import habittracker.todolist.tickit.daily.planner.feature.create.HabitCreateActivity;
import habittracker.todolist.tickit.daily.planner.feature.create.HabitEditActivity;
import habittracker.todolist.tickit.daily.planner.feature.history.HabitDetailActivity;
import habittracker.todolist.tickit.daily.planner.feature.me.ReminderActivity;
import habittracker.todolist.tickit.daily.planner.habitmaterial.PellaVoUtils;
import habittracker.todolist.tickit.daily.planner.journey.adapter.JourneyDetailUnJoinAdapter;
import habittracker.todolist.tickit.daily.planner.journey.ui.JourneyDetailActivity;

import java.util.ArrayList;
import java.util.List;

import app.habits.ui.CalendarFragment;
import app.journey.databinding.JourneyDetailBinding;


// Shared LiveData observer for list and value updates; kind selects the target screen.
public final class LiveDataListDispatcher implements Observer {
    /**
     * Branch selector for onChanged: 0 reminders, 1 journey detail, 2 habit create categories, 3
     * habit edit tint, 4 calendar cards, and any other value the habit detail notes.
     */
    public final int kind;

    /**
     * Screen that receives the updates; its type must be the one that the chosen kind's branch
     * casts to.
     */
    public final Object target;

    public LiveDataListDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj2) {
        Object obj = this.target;
        switch (this.kind) {
            case 0: {
                List list = (List) obj2;
                KProperty<Object>[] kPropertyArr = ReminderActivity.delegatedProperties;
                ReminderActivity reminderActivity = (ReminderActivity) obj;
                reminderActivity.getMAdapter().setNewData(list);
                // The tip view is only ever made visible here and never hidden, so once a
                // non-empty list arrives it stays shown even if a later list is empty.
                if (!list.isEmpty()) {
                    reminderActivity.getBinding().tipView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            case 1: {
                List list2 = (List) obj2;
                KProperty<Object>[] kPropertyArr = JourneyDetailActivity.delegatedProperties;
                JourneyDetailActivity journeyDetailActivity = (JourneyDetailActivity) obj;
                JourneyDetailBinding binding = journeyDetailActivity.getBinding();
                // A new adapter is built on every emission, pairing the list with the activity's
                // current journey id, and it replaces whatever adapter the recycler view held.
                JourneyDetailUnJoinAdapter journeyDetailUnJoinAdapter = new JourneyDetailUnJoinAdapter(list2, journeyDetailActivity.getJourneyId());
                binding.recyclerView.setAdapter(journeyDetailUnJoinAdapter);
                return;
            }
            case 2: {
                List list3 = (List) obj2;
                KProperty<Object>[] kPropertyArr = HabitCreateActivity.delegates;
                ((HabitCategoryAdapter) ((HabitCreateActivity) obj).getCategoryAdapter()).setNewData(list3);
                return;
            }
            case 3: {
                Integer num = (Integer) obj2;
                KProperty<Object>[] kPropertyArr = HabitEditActivity.delegates;
                ArrayList<Integer> resIdList = PellaVoUtils.resIdList;
                // The emitted Integer is mapped to a color resource, and that one color tints both
                // the icon and the color swatch with SRC_IN, which recolors their drawn pixels
                // while keeping their shapes.
                int lightColorRes = PellaVoUtils.getLightColorRes(num);
                HabitEditActivity habitEditActivity = (HabitEditActivity) obj;
                habitEditActivity.getBinding().iconView.setColorFilter(ContextCompat.getColor(habitEditActivity, lightColorRes), PorterDuff.Mode.SRC_IN);
                habitEditActivity.getBinding().colorView.setColorFilter(ContextCompat.getColor(habitEditActivity, lightColorRes), PorterDuff.Mode.SRC_IN);
                return;
            }
            case 4: {
                List list32 = (List) obj2;
                // Null emissions are ignored, which leaves the previously shown cards in place.
                if (list32 != null) {
                    ((CalendarFragment) obj).cardInfoAdapter.setNewData(list32);
                    return;
                } else {
                    return;
                }
            }
            default: {
                List list4 = (List) obj2;
                if (list4 != null) {
                    HabitDetailActivity habitDetailActivity = (HabitDetailActivity) obj;
                    // At most the first two notes are handed to the adapter; for example, five
                    // notes become subList(0, 2), a view over the original list.
                    habitDetailActivity.noteAdapter.setNewData(list4.size() > 2 ? list4.subList(0, 2) : list4);
                    // An empty list hides both views; one or two notes show the group and keep
                    // noteEmptyView INVISIBLE so it still takes layout space; three or more show
                    // both.
                    if (list4.isEmpty()) {
                        habitDetailActivity.getBinding().noteGroup.setVisibility(View.GONE);
                        habitDetailActivity.getBinding().noteEmptyView.setVisibility(View.GONE);
                        return;
                    } else if (list4.size() < 3) {
                        habitDetailActivity.getBinding().noteGroup.setVisibility(View.VISIBLE);
                        habitDetailActivity.getBinding().noteEmptyView.setVisibility(View.INVISIBLE);
                        return;
                    } else {
                        habitDetailActivity.getBinding().noteGroup.setVisibility(View.VISIBLE);
                        habitDetailActivity.getBinding().noteEmptyView.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                KProperty<Object>[] kPropertyArr = HabitDetailActivity.delegatedProperties;
                return;
            }
        }
    }
}
