/*
 * Builds one of three values per call, chosen by kind: a list of five ButtonItem entries made from
 * fixed resource ids, a SnappingLinearLayoutManager built with argument 0, or a new
 * SplashAdManager. Each call creates a new object.
 */
package app.callbacks;

import app.ads2.SplashAdManager;
import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment;
import habittracker.todolist.tickit.daily.planner.journey.ui.JourneyDetailActivity;
import habittracker.todolist.tickit.daily.planner.journey.widget.SnappingLinearLayoutManager;
import model.ButtonItem;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class OptionSupplier implements Function0 {
    public final int kind;

    public OptionSupplier(int i) {
        this.kind = i;
    }

    /**
     * Only fixes kind at 1; the activity argument is not kept.
     */
    public OptionSupplier(JourneyDetailActivity activity) {
        this.kind = 1;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // arrayListOf returns a new mutable ArrayList, so a caller that changes it does
                // not affect later calls.
                return kotlin.collections.CollectionsKt.arrayListOf(new ButtonItem[]{new ButtonItem(2131886125, 2131100060, 2), new ButtonItem(2131886421, 2131231334, 2), new ButtonItem(2131886124, 2131231335, 2), new ButtonItem(2131886309, 2131231332, 2), new ButtonItem(2131886778, 2131231333, 2)});
            case 1:
                KProperty<Object>[] kPropertyArr = JourneyDetailActivity.delegatedProperties;
                return new SnappingLinearLayoutManager(0);
            default:
                return new SplashAdManager();
        }
    }
}
