/*
 * Reacts to LiveData changes for one of three screens, picked by the type given at construction,
 * with the stored context cast to the matching screen. Type 0 takes a map of habit lists, picks
 * the list for the value the today view model currently holds, shows or hides one tab of the date
 * navigator, and then either fills the adapter or selects the first tab, and it always refreshes
 * the summary text. Type 1 makes sure one sound item is selected before it shows the list. Any
 * other type switches the habit editor's unit texts and goal row for the chosen input type.
 */
package app.callbacks;

import android.view.View;
import androidx.lifecycle.Observer;
import app.habit.dialogs.HabitEditViewModel;
import habittracker.todolist.tickit.daily.planner.feature.create.HabitEditActivity;
import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment;
import habittracker.todolist.tickit.daily.planner.feature.me.SoundEffectActivity;
import model.ButtonItem;
import app.today.TodayViewModel;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class LiveDataObserver implements Observer {
    public final int type;
    public final Object context;

    public LiveDataObserver(Object context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public final void onChanged(Object t) {
        switch (type) {
            case 0: {
                Map map = (HashMap) t;
                TodayFragment fragment = (TodayFragment) context;

                if (map != null) {
                    // The map is keyed by the view model's current progressData value: for
                    // example, with progressData at 2, the list stored under key 2 is shown. A key
                    // with no entry gives an empty list.
                    List list = (List) map.get(((TodayViewModel) fragment.getViewModel()).progressData.getValue());
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    fragment.addEmptyPlaceholder(list);
                    CommonNavigator dateNavigator = fragment.getDayNavigatorView();
                    if (dateNavigator != null) {
                        boolean isEmpty = ((TodayViewModel) fragment.getPageList()).extraHabits.isEmpty();
                        // The child at index 4 of the navigator's title container is shown only
                        // while extraHabits has entries and is set to GONE otherwise. Visibility
                        // is changed only when it differs, and the container must have at least
                        // five children.
                        View view = dateNavigator.getTitleContainer().getChildAt(4);
                        if (!isEmpty) {
                            if (view.getVisibility() != View.VISIBLE) {
                                view.setVisibility(View.VISIBLE);
                            }
                        } else if (view.getVisibility() != View.GONE) {
                            view.setVisibility(View.GONE);
                        }
                    }
                    // When extraHabits is empty and progressData is 4, the navigator selects index
                    // 0 instead of filling the adapter; this is the same case in which the tab at
                    // index 4 was just hidden. In every other case the list goes to the adapter.
                    if (((TodayViewModel) fragment.getPageList()).extraHabits.isEmpty()) {
                        Integer activeDataCount = ((TodayViewModel) fragment.getViewModel()).progressData.getValue();
                        if (activeDataCount != null && activeDataCount.intValue() == 4) {
                            fragment.getIndicatorHelper().select(0);
                        } else {
                            fragment.adapter.setNewData(list);
                        }
                    } else {
                        fragment.adapter.setNewData(list);
                    }
                }
                // Runs on every change, including one that delivers a null map.
                fragment.updateSummaryText();
                return;
            }

            case 1: {
                List<ButtonItem> list = (List<ButtonItem>) t;
                kotlin.reflect.KProperty<Object>[] properties = SoundEffectActivity.delegatedProperties;
                if (list != null) {
                    Iterator<ButtonItem> iterator = list.iterator();
                    ButtonItem selectedItem;
                    // Stops at the first item with selected set; selectedItem ends as null only
                    // when no item is selected.
                    while (true) {
                        if (!iterator.hasNext()) {
                            selectedItem = null;
                            break;
                        }
                        selectedItem = iterator.next();
                        if (selectedItem.selected) {
                            break;
                        }
                    }
                    // Nothing selected yet: select the first item
                    if (selectedItem == null) {
                        // The flag is set on the list's own item before the adapter receives the
                        // list.
                        list.get(0).selected = true;
                    }
                    ((SoundEffectActivity) context).getAdapter().setNewData(list);
                }
                return;
            }

            default: {
                Integer inputType = (Integer) t;
                kotlin.reflect.KProperty<Object>[] properties = HabitEditActivity.delegates;
                HabitEditActivity habitEditActivity = (HabitEditActivity) context;

                // Input type 1 uses pageIndex as the goal and type 2 uses pageCount. A stored 0 is
                // first replaced by a default, 900 or 3, and written back to the view model so
                // later reads see it. For example, type 2 with pageCount 0 stores 3 and sets
                // goalValue to 3.0.
                if (inputType != null && inputType.intValue() == 1) {
                    habitEditActivity.getBinding().unitText.setText(2131886289);

                    int pageIndex = ((HabitEditViewModel) habitEditActivity.getViewModel()).pageIndex;
                    if (pageIndex == 0) {
                        ((HabitEditViewModel) habitEditActivity.getViewModel()).pageIndex = 900;
                    }

                    ((HabitEditViewModel) habitEditActivity.getViewModel()).goalValue.setValue((float) ((HabitEditViewModel) habitEditActivity.getViewModel()).pageIndex);
                    // The goal row is visible for types 1 and 2, and set to GONE for a null input
                    // type or any other value.
                    habitEditActivity.getBinding().goalLayout.setVisibility(View.VISIBLE);
                    // For type 1 the unit label and the goal unit use the same resource; type 2
                    // uses two different ones.
                    habitEditActivity.getBinding().goalUnitText.setText(2131886289);
                } else if (inputType != null && inputType.intValue() == 2) {
                    habitEditActivity.getBinding().unitText.setText(2131886961);

                    int pageCount = ((HabitEditViewModel) habitEditActivity.getViewModel()).pageCount;
                    if (pageCount == 0) {
                        ((HabitEditViewModel) habitEditActivity.getViewModel()).pageCount = 3;
                    }

                    ((HabitEditViewModel) habitEditActivity.getViewModel()).goalValue.setValue((float) ((HabitEditViewModel) habitEditActivity.getViewModel()).pageCount);
                    habitEditActivity.getBinding().goalLayout.setVisibility(View.VISIBLE);
                    habitEditActivity.getBinding().goalUnitText.setText(2131886962);
                } else {
                    habitEditActivity.getBinding().unitText.setText(2131886876);
                    habitEditActivity.getBinding().goalLayout.setVisibility(View.GONE);
                }
                return;
            }
        }
    }
}
