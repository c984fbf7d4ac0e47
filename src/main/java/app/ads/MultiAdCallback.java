/*
 * Handles a tap in one icon grid of a grouped icon picker so that only one icon ends up selected
 * across all groups. It clears every item's selected flag, marks the tapped item, resets and
 * redraws every grid adapter, then hands the chosen item to the owning picker sheet.
 */
package app.ads;


import app.session.IapManager;

import model.ButtonItem;
import app.habit.dialogs.IconGroupAdapter;
import app.habit.dialogs.IconPickerSheet;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import kotlin.jvm.internal.Intrinsics;

import habittracker.todolist.tickit.daily.planner.feature.create.HabitIconAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class MultiAdCallback implements OnItemClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiAdCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        IconGroupAdapter iconGroupAdapter = (IconGroupAdapter) this.first;
        // Each value in iconGroups is itself an iterable of ButtonItem; a null group makes the
        // Kotlin checkNotNull throw.
        Collection values = iconGroupAdapter.iconGroups.values();
        Intrinsics.checkNotNullExpressionValue(values, IapManager.decodeString("", ""));
        Iterator it = ((Iterable) values).iterator();
        while (it.hasNext()) {
            Object group = it.next();
            Intrinsics.checkNotNull(group);
            Iterator it2 = ((Iterable) group).iterator();
            while (it2.hasNext()) {
                ((ButtonItem) it2.next()).selected = false;
            }
        }
        HabitIconAdapter clickedAdapter = (HabitIconAdapter) this.second;
        clickedAdapter.selectedIndex = -1;
        // If the item at this position is null, nothing is marked and the sheet's selectedIcon is
        // set to null.
        Object item = clickedAdapter.getItem(position);
        ButtonItem iconItem = (ButtonItem) item;
        if (iconItem != null) {
            iconItem.selected = true;
        }
        // Every adapter in the list, including the tapped one, gets selectedIndex -1 and a full
        // notifyDataSetChanged, so the flag changes made above are rebound.
        Iterator it3 = ((ArrayList) iconGroupAdapter.adapters).iterator();
        while (it3.hasNext()) {
            HabitIconAdapter habitIconAdapter = (HabitIconAdapter) it3.next();
            habitIconAdapter.selectedIndex = -1;
            habitIconAdapter.notifyDataSetChanged();
        }
        IconPickerSheet iconPickerSheet = iconGroupAdapter.owner;
        if (iconPickerSheet != null) {
            iconPickerSheet.selectedIcon = iconItem;
        }
    }
}
