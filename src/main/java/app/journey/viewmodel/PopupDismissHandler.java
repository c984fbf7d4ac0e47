/*
 * Handles a click on the popup's delete button. It dismisses the popup window, then asks
 * JourneyDetailActivity to show a notice alert with the delete text, passing a ClickHandler of
 * kind 4 as the alert's action.
 */
package app.journey.viewmodel;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import android.view.View;

import app.handler.ClickHandler;

import habittracker.todolist.tickit.daily.planner.R;
import habittracker.todolist.tickit.daily.planner.journey.ui.JourneyDetailActivity;

import razerdp.basepopup.BasePopupWindow;

public final class PopupDismissHandler implements Function1<Object, Unit> {
    public final BasePopupWindow window;
    public final JourneyDetailActivity activity;

    public PopupDismissHandler(BasePopupWindow basePopupWindow, JourneyDetailActivity journeyDetailActivity) {
        this.window = basePopupWindow;
        this.activity = journeyDetailActivity;
    }

    @Override
    public final Unit invoke(Object obj) {
        View view = (View) obj;
        BasePopupWindow basePopupWindow = this.window;
        // The popup is dismissed first, so the alert does not appear on top of it.
        basePopupWindow.dismiss();
        JourneyDetailActivity journeyDetailActivity = this.activity;
        // getClass acts only as a null check on the activity.
        journeyDetailActivity.getClass();
        journeyDetailActivity.showAlert(R.string.str_notice, R.string.delete_alert_text, new ClickHandler(journeyDetailActivity, 4));
        return Unit.INSTANCE;
    }
}
