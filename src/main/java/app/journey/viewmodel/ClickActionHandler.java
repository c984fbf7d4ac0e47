/*
 * Runs one of two click actions, chosen by kind, and casts target and payload to match the branch.
 * Kind 0 takes a View, dismisses the popup held in target, and shows an alert on the
 * JourneyDetailActivity held in payload. Any other kind takes a CardView and opens the market URL
 * of the RecommendApp payload, launched from the HabitEditActivity in target. Both branches return
 * Unit.INSTANCE.
 */
package app.journey.viewmodel;

import android.view.View;

import androidx.cardview.widget.CardView;

import habittracker.todolist.tickit.daily.planner.feature.create.HabitEditActivity;
import habittracker.todolist.tickit.daily.planner.habitmaterial.entity.RecommendApp;
import habittracker.todolist.tickit.daily.planner.journey.ui.JourneyDetailActivity;

import razerdp.basepopup.BasePopupWindow;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;


import market.MarketLauncher;

import app.handler.DispatchingClickListener;

import app.session.IapManager;

import kotlin.Unit;
import kotlin.reflect.KProperty;

public final class ClickActionHandler implements Function1<Object, Unit> {

    public final Object payload;
    public final int kind;
    public final Object target;

    /**
     * All three values are stored untyped. If a kind does not match the real types of target and
     * payload, invoke fails with a ClassCastException.
     */
    public ClickActionHandler(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Unit invoke(Object it) {
        switch (this.kind) {
            case 0:
                View view = ((View) it);
                KProperty<Object>[] properties = JourneyDetailActivity.delegatedProperties;
                ((BasePopupWindow) this.target).dismiss();
                JourneyDetailActivity activity = (JourneyDetailActivity) this.payload;
                activity.getClass();
                // The alert gets a DispatchingClickListener bound to the same activity with
                // selector 3, so the activity handles the alert's button.
                activity.showAlert(2131886966, 2131886965, new DispatchingClickListener(activity, 3));
                break;
            default:
                CardView card = ((CardView) it);
                KProperty<Object>[] editProperties = HabitEditActivity.delegatedProperties;
                // A null card throws here, before the market is opened.
                Intrinsics.checkNotNullParameter(card, IapManager.decodeString("", ""));
                MarketLauncher.INSTANCE.getClass();
                // The HabitEditActivity in target is the context that launches the market, and the
                // URL comes from the RecommendApp in payload.
                MarketLauncher.openMarket((HabitEditActivity) this.target, ((RecommendApp) this.payload).getMarketUrl());
                break;
        }
        return Unit.INSTANCE;
    }
}
