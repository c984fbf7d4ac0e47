/*
 * Binds the journey detail popup's content. It is invoked with the inflated view and its popup
 * window, checks both for null, and attaches a ClickActionHandler of kind 0 to the tv_quit view,
 * passing it the window and the activity. Unit is returned as Function2 requires.
 */
package app.journey.viewmodel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.view.View;

import app.crashreport.DateUtils;
import app.session.IapManager;

import habittracker.todolist.tickit.daily.planner.R;
import habittracker.todolist.tickit.daily.planner.journey.ui.JourneyDetailActivity;

import razerdp.basepopup.BasePopupWindow;

public final class PopupBinder implements Function2<Object, Object, Object> {
    public final JourneyDetailActivity activity;

    public PopupBinder(JourneyDetailActivity journeyDetailActivity) {
        this.activity = journeyDetailActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        View view = (View) obj;
        BasePopupWindow basePopupWindow = (BasePopupWindow) obj2;
        JourneyDetailActivity journeyDetailActivity = this.activity;
        // Kotlin parameter checks throw before any wiring when either argument is null.
        Intrinsics.checkNotNullParameter(view, IapManager.decodeString("", ""));
        Intrinsics.checkNotNullParameter(basePopupWindow, IapManager.decodeString("", ""));
        View findViewById = view.findViewById(R.id.tv_quit);
        // A new handler is created on each invocation, so each bound popup gets its own.
        DateUtils.setClickHandler(findViewById, new ClickActionHandler(0, basePopupWindow, journeyDetailActivity));
        return Unit.INSTANCE;
    }
}
