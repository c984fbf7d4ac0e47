/*
 * Builds one of several values on request, chosen by the kind fixed at construction. The options
 * are a FragmentContainerHelper, a SnappingLinearLayoutManager built with argument 1, a
 * JourneyAdapter with five item layouts, or a list of ButtonItem taken from the keys of one of two
 * PellaVoUtils maps. Nothing is cached, so each invoke call returns a new object.
 */
package app.callbacks;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import habittracker.todolist.tickit.daily.planner.feature.create.NotePopup;
import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment;
import habittracker.todolist.tickit.daily.planner.habitmaterial.PellaVoUtils;
import habittracker.todolist.tickit.daily.planner.journey.adapter.JourneyAdapter;
import habittracker.todolist.tickit.daily.planner.journey.ui.JourneyDetailActivity;
import habittracker.todolist.tickit.daily.planner.journey.widget.SnappingLinearLayoutManager;
import model.ButtonItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import app.journey.viewmodel.RecyclerFragment;
import kotlin.jvm.functions.Function0;
import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import app.session.IapManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class ListSupplier implements Function0 {
    public final int kind;

    public ListSupplier(int i) {
        this.kind = i;
    }

    /**
     * The activity is not kept; this constructor only fixes kind at 1, the layout-manager branch.
     */
    public ListSupplier(JourneyDetailActivity activity) {
        this.kind = 1;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 3 have their own branches; every other value, negatives included, runs the
        // default branch built from colorByHabitId.
        switch (this.kind) {
            case 0:
                return new FragmentContainerHelper();
            case 1:
                KProperty<Object>[] kPropertyArr = JourneyDetailActivity.delegatedProperties;
                return new SnappingLinearLayoutManager(1);
            case 2:
                ArrayList arrayList = new ArrayList();
                IapManager.decodeString("", "");
                JourneyAdapter adapter = new JourneyAdapter(arrayList);
                // Registers one layout resource for each item type 0 to 4 before the adapter is
                // handed out, so items of those types can be bound to a layout.
                adapter.addItemType(0, 2131558544);
                adapter.addItemType(1, 2131558561);
                adapter.addItemType(2, 2131558562);
                adapter.addItemType(3, 2131558552);
                adapter.addItemType(4, 2131558545);
                return adapter;
            case 3:
                Set keySet = PellaVoUtils.sortedIndexMap.keySet();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(keySet, IapManager.decodeString("", ""));
                // keySet is a Collection, so this returns its exact size and the fallback of 10 is
                // not used; the list is presized to the key count.
                int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(keySet, 10);
                ArrayList arrayList2 = new ArrayList(capacity);
                Iterator it = keySet.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    Intrinsics.checkNotNull(next);
                    // Each key must be a Number. Its int value becomes the button's first
                    // argument, with 0 and 6 as the other two, and buttons follow the map's key
                    // iteration order.
                    arrayList2.add(new ButtonItem(((Number) next).intValue(), 0, 6));
                }
                // toMutableList returns a new mutable list holding the same buttons, separate from
                // arrayList2.
                return kotlin.collections.CollectionsKt.toMutableList(arrayList2);
            default:
                // Same construction as kind 3, but it reads the keys of colorByHabitId and leaves
                // the first button selected.
                Set keySet2 = PellaVoUtils.colorByHabitId.keySet();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(keySet2, IapManager.decodeString("", ""));
                int capacity2 = kotlin.collections.CollectionsKt.collectionSizeOrDefault(keySet2, 10);
                ArrayList arrayList3 = new ArrayList(capacity2);
                Iterator it2 = keySet2.iterator();
                while (it2.hasNext()) {
                    Object next2 = it2.next();
                    Intrinsics.checkNotNull(next2);
                    arrayList3.add(new ButtonItem(((Number) next2).intValue(), 0, 6));
                }
                ((ButtonItem) arrayList3.get(0)).selected = true;
                // The get(0) just above needs at least one key in colorByHabitId; with an empty
                // map it throws IndexOutOfBoundsException before anything is returned.
                return arrayList3;
        }
    }
}
